package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon button with a label.
 */
public abstract class IconButtonBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView labelText;

    /**
     * Parameter names do not match what they hold: presenter becomes rootLayout and position
     * becomes labelText.
     */
    public IconButtonBaseBinding(Object localFieldCount, View otherLocalFieldId, int root, ImageView device, ConstraintLayout presenter, TextView position) {
        super(localFieldCount, otherLocalFieldId, root);
        this.rootLayout = presenter;
        this.labelText = position;
    }
}
