/*
 * Lets a layout bind a Device straight to an ImageView: a null device clears the image, otherwise
 * the icon path from typeIcon is loaded through the binding adapter.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.galvator.entities.Device;

import app.utils.binding.BindingAdapters;

/**
 * Shows a device's image: the icon of its type.
 */
public class LDeviceImageView extends ImageView {

    public LDeviceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDevice(Device device) {
        if (device == null) {
            setImageDrawable(null);
        } else {
            BindingAdapters.setIcon(this, device.typeIcon());
        }
    }
}
