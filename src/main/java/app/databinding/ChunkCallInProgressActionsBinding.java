/*
 * Maps the device's first three actions onto three included call buttons during a call.
 * executeBindings reads the view model's device LiveData and registers it as observed field 0, so
 * a new device value sets bit 0x1 through onFieldChange. It then shows and labels one button per
 * action and hides the rest. Each button's ClickListener carries its index, and onClick uses that
 * index to pick the action whose code is sent as DTMF on the view model's call. The buttons array
 * keeps toolbar first, so index 0 always refers to the button the base class holds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.galvator.R;
import org.galvator.entities.Action;
import org.galvator.entities.Device;
import org.galvator.linphonecore.CoreContext;
import org.linphone.core.Core;

import app.generated.callback.ClickListener;
import app.ui.call.CallViewModel;

/**
 * The device's actions during a call: up to three buttons (toolbar is the first), each showing an
 * action's label and sending its code through the call when clicked; a button beyond the device's
 * actions is hidden.
 */
public class ChunkCallInProgressActionsBinding extends ContentBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: 0 is the root (the actions container), 1 to 3 the three included buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"widget_call_button", "widget_call_button", "widget_call_button"},
                new int[] {1, 2, 3}, new int[] {R.layout.widget_call_button, R.layout.widget_call_button, R.layout.widget_call_button});
    }
    /**
     * Index order is action order: button i shows and sends actions.get(i).
     */
    public final CallActionBindingBase[] buttons;
    // 0x1: device changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ChunkCallInProgressActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ChunkCallInProgressActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: viewModel.device.
        super(bindingComponent, root, 1, (CallActionBindingBase) bindings[1]);
        this.actionsContainer = (LinearLayout) bindings[0];
        this.actionsContainer.setTag(null);
        // toolbar is read here, after the base constructor has run.
        this.buttons = new CallActionBindingBase[] {toolbar, (CallActionBindingBase) bindings[2], (CallActionBindingBase) bindings[3]};
        for (CallActionBindingBase button : buttons) {
            setContainedBinding(button);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x7 mask, so a full rebind also redoes the per-action
            // visibility and labels.
            mDirtyFlags = 0x4L;
        }
        for (CallActionBindingBase button : buttons) {
            button.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (CallActionBindingBase button : buttons) {
            if (button.hasPendingBindings()) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (CallActionBindingBase button : buttons) {
            button.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.device; field id 0 is its value.
        if (localFieldId != 0 || fieldId != 0) {
            // Any other notification is ignored and schedules nothing.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true makes the framework schedule a rebind that redraws the buttons from the
        // new device value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Device> device = viewModel != null ? viewModel.device : null;
            // Re-registered on each pass so observation follows whichever LiveData the current
            // view model holds; a null view model passes null and drops the earlier registration.
            updateLiveDataRegistration(0, device);
            ArrayList<Action> actions = device != null && device.getValue() != null ? device.getValue().actions : null;
            for (int i = 0; i < buttons.length; i++) {
                // Example: a device with two actions shows buttons 0 and 1 and hides button 2;
                // with no device, or no actions, all three are gone.
                Action action = actions != null && i < actions.size() ? actions.get(i) : null;
                buttons[i].getRoot().setVisibility(action != null ? View.VISIBLE : View.GONE);
                // The action's label is passed where the fixed call buttons pass a text key.
                buttons[i].setSubtitle(action != null ? action.getLabel() : null);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            for (int i = 0; i < buttons.length; i++) {
                // The listeners are created only on a full rebind; the action itself is looked up
                // at click time, not here.
                buttons[i].setClickListener(new ClickListener(this, i));
            }
        }
        for (CallActionBindingBase button : buttons) {
            executeBindingsOn(button);
        }
    }

    /**
     * The source id is the clicked action's index: the core is told the device's action method, then
     * the action's code goes out as DTMF digits.
     */
    @Override
    public void onClick(int sourceId, View view) {
        // The device is read at click time and must be non-null and hold an action at sourceId.
        Device device = viewModel.device.getValue();
        Core core = CoreContext.instance.core;
        // One DTMF transport is enabled when actionMethod equals entry 0 or 1 of ACTION_METHODS;
        // any other method switches both off.
        core.setUseRfc2833ForDtmf(Device.ACTION_METHODS[0].equals(device.actionMethod));
        core.setUseInfoForDtmf(Device.ACTION_METHODS[1].equals(device.actionMethod));
        // The whole code string goes out through whichever transport was just enabled on the core.
        viewModel.call.sendDtmfs(device.actions.get(sourceId).code);
    }
}
