/*
 * Fills a phone's device info screen from a single Device. setDevice stores the device, sets bit
 * 0x1 and schedules a pass. executeBindings then derives every text, icon and visibility from that
 * device and forwards it to the included actions binding. On a full rebind it also applies fixed
 * colours, text styles and the call button's listener. The included binding is invalidated,
 * checked and given the lifecycle owner along with this one, and its pending bindings are flushed
 * at the end of every pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import org.galvator.R;
import org.galvator.entities.Action;
import org.galvator.entities.Device;

import app.generated.callback.ClickListener;
import app.utils.binding.BindingAdapters;

/**
 * Device info on a phone (layout/fragment_device_info): the device's name, address and type beside
 * its image, the call and edit buttons, and the included actions layout. Bit 0x1 means the device
 * changed; bit 0x2 means a full rebind that also reapplies static styling.
 */
public class DeviceInfoBinding2 extends app.databinding.DeviceItemBindingBase implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are twelve binding slots. Slot 7 hosts the included actions layout, and that
        // layout's own binding goes into slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7,
            new String[] {"chunk_device_infos_actions"},
            new int[] {9},
            new int[] {R.layout.chunk_device_infos_actions});
    }
    /**
     * The root constraint layout from slot 0; it is untagged here but never bound.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots are mapped; the base constructor takes them in its own order, not in slot
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }
    private DeviceInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so only setDevice and invalidateAll
        // trigger passes; the trailing null fills the base's last view argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (org.galvator.ui.widgets.LDeviceImageView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , null
            );
        this.actionsLayout.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.typeText.setTag(null);
        this.callButton.setTag(null);
        this.imageCard.setTag(null);
        this.deviceImage.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This must be assigned before invalidateAll below, because invalidateAll forwards to it.
        this.mActionsBinding = (app.databinding.DeviceInfoBinding) bindings[9];
        setContainedBinding(this.mActionsBinding);
        this.relativeLayout.setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one created, and onClick does not look at it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside both masks in executeBindings, so a full rebind redoes the
            // values and the styling.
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
        return mActionsBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mActionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 6, the device, is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setDevice((Device) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDevice(Device device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the one setVariable accepts, so property listeners hear of the new device.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        // A device change or a full rebind recomputes every value derived from the device; a null
        // device gives no texts, no actions, no type icon, and the phone icon.
        if ((dirtyFlags & 0x3L) != 0) {
            ArrayList<Action> deviceActions = device != null ? device.actions : null;
            // typeIcon is asked once and the result drives both the icon's visibility and its
            // image.
            String deviceTypeIcon = device != null ? device.typeIcon() : null;
            // As in the sw533dp variants, the type icon needs an address as well as a type.
            boolean showTypeIcon = deviceTypeIcon != null && !BindingAdapters.isNullOrEmpty(device.getAddress());
            // Example: an empty action list hides the actions layout just as a null list does.
            boolean hasActions = deviceActions != null && deviceActions.size() > 0;
            this.actionsLayout.setVisibility(hasActions ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.nameText, device != null ? device.name : null);
            TextViewBindingAdapter.setText(this.addressText, device != null ? device.getAddress() : null);
            // Example: a type x gives the text key device_type_x; a null type passes null.
            BindingAdapters.setTextKey(this.typeText, device != null && device.type != null ? "device_type_" + device.type : null, null);
            // The eye icon needs a non-null device with video enabled.
            BindingAdapters.setIcon(this.callButton, device != null && device.isVideoEnabled() ? "icons/eye" : "icons/phone", null);
            this.deviceImage.setDevice(device);
            // The included binding gets the same device, including null, so its actions follow
            // each device change made here.
            this.mActionsBinding.setDevice(device);
            this.iconView.setVisibility(showTypeIcon ? View.VISIBLE : View.GONE);
            BindingAdapters.setIcon(this.iconView, deviceTypeIcon, null);
        }
        // Static styling and the click listener are applied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextStyle(this.nameText, "device_list_device_name");
            BindingAdapters.setTextStyle(this.addressText, "device_list_device_address");
            BindingAdapters.setTextStyle(this.typeText, "device_list_device_address");
            BindingAdapters.setBackgroundTint(this.callButton, "primary_color");
            BindingAdapters.setIconTint(this.callButton, "color_c");
            this.callButton.setOnClickListener(mCallback1);
            BindingAdapters.setCardBackground(this.imageCard, "color_i", "device_in_device_list_corner_radius");
            BindingAdapters.setBackgroundTint(this.editButton, "primary_color");
            BindingAdapters.setIconTint(this.editButton, "color_c");
            BindingAdapters.setIcon(this.editButton, "icons/edit", null);
            BindingAdapters.setBackgroundColorKey(this.relativeLayout, "color_h");
        }
        // Run on every pass, even when no flag was set here, so changes the included binding
        // queued on its own are drawn as well.
        mActionsBinding.executePendingBindings();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read at click time, so the click calls whichever device was set last.
        Device device = mDevice;
        if (device != null) {
            device.call();
        }
    }

    // 0x1: device changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final View.OnClickListener mCallback1;
    /**
     * The included chunk_device_infos_actions binding from slot 9; it receives the device in each
     * value pass.
     */
    public final app.databinding.DeviceInfoBinding mActionsBinding;
}
