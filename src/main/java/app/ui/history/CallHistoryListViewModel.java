/*
 * Builds the history rows from the core's call logs and tracks which call ids have been seen in a
 * private prefs file named history. unseenCount checks the logs against that set without changing
 * it; load rebuilds the rows, marks each unseen one as new, then replaces the seen set with the
 * current ids. Edit mode collects selected call ids through the rows and deletes their logs on the
 * next press of the action button.
 */
package app.ui.history;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.galvator.entities.Device;
import org.galvator.entities.HistoryEvent;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.devices.DeviceStorage;
import org.linphone.core.CallLog;

/**
 * The history: a row for each call the core logged, newest first; edit mode and the call ids
 * selected in it. The call ids of the events seen are kept in the prefs file "history", so the
 * tab bar's count of new events survives a relaunch.
 */
public class CallHistoryListViewModel {
    public final MutableLiveData<ArrayList<AssistantModel>> events = new MutableLiveData<>();
    public final MutableLiveData<Boolean> editing = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> selectedCallIds = new MutableLiveData<>();

    public CallHistoryListViewModel() {
        events.setValue(new ArrayList<>());
        editing.setValue(false);
        selectedCallIds.setValue(new ArrayList<>());
    }

    private static SharedPreferences prefs() {
        return CoreContext.instance.context.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    private static Set<String> seenCallIds() {
        // The returned set must not be changed in place; load writes a new set instead.
        return prefs().getStringSet("seen", Collections.emptySet());
    }

    /** The number of logged calls not seen in the history yet. */
    public static int unseenCount() {
        Set<String> seen = seenCallIds();
        int count = 0;
        for (CallLog callLog : CoreContext.instance.core.getCallLogs()) {
            if (!seen.contains(callLog.getCallId())) {
                count++;
            }
        }
        return count;
    }

    /** Reads the rows from the core's call logs, then marks them all seen. */
    public void load() {
        Set<String> seen = seenCallIds();
        Set<String> callIds = new HashSet<>();
        ArrayList<Device> devices = DeviceStorage.load(CoreContext.instance.context);
        ArrayList<AssistantModel> rows = new ArrayList<>();
        String day = null;
        for (CallLog callLog : CoreContext.instance.core.getCallLogs()) {
            AssistantModel row = new AssistantModel(this, new HistoryEvent(callLog), Device.find(devices, callLog.getRemoteAddress()),
                    !seen.contains(callLog.getCallId()));
            // A row heads a new day when its full date text differs from the previous row's; e.g.
            // two calls on one day give true, then false.
            row.showDayName = !row.dayName().equals(day);
            day = row.dayName();
            rows.add(row);
            callIds.add(callLog.getCallId());
        }
        // Replacing the set with only the current ids also forgets the ids of deleted logs.
        prefs().edit().putStringSet("seen", callIds).apply();
        events.setValue(rows);
    }

    public void toggleSelected(String callId) {
        ArrayList<String> selected = new ArrayList<>(selectedCallIds.getValue());
        // remove returns false when the id is absent, so a first call adds it and a second removes
        // it.
        if (!selected.remove(callId)) {
            selected.add(callId);
        }
        selectedCallIds.setValue(selected);
    }

    /** The action button: enters edit mode, or in it deletes the selected events and leaves it. */
    public void onAction() {
        // In edit mode, removes the logs of selected rows, clears the selection and reloads before
        // the flag flips back off.
        if (editing.getValue()) {
            for (AssistantModel row : events.getValue()) {
                if (selectedCallIds.getValue().contains(row.callLog.getCallId())) {
                    CoreContext.instance.core.removeCallLog(row.callLog);
                }
            }
            selectedCallIds.setValue(new ArrayList<>());
            load();
        }
        editing.setValue(!editing.getValue());
    }
}
