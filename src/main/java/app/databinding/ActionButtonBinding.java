/*
 * Holds the single text view of a tablet action button and the three strings a concrete binding
 * turns into its background colour, its text and its text colour; subclasses implement the setters
 * and do the drawing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a device action shown as a tablet button: its label on its colour, the label drawn in
 * the "title" colour key.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final TextView labelText;
    // variables
    public String mColor;
    public String mLabel;
    public String mTitle;

    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    public abstract void setColor(String Color);

    public abstract void setLabel(String Label);

    public abstract void setTitle(String Title);
}
