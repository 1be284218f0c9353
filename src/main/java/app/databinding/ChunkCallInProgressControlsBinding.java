/*
 * Drives the hang-up and record buttons of a call in progress through two included button
 * bindings. A full rebind sets their fixed texts, the hang-up icon and the click listeners with
 * source ids 1 and 2. Bit 0x1 refreshes only the record button's checked state from the call. A
 * record click toggles recording and then sets bit 0x1 itself, because no field is observed, so
 * the outline changes only through that rebind. Invalidation, pending checks and the lifecycle
 * owner are forwarded to both buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.galvator.R;
import org.linphone.core.Call;

import app.generated.callback.ClickListener;
import app.ui.call.CallViewModel;

/**
 * The controls of a call in progress: hang up ends the call; record starts or stops recording it
 * and is outlined while it records.
 */
public class ChunkCallInProgressControlsBinding extends CallControlsBinding2 implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 is the root, 1 and 2 the two included buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"widget_call_button", "widget_call_button"}, new int[] {1, 2},
                new int[] {R.layout.widget_call_button, R.layout.widget_call_button});
    }
    public final CallActionBindingBase hangUpButton;
    public final CallActionBindingBase recordButton;
    // 0x1: view model set or recording switched, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ChunkCallInProgressControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 receive the hang-up and record button bindings, in the order the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ChunkCallInProgressControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.hangUpButton = (CallActionBindingBase) bindings[1];
        setContainedBinding(this.hangUpButton);
        this.recordButton = (CallActionBindingBase) bindings[2];
        setContainedBinding(this.recordButton);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        hangUpButton.invalidateAll();
        recordButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return hangUpButton.hasPendingBindings() || recordButton.hasPendingBindings();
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

    @Override
    public void setViewModel(CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 makes the next pass read isRecording again from the new view model's call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hangUpButton.setLifecycleOwner(lifecycleOwner);
        recordButton.setLifecycleOwner(lifecycleOwner);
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
        // Copied to a local so the whole pass works on one view model reference.
        CallViewModel viewModel = this.viewModel;
        // The buttons' texts, icons and clicks are fixed: set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            hangUpButton.setSubtitle("decline_call_button");
            hangUpButton.setLabel("icons/decline");
            hangUpButton.setClickListener(new ClickListener(this, 1));
            recordButton.setSubtitle("call_record");
            recordButton.setClickListener(new ClickListener(this, 2));
        }
        // Mask 0x3 covers a new view model, a record toggle and a full rebind; with no view model
        // the button shows unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            recordButton.setChecked(viewModel != null && viewModel.call.isRecording());
        }
        // Flushed on every pass so the checked value just set is drawn now.
        executeBindingsOn(hangUpButton);
        executeBindingsOn(recordButton);
    }

    /**
     * Source 1 is hang up, 2 is record.
     */
    @Override
    public void onClick(int sourceId, View view) {
        Call call = viewModel.call;
        if (sourceId == 1) {
            call.terminate();
            // The return keeps hang up from falling through to the recording toggle.
            return;
        }
        // Any id other than 1 is treated as record.
        if (call.isRecording()) {
            call.stopRecording();
        } else {
            call.startRecording();
        }
        // Flagged by hand because the recording state is not observed; the next pass reads the new
        // isRecording.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
