/*
 * Abstract base for a device list row. It keeps the row's address and name texts, call button,
 * content layout, icon card, icon view and device image as public final fields. It also holds two
 * variables, device and presenter, which DeviceListItemBinding sets through setVariable() and
 * reads when binding or clicking. The constructor passes bindingComponent, root and the
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.lifecycle.LiveData;
import org.galvator.entities.Device;
import org.galvator.ui.widgets.LDeviceImageView;

public abstract class DeviceListItemBaseBinding extends ViewDataBinding {

    /**
     * DeviceListItemBinding assigns this for variable id 19 without marking anything dirty.
     */
    public LiveData presenter;

    /**
     * Read by executeBindings() and onClick() in DeviceListItemBinding; it stays null until
     * variable id 6 is set.
     */
    public Device device;

    public final TextView addressText;

    public final FloatingActionButton callButton;

    public final RelativeLayout contentLayout;

    public final CardView iconCard;

    public final ImageView iconView;

    public final LDeviceImageView deviceImage;

    public final TextView nameText;

    /**
     * DeviceListItemBinding passes null as contentLayout, so contentLayout is
     * null there.
     */
    public DeviceListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView addressText, RelativeLayout contentLayout, FloatingActionButton callButton, LDeviceImageView deviceImage, CardView iconCard, TextView nameText, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.contentLayout = contentLayout;
        this.callButton = callButton;
        this.deviceImage = deviceImage;
        this.iconCard = iconCard;
        this.nameText = nameText;
        this.iconView = iconView;
    }
}
