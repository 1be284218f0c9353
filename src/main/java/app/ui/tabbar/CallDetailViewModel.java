/*
 * Publishes the count of unseen history events for the tab bar. A listener registered on the
 * shared core counts again on every call-log update, and the history calls refresh after it marks
 * events seen.
 */
package app.ui.tabbar;

import androidx.lifecycle.MutableLiveData;

import app.ui.history.CallHistoryListViewModel;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.CallLog;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

/**
 * The tab bar's model: the number of history events not seen yet, counted again whenever a call
 * is logged and whenever the history marks events seen.
 */
public class CallDetailViewModel {
    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public CallDetailViewModel() {
        CoreContext.instance.core.addListener(new CoreListenerStub() {
            @Override
            public void onCallLogUpdated(Core core, CallLog callLog) {
                refresh();
            }
        });
        // Counts once at creation, so the count has a value before any call is logged.
        refresh();
    }

    /**
     * Counts the unseen history events again; the history calls it once it has marked them seen.
     */
    public void refresh() {
        unreadCount.setValue(CallHistoryListViewModel.unseenCount());
    }
}
