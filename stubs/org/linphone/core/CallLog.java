/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

/** What is left of a call: who, which way, how it ended, when, how long, and its recording. */
public class CallLog {
    private final String callId;
    private final Call.Dir dir;
    private final Address remoteAddress;
    private final long startDate;
    Call.Status status = Call.Status.Success;
    int duration;
    String recordFile;

    CallLog(String callId, Call.Dir dir, Address remoteAddress, long startDate) {
        this.callId = callId;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        this.startDate = startDate;
    }

    public String getCallId() {
        return callId;
    }

    public Call.Dir getDir() {
        return dir;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public Call.Status getStatus() {
        return status;
    }

    /** When the call began, in seconds since 1970. */
    public long getStartDate() {
        return startDate;
    }

    /** How long the call was connected, in seconds. */
    public int getDuration() {
        return duration;
    }

    /** The recording the call left (a WAV file), or null when it was not recorded. */
    public String getRecordFile() {
        return recordFile;
    }
}
