/*
 * Drives two included call buttons for an incoming call. On a full rebind it gives each button a
 * fixed text key, an icon path and a ClickListener with source id 1 or 2. Every pass then flushes
 * the buttons' own pending bindings. Clicks come back into onClick, which reads the view model's
 * call at that moment, so a view model must be set before either button is pressed. Invalidation,
 * pending checks and the lifecycle owner are forwarded to both included bindings, keeping them in
 * step with this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.galvator.R;
import org.linphone.core.Reason;

import app.generated.callback.ClickListener;
import app.ui.call.CallViewModel;

/**
 * The incoming call's buttons: decline refuses the call, accept answers it.
 */
public class CallControlsBinding3 extends ViewModelBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 is the root, 1 and 2 the two included buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"widget_call_button", "widget_call_button"}, new int[] {1, 2},
                new int[] {R.layout.widget_call_button, R.layout.widget_call_button});
    }
    public final CallActionBindingBase declineButton;
    public final CallActionBindingBase acceptButton;
    // 0x1: view model set, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public CallControlsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the root and creates the two included button bindings
        // in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private CallControlsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.declineButton = (CallActionBindingBase) bindings[1];
        // Marks this binding as the button's container, so the button's rebinds are driven through
        // this one.
        setContainedBinding(this.declineButton);
        this.acceptButton = (CallActionBindingBase) bindings[2];
        setContainedBinding(this.acceptButton);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included buttons are invalidated too, so their texts and listeners are reapplied in
        // the same pass.
        declineButton.invalidateAll();
        acceptButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either button counts, even when this binding's own flags are clear.
        return declineButton.hasPendingBindings() || acceptButton.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the view model.
        if (3 != variableId) {
            return false;
        }
        setViewModel((CallViewModel) variable);
        return true;
    }

    /**
     * The view model is read when a button is clicked; no view shows it.
     */
    @Override
    public void setViewModel(CallViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No branch in executeBindings tests bit 0x1, so the scheduled pass only flushes the
            // buttons.
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the one setVariable accepts, so property listeners on this binding hear of the
        // change.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        declineButton.setLifecycleOwner(lifecycleOwner);
        acceptButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The buttons' texts, icons and clicks are fixed: set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            declineButton.setSubtitle("decline_call_button");
            declineButton.setLabel("icons/decline");
            declineButton.setClickListener(new ClickListener(this, 1));
            acceptButton.setSubtitle("accept_call_button");
            acceptButton.setLabel("icons/phone");
            acceptButton.setClickListener(new ClickListener(this, 2));
        }
        // Run on every pass, not only on full rebinds, so values set directly on a button are
        // still drawn.
        executeBindingsOn(declineButton);
        executeBindingsOn(acceptButton);
    }

    /**
     * Source 1 is decline, 2 is accept.
     */
    @Override
    public void onClick(int sourceId, View view) {
        if (sourceId == 1) {
            // Any id other than 1 accepts the call; the view model must be set, since its call is
            // read only here at click time.
            mViewModel.call.decline(Reason.Declined);
        } else {
            mViewModel.call.accept();
        }
    }
}
