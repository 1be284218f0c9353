/*
 * Binds one Device to a list row: the name and address text, a type icon, and a root background
 * keyed on whether the device is the presenter LiveData's current value. Setters and the LiveData
 * callback record what changed as dirty bits. executeBindings takes those bits under the lock and
 * applies only the matching views. Fixed text styles and the content background are written only
 * on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.galvator.R;
import org.galvator.entities.Device;

import app.utils.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class DeviceListItemBinding2 extends DeviceListItemBaseBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    // 0x1: presenter value changed, 0x2: device set, 0x4: full rebind
    public long dirtyFlags = -1;

    public DeviceListItemBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, null));
    }

    private DeviceListItemBinding2(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // Slot count 1 covers the presenter LiveData. Bindings 0–4 are root, icon, name, address
        // and content layout in that order.
        super(dataBindingComponent, root, 1, (TextView) bindings[3], (RelativeLayout) bindings[4], null, null, null, (TextView) bindings[2], (ImageView) bindings[1]);
        this.addressText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        // The children lose the tags mapBindings used. The root gets this binding so the
        // data-binding lookup can return it for the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 6 stores the Device and id 19 the presenter. Any other id returns false.
        if (6 == variableId) {
            this.device = (Device) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        else if (19 == variableId) {
            final MutableLiveData presenter = (MutableLiveData) variable;
            // Re-points slot 0 to the given LiveData so its later emissions arrive in
            // onFieldChange as slot 0.
            this.updateLiveDataRegistration(0, presenter);
            this.presenter = presenter;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(19);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered. Its value change sets 0x1, which triggers a background-only
        // recompute.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Because 0x4 is inside both the 0x7 and 0x6 masks, this single bit redraws every view
            // on the next pass.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsOrSnapshot;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set during the pass are kept and drive
            // a later pass.
            dirtyFlagsOrSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Device device = this.device;
        final LiveData presenter = this.presenter;
        String deviceAddress;
        String deviceName;
        String deviceIcon;
        int iconViewVisibility;
        String rootLayoutBackgroundColor;
        // Example: setting the device gives 0x2, which hits 0x7 and 0x6, so texts, icon and
        // background are all refreshed.
        if ((dirtyFlagsOrSnapshot & 0x7L) != 0x0L) {
            if ((dirtyFlagsOrSnapshot & 0x6L) != 0x0L) {
                if (device != null) {
                    deviceName = device.name;
                    deviceAddress = device.address;
                    deviceIcon = device.typeIcon();
                }
                else {
                    deviceAddress = null;
                    deviceName = null;
                    deviceIcon = null;
                }
                // A null icon path makes the icon INVISIBLE, which keeps its space in the row.
                final boolean deviceIconViewVisibility = (deviceIcon != null);
                if ((dirtyFlagsOrSnapshot & 0x6L) != 0x0L) {
                    dirtyFlagsOrSnapshot |= deviceIconViewVisibility ? 0x40L : 0x20L;
                }
                iconViewVisibility = (deviceIconViewVisibility ? View.VISIBLE : View.INVISIBLE);
            }
            else {
                deviceAddress = null;
                deviceName = null;
                deviceIcon = null;
                iconViewVisibility = 0;
            }
            // Compares object identity, not equals. A null device with a null presenter or
            // presenter value also compares true and gets the highlighted key.
            final boolean devicePresented = (device == ((presenter != null) ? presenter.getValue() : null));
            if ((dirtyFlagsOrSnapshot & 0x7L) != 0x0L) {
                dirtyFlagsOrSnapshot |= devicePresented ? 0x10L : 0x8L;
            }
            rootLayoutBackgroundColor = devicePresented ? "color_i" : "color_d";
        }
        else {
            rootLayoutBackgroundColor = null;
            deviceIcon = null;
            deviceAddress = null;
            deviceName = null;
            iconViewVisibility = 0;
        }
        // The keys here are constant, so only a full rebind applies them.
        if ((dirtyFlagsOrSnapshot & 0x4L) != 0x0L) {
            BindingAdapters.setTextStyle(this.addressText, "device_list_device_address");
            BindingAdapters.setBackgroundColorKey(this.contentLayout, "color_h");
            BindingAdapters.setTextStyle(this.nameText, "device_list_device_name");
        }
        if ((dirtyFlagsOrSnapshot & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.addressText, deviceAddress);
            TextViewBindingAdapter.setText(this.nameText, deviceName);
            this.iconView.setVisibility( iconViewVisibility);
            BindingAdapters.setIcon(this.iconView, deviceIcon, null);
        }
        // Applied whenever any of the three tracked bits is set, since every change can alter the
        // highlight.
        if ((dirtyFlagsOrSnapshot & 0x7L) != 0x0L) {
            BindingAdapters.setBackgroundColorKey(this.rootLayout, rootLayoutBackgroundColor);
        }
    }
}
