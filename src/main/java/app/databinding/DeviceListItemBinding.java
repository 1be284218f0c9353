/*
 * Binds one device list row to a Device. The constructor stores six mapped views, makes itself the
 * call button's click handler and schedules a full pass. Setting the device marks bit 1 and
 * requests a rebind. executeBindings() then derives the name, address, type icon and call icon
 * from the device and applies them. On a full pass it also applies fixed text styles, tints, the
 * card background and the click listener. A click calls call() on the current device.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import app.generated.callback.ClickListener;
import app.generated.callback.ClickListener.ClickHandler;
import app.utils.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import org.galvator.R;
import org.galvator.entities.Device;
import org.galvator.ui.widgets.LDeviceImageView;

public class DeviceListItemBinding extends DeviceListItemBaseBinding implements ClickHandler {

    public final View.OnClickListener callClickListener;

    /**
     * Bits: 0 is a presenter change, 1 a device set and 2 a full pass; bits 8 to 64 go only on the
     * local copy in executeBindings(). Starting at -1 makes the first pass run every branch.
     */
    public long mDirtyFlags = -1L;

    public DeviceListItemBinding(DataBindingComponent di, View root) {
        // Six slots, with no included layouts and no views looked up by resource id.
        this(di, root, ViewDataBinding.mapBindings(di, root, 6, null, null));
    }

    private DeviceListItemBinding(DataBindingComponent di, View root, Object[] bindings) {
        // One observed field, matching local field 0 in onFieldChange(). Slot order differs from
        // parameter order: slot 0 is the icon card, 1 the device image, 2 the name, 3 the icon
        // view, 4 the address and 5 the call button.
        super(di, root, 1, (TextView) bindings[4], null, (FloatingActionButton) bindings[5], (LDeviceImageView) bindings[1], (CardView) bindings[0], (TextView) bindings[2], (ImageView) bindings[3]);
        this.addressText.setTag(null);
        this.callButton.setTag(null);
        this.deviceImage.setTag(null);
        this.iconCard.setTag(null);
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed to ClickListener; onClick() does not read it.
        this.callClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. The bit 0 it marks lies outside the 0x4 and 0x6 masks
        // read in executeBindings().
        if (localFieldId != 0) {
            return false;
        }
        return onChangePresenterField((LiveData) object, fieldId);
    }

    private boolean onChangePresenterField(LiveData liveFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 is the device: it marks bit 1 and requests a rebind. Id 19 only stores the
        // presenter, and any other id returns false.
        if (6 == variableId) {
            this.device = (Device) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            if (19 != variableId) {
                return false;
            }
            this.presenter = (LiveData) variable;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Device device = this.device;
        // 0x6 is bits 1 and 2, so device values are recomputed both when the device is set and on
        // a full pass.
        long deviceFlags = dirtyFlags & 0x6L;
        int typeIconVisibility = View.VISIBLE;
        String deviceName;
        String deviceAddress;
        String deviceTypeIcon;
        String callIcon;
        if (deviceFlags != 0L) {
            boolean supportsVideo;
            // A null device leaves every text and icon null and treats video as unsupported.
            if (device != null) {
                deviceName = device.name;
                supportsVideo = device.isVideoEnabled();
                deviceAddress = device.address;
                deviceTypeIcon = device.typeIcon();
            } else {
                supportsVideo = false;
                deviceName = null;
                deviceAddress = null;
                deviceTypeIcon = null;
            }
            if (deviceFlags != 0L) {
                dirtyFlags = supportsVideo ? dirtyFlags | 64L : dirtyFlags | 32L;
            }
            // Example: a video-enabled device gives the call button the icons/eye key; any other
            // device, including null, gives icons/phone.
            callIcon = supportsVideo ? "icons/eye" : "icons/phone";
            boolean hasTypeIcon = deviceTypeIcon != null;
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags = hasTypeIcon ? dirtyFlags | 16L : dirtyFlags | 8L;
            }
            // A missing type icon hides the icon view (GONE). Otherwise it stays VISIBLE.
            if (!hasTypeIcon) {
                typeIconVisibility = View.GONE;
            }
        } else {
            callIcon = null;
            deviceName = null;
            deviceAddress = null;
            deviceTypeIcon = null;
        }
        // Bit 2 is set only by invalidateAll() and the initial -1, so the fixed styling and the click listener
        // are applied once per invalidateAll().
        if ((dirtyFlags & 0x4L) != 0L) {
            BindingAdapters.setTextStyle(this.addressText, "device_list_device_address");
            BindingAdapters.setBackgroundTint(this.callButton, "primary_color");
            BindingAdapters.setIconTint(this.callButton, "color_c");
            this.callButton.setOnClickListener(this.callClickListener);
            BindingAdapters.setCardBackground(this.iconCard, "color_i", "device_in_device_list_corner_radius");
            BindingAdapters.setTextStyle(this.nameText, "device_list_device_name");
        }
        // Values are applied under the same 0x6 mask they were computed under, so the null
        // defaults from the else branch are never written.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, deviceAddress);
            BindingAdapters.setIcon(this.callButton, callIcon, null);
            // The device image receives the device object itself, null included.
            this.deviceImage.setDevice(device);
            TextViewBindingAdapter.setText(this.nameText, deviceName);
            this.iconView.setVisibility(typeIconVisibility);
            BindingAdapters.setIcon(this.iconView, deviceTypeIcon, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by bit 2 alone. Because 0x6 includes it, the next pass
            // re-applies both the fixed styling and the device values.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since it has no included children.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device field is read at click time, so a click uses the last device set through setVariable(). It
     * does nothing when none is set.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        Device deviceV = this.device;
        if ((deviceV != null ? 1 : 0) != 0) {
            deviceV.call();
        }
    }
}
