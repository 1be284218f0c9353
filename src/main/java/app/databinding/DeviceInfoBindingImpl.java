/*
 * Binds a device to a card with a call button, an edit button, a type icon and an actions area
 * whose content comes from an included layout binding. The device arrives through setDevice, or
 * setVariable with id 6, which marks the change bit and triggers a rebind. executeBindings derives
 * the call icon, the title key and two visibilities from it and hands the same device to the image
 * view and the child binding. The child is invalidated, queried for pending work, given the
 * lifecycle owner and executed alongside this binding, so both update in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import org.galvator.R;
import org.galvator.entities.Action;
import org.galvator.entities.Device;

import app.generated.callback.ClickListener;
import app.utils.binding.BindingAdapters;

public class DeviceInfoBindingImpl extends app.databinding.DeviceItemBindingBase implements ClickListener.ClickHandler {

    /**
     * Slot 7 is the host view for chunk_device_infos_actions; its binding object is placed in slot
     * 9, one of ten slots in total.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(7, 
            new String[] {"chunk_device_infos_actions"},
            new int[] {9},
            new int[] {R.layout.chunk_device_infos_actions});
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }
    private DeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (org.galvator.ui.widgets.LDeviceImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , null
            );
        this.actionsLayout.setTag(null);
        this.nameText.setTag(null);
        this.callButton.setTag(null);
        this.imageCard.setTag(null);
        this.deviceImage.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mActionsBinding = (app.databinding.DeviceInfoBinding) bindings[9];
        // Makes this binding the child's container, so rebind requests raised by the child are
        // routed here.
        setContainedBinding(this.mActionsBinding);
        this.relativeLayout.setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // It is created before invalidateAll so that the first full rebind can attach it to
        // callButton.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind discards the change bit and keeps only 0x2, which the 0x3 checks
                // in executeBindings still accept.
                mDirtyFlags = 0x2L;
        }
        mActionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the child has unbound changes, even if this binding is clean.
        if (mActionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same owner, so its lifecycle-aware updates follow this one's.
        mActionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 is known; for other ids nothing changes and false is returned.
        if (6 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(Device Device) {
        // Null is allowed: the next pass then shows the phone icon and the no-actions title, and
        // hides both the actions area and the type icon.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The lock covers only the snapshot; bits set after it belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        long deviceDirtyFlags = dirtyFlags & 0x3L;
        ArrayList<Action> deviceActions;
        String deviceIsVideoEnabledIcon;
        boolean deviceActionsNotNull;
        boolean deviceTypeIconNotNull;
        String deviceTypeIcon;
        // Skipped entirely when neither bit is set, leaving every derived value at its default.
        if (deviceDirtyFlags != 0) {
            boolean deviceIsVideoEnabled;
            if (device != null) {
                deviceIsVideoEnabled = device.isVideoEnabled();
                deviceActions = device.actions;
                deviceTypeIcon = device.typeIcon();
            } else {
                deviceActions = null;
                deviceTypeIcon = null;
                deviceIsVideoEnabled = false;
            }
            if (deviceDirtyFlags != 0) {
                dirtyFlags |= deviceIsVideoEnabled ? 0x800L : 0x400L;
            }
            // Example: isVideoEnabled true selects icons/eye, while false or a null device selects
            // icons/phone.
            deviceIsVideoEnabledIcon = deviceIsVideoEnabled ? "icons/eye" : "icons/phone";
            deviceActionsNotNull = deviceActions != null;
            deviceTypeIconNotNull = deviceTypeIcon != null;
            // Setting 0x8 or 0x80 here is what lets the later checks read the list size and the
            // address; their complements 0x4 and 0x40 are set when the list or the icon is null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceActionsNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (deviceTypeIconNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            deviceIsVideoEnabledIcon = null;
            deviceActions = null;
            deviceTypeIcon = null;
            deviceActionsNotNull = false;
            deviceTypeIconNotNull = false;
        }
        boolean hasActions;
        // True only with a non-null list holding at least one action. Example: two actions give
        // true; an empty list gives false and hides the actions area.
        if ((dirtyFlags & 0x8L) != 0 && (deviceActions != null ? deviceActions.size() : 0) > 0) {
            hasActions = true;
        } else {
            hasActions = false;
        }
        boolean showTypeIcon;
        if ((dirtyFlags & 0x80L) != 0) {
            // The type icon needs both a non-null typeIcon and an address that isNullOrEmpty
            // rejects. For example, if typeIcon is set but the address is "", iconView becomes
            // GONE.
            showTypeIcon = !(device != null ? BindingAdapters.isNullOrEmpty(device.getAddress()) : false);
        } else {
            showTypeIcon = false;
        }
        long bindFlags = dirtyFlags & 0x3L;
        String actionsTitle;
        int typeIconVisibility;
        int actionsVisibility;
        // Forces both flags to false when the list or the type icon was null, before they choose
        // the title and visibilities.
        if (bindFlags != 0) {
            if (!deviceActionsNotNull) {
                hasActions = false;
            }
            if (!deviceTypeIconNotNull) {
                showTypeIcon = false;
            }
            if (bindFlags != 0) {
                if (hasActions) {
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showTypeIcon ? 0x20L : 0x10L;
            }
            // Example: with hasActions false the title key is device_info_no_actions_title and
            // actionsLayout becomes GONE.
            actionsTitle = hasActions ? "device_info_actions_title" : "device_info_no_actions_title";
            typeIconVisibility = showTypeIcon ? View.VISIBLE : View.GONE;
            actionsVisibility = hasActions ? View.VISIBLE : View.GONE;
        } else {
            actionsTitle = null;
            typeIconVisibility = 0;
            actionsVisibility = 0;
        }
        // The child binding only records the device here; its views are drawn by the call at the
        // end of this method.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionsLayout.setVisibility(actionsVisibility);
            BindingAdapters.setTextKey(this.nameText, actionsTitle, null);
            BindingAdapters.setIcon(this.callButton, deviceIsVideoEnabledIcon, null);
            this.deviceImage.setDevice(device);
            this.mActionsBinding.setDevice(device);
            this.iconView.setVisibility(typeIconVisibility);
            BindingAdapters.setIcon(this.iconView, deviceTypeIcon, null);
        }
        // Styling, tints and the call button listener depend on no data, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextStyle(this.nameText, "view_device_info_actions_title");
            BindingAdapters.setBackgroundTint(this.callButton, "primary_color");
            BindingAdapters.setIconTint(this.callButton, "color_c");
            this.callButton.setOnClickListener(mCallback1);
            BindingAdapters.setCardBackground(this.imageCard, "color_i", "device_in_device_list_corner_radius");
            BindingAdapters.setBackgroundTint(this.editButton, "primary_color");
            BindingAdapters.setIconTint(this.editButton, "color_c");
            BindingAdapters.setIcon(this.editButton, "icons/edit", null);
            BindingAdapters.setBackgroundColorKey(this.relativeLayout, "color_h");
        }
        // Executed on every pass, even one with no local bits, so pending changes in the child are
        // flushed here too.
        mActionsBinding.executePendingBindings();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean deviceJavaLangObjectNull = false;
        org.galvator.entities.Device device = mDevice;

        deviceJavaLangObjectNull = (device) != (null);
        if (deviceJavaLangObjectNull) {
            device.call();
        }
    }

    // 0x1: device changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final View.OnClickListener mCallback1;
    public final app.databinding.DeviceInfoBinding mActionsBinding;
}
