/*
 * Binds an included call button layout to a CallViewModel. The constructor maps the root
 * LinearLayout and the included button binding, registers the button as a contained binding and
 * schedules a full pass. A full pass gives the button a fixed subtitle, label, background key and
 * icon tint, an unchecked state, and a click listener that leads back to onClick(). onClick()
 * terminates the call held by the current view model. A new call state only records a dirty bit
 * and requests a rebind, while hasPendingBindings() and executeBindings() also walk into the
 * included button.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.generated.callback.ClickListener;
import app.generated.callback.ClickListener.ClickHandler;
import app.ui.call.CallViewModel;
import org.galvator.R;

public class CallButtonBinding extends CallStateBaseBinding implements ClickHandler {

    /**
     * Slot 0, the root layout, includes widget_call_button, whose binding lands in slot 1 of the
     * two-slot array built by mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(2);

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"widget_call_button"}, new
                        int[]{1},
                new int[]{R.layout.widget_call_button});
    }

    public final LinearLayout rootLayout;
    public final CallActionBindingBase callButton;
    public final View.OnClickListener callClickListener;

    public long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included button gets the same lifecycle owner as this binding.
        this.callButton.setLifecycleOwner(lifecycleOwner);
    }

    public CallButtonBinding(DataBindingComponent di, View root) {
        super(di, root, 0);
        // Index 0 is the root LinearLayout and index 1 the included button binding; no views are
        // looked up by resource id.
        Object[] bindings = ViewDataBinding.mapBindings(di, root, 2, INCLUDED_LAYOUTS, null);
        this.callButton = (CallActionBindingBase) bindings[1];
        if (this.callButton != null) {
            setContainedBinding(this.callButton);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed to ClickListener, but onClick() ignores the id, so any click on
        // this listener ends the call.
        this.callClickListener = new ClickListener(this, 1);
        // This runs after callButton and callClickListener are assigned, because invalidateAll()
        // calls into callButton and the full pass installs the listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a count of 0 is passed to super), so there is
        // nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the state
        // untouched.
        if (3 == variableId) {
            setCallState((CallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This sets bit 0, but executeBindings() reads only bit 1, so a new call state changes no view. It is read
     * when the button is clicked.
     */
    @Override
    public void setCallState(CallViewModel volatiles) {
        this.callState = volatiles;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs stay
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll() and the initial -1. The label, icon, listener and colours are
        // fixed.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.callButton.setSubtitle("decline_call_button");
            this.callButton.setLabel("icons/decline");
            this.callButton.setClickListener(this.callClickListener);
            this.callButton.setChecked(Boolean.FALSE);
            this.callButton.setBackgroundKey("call_button_cancel");
            this.callButton.setIconTint("color_c");
        }
        // executeBindingsOn() on the child is called on every pass.
        executeBindingsOn(this.callButton);
    }

    /**
     * Replaces any pending bits with the full-pass bit and calls invalidateAll() on the included button.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind(), so its full pass is already pending
        // when executeBindingsOn() reaches it.
        this.callButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit here, or pending work in the included button, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.callButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Copying the field to a local keeps the null check and the terminate() call on the same
        // object; a null view model makes the click do nothing.
        CallViewModel callState = this.callState;
        if ((callState != null ? 1 : 0) != 0) {
            callState.call.terminate();
        }
    }
}
