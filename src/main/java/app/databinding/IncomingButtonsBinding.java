/*
 * Abstract binding base for a four-row button layout driven by a CallViewModel. The constructor
 * keeps the four row layouts, and subclasses implement setViewModel to store the model and push it
 * into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

abstract public class IncomingButtonsBinding extends ViewDataBinding {

    public CallViewModel viewModel;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;

    public IncomingButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
    }

    /**
     * IncomingCallBinding calls this from executeBindings whenever the call model is set or the
     * parent is fully rebound.
     */
    public abstract void setViewModel(@Nullable CallViewModel viewModel);

}
