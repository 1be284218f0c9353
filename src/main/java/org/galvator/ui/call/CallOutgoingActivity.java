/*
 * Outgoing call screen; as a ringing screen it closes once the call connects.
 */
package org.galvator.ui.call;

import org.galvator.R;

/**
 * The outgoing call: who is called, and cancel.
 */
public class CallOutgoingActivity extends CallActivity {
    public CallOutgoingActivity() {
        super(R.layout.activity_call_outgoing, true);
    }
}
