/*
 * Binds an Action to two edit fields in both directions: executeBindings pushes the action's label
 * and code into the inputs, and text watchers copy every later edit back into the same Action
 * object. The watchers are installed on the first full rebind. setAction only marks a dirty bit
 * and schedules a pass, so nothing is written to the views until the rebind runs.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galvator.R;
import org.galvator.entities.Action;

import app.main.texts.Strings;

/**
 * One action row of the device edit form (item_action_edit): the action's label and code, each
 * written back into the action as the user types. Bits: 0x1 action, 0x2 full rebind.
 */
public class ActionCodeBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final EditText labelInput;
    public final EditText codeInput;
    // variables
    public Action mAction;
    /**
     * Starts as all ones so a pass before the constructor finishes would take every branch;
     * invalidateAll then narrows it to the full-rebind bit, which still covers both branches.
     */
    public long mDirtyFlags = -1L;

    /**
     * Writes straight into the bound Action; while no action is set, edits stay in the view only.
     */
    private final InverseBindingListener labelInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mAction != null) {
                mAction.label = labelInput.getText().toString();
            }
        }
    };
    private final InverseBindingListener codeInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mAction != null) {
                mAction.code = codeInput.getText().toString();
            }
        }
    };

    public ActionCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots are mapped: root layout, label input and code input, in the order the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelInput = (EditText) bindings[1];
        this.labelInput.setTag(null);
        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x2 alone already triggers both branches of
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The action arrives only through setAction; every variable id is refused.
        return false;
    }

    public void setAction(Action action) {
        this.mAction = action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Action action = mAction;
        // Mask 0x3 means either the action changed or a full rebind; a null action clears both
        // fields.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelInput, action != null ? action.label : null);
            TextViewBindingAdapter.setText(this.codeInput, action != null ? action.code : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.labelInput.setHint(Strings.get("device_action_label"));
            this.codeInput.setHint(Strings.get("device_action_code"));
            // Attached only on a full rebind and after the texts above are set, so the first fill
            // of the fields happens before any watcher exists.
            TextViewBindingAdapter.setTextWatcher(this.labelInput, null, null, null, labelInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputTextAttrChanged);
        }
    }
}
