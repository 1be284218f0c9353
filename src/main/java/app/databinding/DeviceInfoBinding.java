/*
 * Abstract base holding one included ActionButtonBinding, stored once by the constructor, and a
 * public Device slot. A subclass fills that slot through its own setDevice and uses it to drive
 * the included button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galvator.entities.Device;

public abstract class DeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final ActionButtonBinding includedInfo;
    // variables
    public Device mDevice;

    public DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionButtonBinding includedInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedInfo = includedInfo;
    }
    public abstract void setDevice(@Nullable Device Device);
}
