package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

/**
 * Base binding whose only view field is toolbar. The CallViewModel arrives through setViewModel in
 * a subclass.
 */
public abstract class ContentBinding extends ViewDataBinding {

    public final CallActionBindingBase toolbar;

    public LinearLayout actionsContainer;

    public CallViewModel viewModel;

    public ContentBinding(Object obj, View view, int localFieldCount, CallActionBindingBase callActionBindingBase) {
        super(obj, view, localFieldCount);
        this.toolbar = callActionBindingBase;
    }

    public abstract void setViewModel(CallViewModel viewModel);
}
