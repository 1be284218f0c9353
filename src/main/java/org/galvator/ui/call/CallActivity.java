/*
 * Base for the call screens. onCreate wraps the core's current call in a CallViewModel, binds it
 * to the subclass's layout and registers a listener. That listener finishes the screen on the
 * call's End or Released, or on Connected for ringing screens. It stays registered from onCreate
 * to onDestroy, so a screen in the background still closes.
 */
package org.galvator.ui.call;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;

import app.ui.call.CallViewModel;

/**
 * Base of the call screens: shows the core's current call in the screen's layout and closes when
 * the call ends (a ringing screen also when the call is answered: the in-progress screen follows).
 */
public abstract class CallActivity extends AppCompatActivity {
    private final int layoutId;
    private final boolean ringing;
    public CallViewModel viewModel;
    public ViewDataBinding binding;

    private final CoreListener listener = new CoreListener() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            // Calls are compared by identity, so state changes of any other call are ignored.
            if (call == viewModel.call && (state == Call.State.End || state == Call.State.Released
                    || ringing && state == Call.State.Connected)) {
                finish();
            }
        }
    };

    /**
     * Subclasses fix the layout and the ringing flag in their no-argument constructors.
     */
    protected CallActivity(int layoutId, boolean ringing) {
        this.layoutId = layoutId;
        this.ringing = ringing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Core core = CoreContext.instance.core;
        viewModel = new CallViewModel(core.getCurrentCall());
        binding = DataBindingUtil.setContentView(this, layoutId);
        // variable 3 is the call's view model in every call layout
        binding.setVariable(3, viewModel);
        binding.setLifecycleOwner(this);
        core.addListener(listener);
    }

    @Override
    protected void onDestroy() {
        CoreContext.instance.core.removeListener(listener);
        super.onDestroy();
    }
}
