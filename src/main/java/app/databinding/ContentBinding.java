/*
 * Abstract data-binding base that fixes a toolbar binding at construction and exposes an actions
 * container and a CallViewModel as public mutable fields; subclasses decide what setViewModel does
 * with its argument.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    public final CallActionBindingBase toolbar;

    public LinearLayout actionsContainer;

    public CallViewModel viewModel;

    public ContentBinding(Object bindingComponent, View view, int localFieldCount, CallActionBindingBase toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CallViewModel viewModel);
}
