package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galvator.ui.widgets.LEditText;
import org.galvator.ui.widgets.LTextInput;

/**
 * Base for a titled text field: titleView is the error text, subtitleView the title; subclasses
 * bind an LTextInput through setInput.
 */
public abstract class TextInputBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout containerLayout;
    public final LEditText editText;
    public final TextView subtitleView;
    @Nullable
    public LTextInput input;

    public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
            LinearLayout containerLayout, LEditText editText, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.editText = editText;
        this.subtitleView = subtitleView;
    }

    public abstract void setInput(@Nullable LTextInput input);
}
