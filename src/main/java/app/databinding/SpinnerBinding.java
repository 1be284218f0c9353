/*
 * Abstract binding base for a labelled spinner. The constructor stores final references to the
 * error text, the container layout, the platform Spinner and the label text. setSpinner, which
 * takes the LSpinner widget as this binding's variable, is left for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galvator.ui.widgets.LSpinner;

public abstract class SpinnerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.TextView labelText;

    public SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorText
        , android.widget.LinearLayout container
        , android.widget.Spinner spinner
        , android.widget.TextView labelText
    ) {
        // Java requires the superclass constructor first; each final view field is then assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.container = container;
        this.spinner = spinner;
        this.labelText = labelText;
    }
    public abstract void setSpinner(@Nullable LSpinner Spinner);
}
