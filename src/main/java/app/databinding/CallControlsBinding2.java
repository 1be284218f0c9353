/*
 * Declares the call view model slot shared by the in-progress control chunks; subclasses store it,
 * flag a rebind and read its call when a button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

/**
 * Base for the controls of a call in progress (both folders' chunk_call_in_progress_controls).
 */
public abstract class CallControlsBinding2 extends ViewDataBinding {
    public CallViewModel viewModel;

    public CallControlsBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CallViewModel viewModel);
}
