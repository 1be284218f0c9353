/*
 * Binds up to three action buttons for a Device variable (id 6, flag 0x2). All three are copies of
 * one included layout: includedInfo from the base class shows actions[0], firstActionButton shows
 * actions[1] and secondActionButton shows actions[2]. Button k is visible with the colour and
 * label of actions[k] only when the actions list holds more than k items; otherwise it is GONE and
 * gets null colour and label. includedInfo is the one observed local field (flag 0x1), and the
 * constant flag 0x4 sets each button's title. Included bindings run after their values are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galvator.R;

public class DeviceActionsBinding extends DeviceInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Places three copies of the same button layout inside the root at index 0; their bindings
        // fill indices 1, 2 and 3 of the mapped array.
        sIncludes.setIncludes(0, new String[] {"widget_device_action_info_tablet_button", "widget_device_action_info_tablet_button", "widget_device_action_info_tablet_button"}, new int[] {1, 2, 3}, new int[] {R.layout.widget_device_action_info_tablet_button, R.layout.widget_device_action_info_tablet_button, R.layout.widget_device_action_info_tablet_button});
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public final ActionButtonBinding firstActionButton;
    public final ActionButtonBinding secondActionButton;

    public DeviceActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private DeviceActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the includedInfo binding, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ActionButtonBinding) bindings[1]
            );
        // The included bindings are registered as children whenever mapping produced them.
        if (includedInfo != null) {
            setContainedBinding(includedInfo);
        }
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstActionButton = (ActionButtonBinding) bindings[2];
        if (firstActionButton != null) {
            setContainedBinding(firstActionButton);
        }
        this.secondActionButton = (ActionButtonBinding) bindings[3];
        if (secondActionButton != null) {
            setContainedBinding(secondActionButton);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant flag; the device branch tests 0x6, so a full invalidation
                // also recomputes the buttons from the current device.
                mDirtyFlags = 0x4L;
        }
        // Each included binding is invalidated too, so all three buttons redraw on the next pass.
        includedInfo.invalidateAll();
        firstActionButton.invalidateAll();
        secondActionButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the three included buttons still has dirty flags.
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        if (firstActionButton.hasPendingBindings()) {
            return true;
        }
        if (secondActionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches notifyPropertyChanged(6) in setDevice; other ids return false.
        if (6 == variableId) {
            setDevice((org.galvator.entities.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable org.galvator.entities.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // OR-ed so a pending constant or includedInfo flag is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three included buttons get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedInfo.setLifecycleOwner(lifecycleOwner);
        firstActionButton.setLifecycleOwner(lifecycleOwner);
        secondActionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedInfo; other local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedInfo((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedInfo(ActionButtonBinding IncludedInfo, int fieldId) {
        // Only field id 0 raises flag 0x1 and returns true; any other id leaves the flags as they
        // were.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of 0, false and null mean a null device ends up with no actions and all three
        // buttons hidden.
        int deviceActionsSize = 0;
        org.galvator.entities.Device device = mDevice;
        boolean hasActions1 = false;
        java.lang.String deviceActions1Label = null;
        org.galvator.entities.Action deviceActions1 = null;
        boolean hasActions0 = false;
        java.lang.String deviceActions1Color = null;
        java.lang.String deviceActions0Label = null;
        boolean hasActions2 = false;
        java.lang.String deviceActions0Color = null;
        java.util.ArrayList<org.galvator.entities.Action> deviceActions = null;
        java.lang.String deviceActions2Label = null;
        org.galvator.entities.Action deviceActions2 = null;
        org.galvator.entities.Action deviceActions0 = null;
        java.lang.String deviceActions2Color = null;
        int hasActions1Visibility = 0;
        int hasActions0Visibility = 0;
        int hasActions2Visibility = 0;

        // 0x6 covers the device flag (0x2) or the constant flag (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // read device.actions
                if (device != null) {
                    deviceActions = device.actions;
                }

                // A null device or null list counts as size 0, so every hasActions flag below is
                // false.
                deviceActionsSize = ((deviceActions) != (null))?(deviceActions.size()):(0);
            // Example: size 2 gives hasActions0 and hasActions1 true and hasActions2 false, so two
            // buttons show.
            hasActions1  = deviceActionsSize > 1;
            hasActions0  = deviceActionsSize > 0;
            hasActions2  = deviceActionsSize > 2;
            // With hasActions1 set, 0x100 and 0x4000 mark that the label and colour of actions[1]
            // must be read; the false branch sets other bits, so those reads are skipped.
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasActions1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // For actions[0] the read bits are 0x10 for the colour and 0x10000 for the label.
                if(hasActions0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // For actions[2] the read bits are 0x400 for the colour and 0x40000 for the label.
                if(hasActions2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


            // read hasActions1 ? View.VISIBLE : View.GONE
            hasActions1Visibility = ((hasActions1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hasActions0 ? View.VISIBLE : View.GONE
            hasActions0Visibility = ((hasActions0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hasActions2 ? View.VISIBLE : View.GONE
            hasActions2Visibility = ((hasActions2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x4100 combines the actions[1] label and colour bits. With size 1, the false branch
        // above leaves both clear, so get(1) is never called on a one-item list.
        if ((dirtyFlags & 0x4100L) != 0) {

                if (deviceActions != null) {
                    // read device.actions[1]
                    deviceActions1 = deviceActions.get(1);
                }


                // read device.actions[1].color
                if ((dirtyFlags & 0x4000L) != 0 && deviceActions1 != null) {
                    deviceActions1Color = deviceActions1.getColor();
                }
                // read device.actions[1].label
                if ((dirtyFlags & 0x100L) != 0 && deviceActions1 != null) {
                    deviceActions1Label = deviceActions1.getLabel();
                }
        }
        // 0x10010 combines the actions[0] colour and label bits, so get(0) runs only after
        // hasActions0 found at least one item.
        if ((dirtyFlags & 0x10010L) != 0) {

                if (deviceActions != null) {
                    // read device.actions[0]
                    deviceActions0 = deviceActions.get(0);
                }


                // read device.actions[0].color
                if ((dirtyFlags & 0x10L) != 0 && deviceActions0 != null) {
                    deviceActions0Color = deviceActions0.getColor();
                }
                // read device.actions[0].label
                if ((dirtyFlags & 0x10000L) != 0 && deviceActions0 != null) {
                    deviceActions0Label = deviceActions0.getLabel();
                }
        }
        // 0x40400 combines the actions[2] colour and label bits, so get(2) waits on hasActions2,
        // meaning three or more items.
        if ((dirtyFlags & 0x40400L) != 0) {

                if (deviceActions != null) {
                    // read device.actions[2]
                    deviceActions2 = deviceActions.get(2);
                }


                // read device.actions[2].label
                if ((dirtyFlags & 0x40000L) != 0 && deviceActions2 != null) {
                    deviceActions2Label = deviceActions2.getLabel();
                }
                // read device.actions[2].color
                if ((dirtyFlags & 0x400L) != 0 && deviceActions2 != null) {
                    deviceActions2Color = deviceActions2.getColor();
                }
        }
        // Same mask as 0x6; any button past the end of the list gets a null colour and label.
        if ((dirtyFlags & 6L) != 0) {

                // read hasActions1 ? device.actions[1].color : null
                deviceActions1Color = ((hasActions1) ? (deviceActions1Color) : (null));
                // read hasActions1 ? device.actions[1].label : null
                deviceActions1Label = ((hasActions1) ? (deviceActions1Label) : (null));
                // read hasActions0 ? device.actions[0].color : null
                deviceActions0Color = ((hasActions0) ? (deviceActions0Color) : (null));
                // read hasActions0 ? device.actions[0].label : null
                deviceActions0Label = ((hasActions0) ? (deviceActions0Label) : (null));
                // read hasActions2 ? device.actions[2].label : null
                deviceActions2Label = ((hasActions2) ? (deviceActions2Label) : (null));
                // read hasActions2 ? device.actions[2].color : null
                deviceActions2Color = ((hasActions2) ? (deviceActions2Color) : (null));
        }
        // The indices shift across the names: includedInfo takes actions[0], firstActionButton
        // takes actions[1] and secondActionButton takes actions[2].
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedInfo.getRoot().setVisibility(hasActions0Visibility);
            this.firstActionButton.setColor(deviceActions1Color);
            this.firstActionButton.setLabel(deviceActions1Label);
            this.includedInfo.setColor(deviceActions0Color);
            this.includedInfo.setLabel(deviceActions0Label);
            this.secondActionButton.setColor(deviceActions2Color);
            this.secondActionButton.setLabel(deviceActions2Label);
            this.firstActionButton.getRoot().setVisibility(hasActions1Visibility);
            this.secondActionButton.getRoot().setVisibility(hasActions2Visibility);
        }
        // Titles are set only under the constant flag, so a device change alone does not reapply
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstActionButton.setTitle("color_b");
            this.includedInfo.setTitle("color_b");
            this.secondActionButton.setTitle("color_b");
        }
        // The included bindings run after receiving their values, so each redraws with them in
        // this pass.
        executeBindingsOn(includedInfo);
        executeBindingsOn(firstActionButton);
        executeBindingsOn(secondActionButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedInfo
        flag 1 (0x2L): device
        flag 2 (0x4L): null
    flag mapping end*/
}
