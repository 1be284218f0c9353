package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Device info on a phone (layout/fragment_device_info): the same views and bindings as the sw533dp
 * variant.
 */
public class DeviceInfoBinding2 extends DeviceInfoBindingImpl {

    public DeviceInfoBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
