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

/**
 * Base for a device list row. It holds the row views plus the device and presenter variables.
 */
public abstract class DeviceListItemBaseBinding extends ViewDataBinding {

    public LiveData presenter;

    public Device device;

    public final TextView addressText;

    public final FloatingActionButton callButton;

    public final RelativeLayout contentLayout;

    public final CardView iconCard;

    public final ImageView iconView;

    public final LDeviceImageView deviceImage;

    public final TextView nameText;

    /**
     * Parameter names do not match what they hold. For example, device becomes addressText and
     * parent becomes iconView. DeviceListItemBinding passes null as target, so contentLayout is
     * null there.
     */
    public DeviceListItemBaseBinding(Object localFieldCount, View otherLocalFieldId, int root, TextView device, RelativeLayout target, FloatingActionButton presenter, LDeviceImageView position, CardView oldPosition, TextView newPosition, ImageView parent) {
        super(localFieldCount, otherLocalFieldId, root);
        this.addressText = device;
        this.contentLayout = target;
        this.callButton = presenter;
        this.deviceImage = position;
        this.iconCard = oldPosition;
        this.nameText = newPosition;
        this.iconView = parent;
    }
}
