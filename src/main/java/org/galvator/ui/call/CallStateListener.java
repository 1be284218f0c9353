/*
 * Core listener that maps three call states to call screens and starts the matching activity from
 * the stored context. Every other state opens nothing.
 */
package org.galvator.ui.call;

import android.content.Context;
import android.content.Intent;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;

/**
 * Opens the call screen a call's state asks for: outgoing when a call starts ringing out, incoming
 * when one rings in, in progress when one is answered. Each screen closes itself.
 */
public class CallStateListener implements CoreListener {
    private final Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
        Class<?> screen = state == Call.State.OutgoingInit ? CallOutgoingActivity.class
                : state == Call.State.IncomingReceived ? CallIncomingActivity.class
                : state == Call.State.Connected ? CallInProgressActivity.class : null;
        if (screen != null) {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an activity, such as the application context that CoreContext receives.
            context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
