/*
 * Abstract binding base for a row with an icon and two text labels; a subclass supplies the views
 * and implements setters for both texts and an enabled flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public String primaryText;
    public String secondaryText;
    /**
     * A Boolean object, so it can also be null.
     */
    public Boolean enabled;
    public final ImageView icon;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , LinearLayout textContainer
        , TextView primaryLabel
        , TextView secondaryLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        // The imageView argument is kept under the name icon.
        this.icon = imageView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public abstract void setPrimaryText(String Text);

    public abstract void setSecondaryText(String Subtitle);

    public abstract void setEnabledFlag(Boolean Enabled);
}
