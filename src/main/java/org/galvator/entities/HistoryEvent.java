/*
 * Wraps a core call log together with its recording file, which the constructor derives once. find
 * rebuilds an event from the core's logs by call id. The media helpers check the recording and its
 * thumbnail on disk each time they are called.
 */
package org.galvator.entities;

import java.io.File;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.CallLog;

/**
 * A call the core logged, as the history shows it: the call log (address, call id, direction,
 * status, date) and the recording the call left, if any.
 */
public class HistoryEvent {
    public final CallLog callLog;
    /** The recording, null when the call was not recorded. */
    public final File media;
    /** Whether the recording holds video (the engine records video calls into .mkv files). */
    public final boolean hasVideo;

    public HistoryEvent(CallLog callLog) {
        this.callLog = callLog;
        media = callLog.getRecordFile() != null ? new File(callLog.getRecordFile()) : null;
        // The check looks only at the file name, so "call.mkv" counts as video and "call.wav" does
        // not.
        hasVideo = media != null && media.getName().endsWith(".mkv");
    }

    /** The event of the call log with this call id, null when the core has none. */
    public static HistoryEvent find(String callId) {
        for (CallLog callLog : CoreContext.instance.core.getCallLogs()) {
            // The first log with an equal call id wins, and a new event is built on every lookup.
            if (callLog.getCallId().equals(callId)) {
                return new HistoryEvent(callLog);
            }
        }
        return null;
    }

    public boolean hasMedia() {
        return media != null && media.exists();
    }

    /** The still image kept beside a video recording (its path plus ".jpg"). */
    public File mediaThumbnail() {
        // For example, "rec.mkv" has its thumbnail at "rec.mkv.jpg".
        return media != null ? new File(media.getPath() + ".jpg") : null;
    }

    public boolean hasMediaThumbnail() {
        // Recordings without video never report a thumbnail, even when such a file exists.
        return hasVideo && mediaThumbnail().exists();
    }
}
