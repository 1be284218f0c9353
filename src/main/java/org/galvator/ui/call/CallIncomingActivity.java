/*
 * Incoming call screen; as a ringing screen it closes once the call connects.
 */
package org.galvator.ui.call;

import org.galvator.R;

/**
 * The incoming call: who calls, decline and accept.
 */
public class CallIncomingActivity extends CallActivity {
    public CallIncomingActivity() {
        super(R.layout.activity_call_incoming, true);
    }
}
