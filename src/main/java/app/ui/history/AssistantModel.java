/*
 * Wraps one call-log entry as a history row: the matched saved device, flags for new and
 * day-heading rows, and formatted dates and a direction icon drawn from the call log. Selection
 * toggles go to the owning list model by call id, and playing opens PlayerActivity for that call.
 */
package app.ui.history;

import android.content.Intent;

import java.text.DateFormat;
import java.util.Date;

import org.galvator.entities.Device;
import org.galvator.entities.HistoryEvent;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.player.PlayerActivity;
import org.linphone.core.Call;
import org.linphone.core.CallLog;

import app.main.texts.Strings;

/**
 * One row of the history: an event, the device its address matches (null for an unregistered
 * device), whether it heads a new day and whether it is new (not seen before this showing).
 */
public class AssistantModel {
    public final HistoryEvent historyEvent;
    public final CallLog callLog;
    public final Device device;
    /** Whether the row heads its day (the first event of the day). */
    public boolean showDayName;
    private final boolean newEvent;
    private final CallHistoryListViewModel list;

    public AssistantModel(CallHistoryListViewModel list, HistoryEvent historyEvent, Device device, boolean newEvent) {
        this.list = list;
        this.historyEvent = historyEvent;
        this.callLog = historyEvent.callLog;
        this.device = device;
        this.newEvent = newEvent;
    }

    /** The icon of the call's direction, or of a missed call. */
    public String callTypeIcon() {
        if (callLog.getDir() == Call.Dir.Outgoing) {
            return "icons/call_outgoing";
        }
        // An incoming call counts as answered only with Success status; any other status shows the
        // missed icon.
        return callLog.getStatus() == Call.Status.Success ? "icons/call_incoming" : "icons/call_missed";
    }

    public String dayName() {
        // Full date in the device locale, used both to compare the days of rows and to show them.
        return DateFormat.getDateInstance(DateFormat.FULL).format(date());
    }

    public String callDate() {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date());
    }

    private Date date() {
        // The start date is multiplied by 1000 to give Date its milliseconds, e.g. 1000 becomes
        // 1,000,000.
        return new Date(callLog.getStartDate() * 1000);
    }

    public boolean isNew() {
        return newEvent;
    }

    public String translate(String key) {
        return Strings.get(key);
    }

    public void toggleSelected() {
        list.toggleSelected(callLog.getCallId());
    }

    /** Opens the player on the event's recording. */
    public void playMedia() {
        Intent intent = new Intent(CoreContext.instance.context, PlayerActivity.class)
                .putExtra("callId", callLog.getCallId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CoreContext.instance.context.startActivity(intent);
    }
}
