/*
 * Abstract binding base for one device list item. It holds final references to the item's name,
 * status, address and type texts, its icon and device image, its edit and call buttons, the image
 * card, the content layout and the actions layout, plus the bound Device. A concrete subclass
 * implements setDevice.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.galvator.entities.Device;
import org.galvator.ui.widgets.LDeviceImageView;

public abstract class DeviceItemBindingBase extends ViewDataBinding {

    public static final int FLAG_NONE = 0x0;

    public final TextView nameText;
    public final TextView statusText;
    public final ImageView iconView;
    public final TextView addressText;
    public final TextView typeText;
    public final FloatingActionButton editButton;
    public final LDeviceImageView deviceImage;
    public final RelativeLayout relativeLayout;
    public final CardView imageCard;
    public final FloatingActionButton callButton;
    public final View actionsLayout;
    public Device mDevice;

    /**
     * The views arrive in a different order from the field declarations, so a subclass must pass
     * them in this parameter order; note that contentLayout is stored in the relativeLayout field.
     */
    public DeviceItemBindingBase(Object bindingComponent, View root, int localFieldCount, View actionsLayout, TextView nameText, TextView addressText, FloatingActionButton callButton, CardView imageCard, LDeviceImageView deviceImage, FloatingActionButton editButton, TextView typeText, RelativeLayout contentLayout, ImageView iconView, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.actionsLayout = actionsLayout;
        this.nameText = nameText;
        this.addressText = addressText;
        this.callButton = callButton;
        this.imageCard = imageCard;
        this.deviceImage = deviceImage;
        this.editButton = editButton;
        this.typeText = typeText;
        this.relativeLayout = contentLayout;
        this.iconView = iconView;
        this.statusText = statusText;
    }

    public abstract void setDevice(Device device);
}
