/*
 * Declares the view references of the splash layout that a generated binding fills in: two images,
 * a title and the root constraint layout, all handed to the constructor and fixed from then on.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the splash binding: the two logo images, the title and the root.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final TextView titleText;
    public final ConstraintLayout mboundView0;

    /**
     * Passes the binding component, root view and local field count straight to ViewDataBinding;
     * the four views come from the caller.
     */
    public SplashBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconPrimary, ImageView iconSecondary, TextView titleText, ConstraintLayout mboundView0) {
        super(bindingComponent, root, localFieldCount);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titleText = titleText;
        this.mboundView0 = mboundView0;
    }
}
