/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A call, moved through the SIP call states by the app (accept, decline, terminate) or by the other side (the test hooks). */
public class Call {
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning, Error, End, Released
    }

    public enum Dir {
        Outgoing, Incoming
    }

    public enum Status {
        Success, Aborted, Missed, Declined
    }

    private final Core core;
    private final Dir dir;
    private final Address remoteAddress;
    private final CallLog callLog;
    private State state = State.Idle;
    private long connectedAt;
    private boolean recording;
    private final StringBuilder dtmfsSent = new StringBuilder();
    private final List<String> dtmfCarriers = new ArrayList<>();

    Call(Core core, Dir dir, Address remoteAddress) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        // A random UUID takes the place of the SIP Call-ID that the SDK's call log reports.
        callLog = new CallLog(UUID.randomUUID().toString(), dir, remoteAddress, System.currentTimeMillis() / 1000);
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public Dir getDir() {
        return dir;
    }

    public State getState() {
        return state;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    /** Seconds since the call was answered (0 before that, frozen once it ended). */
    public int getDuration() {
        if (isEnded()) return callLog.duration;
        return connectedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - connectedAt) / 1000);
    }

    /** Answers a ringing incoming call. */
    public int accept() {
        if (dir != Dir.Incoming || state != State.IncomingReceived) return -1;
        connect();
        return 0;
    }

    /** Refuses a ringing incoming call. */
    public int decline(Reason reason) {
        // The reason is ignored here, while the SDK sends it to the other side as the refusal's
        // SIP response.
        if (dir != Dir.Incoming || state != State.IncomingReceived) return -1;
        end(Status.Declined, "Call declined");
        return 0;
    }

    /** Hangs up (or cancels, or refuses) the call. */
    public int terminate() {
        if (isEnded()) return -1;
        end(connectedAt != 0 ? Status.Success : dir == Dir.Outgoing ? Status.Aborted : Status.Declined, "Call terminated");
        return 0;
    }

    /** Sends DTMF digits (0-9, *, #, A-D) through a running call, by SIP INFO or RFC 2833 as the core's settings say. */
    public int sendDtmfs(String dtmfs) {
        if (connectedAt == 0 || isEnded() || dtmfs == null || !dtmfs.matches("[0-9*#A-Da-d]+")) return -1;
        // Nothing is transmitted here: the digits and their carrier are only kept for reading
        // back, whereas the SDK sends them to the other side.
        dtmfsSent.append(dtmfs);
        Config config = core.getConfig();
        dtmfCarriers.add(config.getBool("sip", "use_info", false) ? "sip_info" : config.getBool("sip", "use_rfc2833", true) ? "rfc2833" : "inband");
        return 0;
    }

    /** Every DTMF digit sent through this call so far. */
    public String getDtmfsSent() {
        return dtmfsSent.toString();
    }

    /** What carried each sendDtmfs of this call so far, in order: "sip_info", "rfc2833" or "inband" (neither set). */
    public List<String> getDtmfCarriers() {
        return dtmfCarriers;
    }

    /** Records the call into a WAV file under the app's files dir (recordings/); its CallLog keeps the path. */
    public void startRecording() {
        if (recording || isEnded()) return;
        // Writes a fixed one-second tone at once instead of the call's audio, so the file is
        // complete before stopRecording is called; the SDK records the call's sound into the file
        // named in the call's parameters.
        File folder = new File(core.context.getFilesDir(), "recordings");
        File file = new File(folder, "call_" + callLog.getCallId() + ".wav");
        try {
            folder.mkdirs();
            writeWav(file);
        } catch (IOException e) {
            Core.collectLog("[Call] Failed recording: " + e);
            return;
        }
        callLog.recordFile = file.getAbsolutePath();
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Test hook: the other side answers the outgoing call. */
    public void remoteAnswer() {
        if (dir == Dir.Outgoing && connectedAt == 0 && !isEnded()) connect();
    }

    /** Test hook: the other side hangs up (or gives up ringing, or refuses the outgoing call). */
    public void remoteTerminate() {
        if (isEnded()) return;
        end(connectedAt != 0 ? Status.Success : dir == Dir.Incoming ? Status.Missed : Status.Declined, "Call ended by remote");
    }

    void setState(State state, String message) {
        this.state = state;
        core.callStateChanged(this, state, message);
    }

    private boolean isEnded() {
        return state == State.End || state == State.Released || state == State.Error;
    }

    private void connect() {
        connectedAt = System.currentTimeMillis();
        setState(State.Connected, "Connected");
        setState(State.StreamsRunning, "Streams running");
    }

    private void end(Status status, String message) {
        recording = false;
        callLog.status = status;
        callLog.duration = getDuration();
        setState(State.End, message);
        setState(State.Released, "Call released");
        core.callEnded(this);
    }

    /** One second of a 440 Hz tone, 8 kHz mono 16-bit PCM. */
    private static void writeWav(File file) throws IOException {
        int rate = 8000;
        int dataSize = rate * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            for (int i = 0; i < rate; i++) {
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate))));
            }
        }
    }
}
