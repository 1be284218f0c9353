package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the side-menu option binding. It keeps the title text view and the root layout
 * as final fields and passes the binding component, root and local field count on to
 * ViewDataBinding.
 */
public abstract class SideMenuOptionBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    public SideMenuOptionBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomSeparator, ImageView iconView, TextView titleText, ConstraintLayout rootLayout, View topSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
