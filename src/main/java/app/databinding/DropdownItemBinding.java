/*
 * Keeps three of a dropdown row's mapped views as final fields for a subclass to bind; the other
 * views only pass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a dropdown row: its label, the chevron (icon) and the row root. The item's own icon
 * (@id/icon) and the separators are passed but not kept.
 */
public abstract class DropdownItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout mboundView0;

    /**
     * The argument order must match the subclass's call: swapping the two ImageView arguments
     * would still compile but would keep the wrong view.
     */
    public DropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            View bottomSeparator, ImageView itemIcon, TextView label, ConstraintLayout mboundView0, View topSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.mboundView0 = mboundView0;
    }
}
