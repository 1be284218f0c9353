/*
 * Abstract base for an icon button layout. It hands bindingComponent, root and the observed-field
 * count to ViewDataBinding, and exposes the root ConstraintLayout and the label TextView as public
 * final fields for subclasses to style.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView labelText;

    public IconButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ConstraintLayout rootLayout, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
