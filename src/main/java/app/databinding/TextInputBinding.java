/*
 * Holds the views of a titled text field (title, edit text, error text and their container) and an
 * input object that subclasses receive through setInput and bind to those views. The views are
 * fixed at construction; input starts null and may stay null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galvator.ui.widgets.LEditText;
import org.galvator.ui.widgets.LTextInput;

/**
 * Base for a titled text field with its error text; subclasses bind an LTextInput through
 * setInput.
 */
public abstract class TextInputBinding extends ViewDataBinding {
    public final TextView errorText;
    public final LinearLayout containerLayout;
    public final LEditText editText;
    public final TextView titleText;
    @Nullable
    public LTextInput input;

    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorText,
            LinearLayout containerLayout, LEditText editText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.containerLayout = containerLayout;
        this.editText = editText;
        this.titleText = titleText;
    }

    /**
     * Subclasses implement this; both the parameter and the input field allow null.
     */
    public abstract void setInput(@Nullable LTextInput input);
}
