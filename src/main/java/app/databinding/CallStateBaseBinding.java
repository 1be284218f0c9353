/*
 * Abstract base that holds a nullable CallViewModel in callState and declares setCallState() for
 * subclasses such as CallButtonBinding, which stores it and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

public abstract class CallStateBaseBinding extends ViewDataBinding {
    public CallStateBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCallState(CallViewModel callState);

    public CallViewModel callState;
}
