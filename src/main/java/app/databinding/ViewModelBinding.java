/*
 * Abstract binding base that keeps a CallViewModel in a public field and requires subclasses to
 * implement setViewModel to supply it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

public abstract class ViewModelBinding extends ViewDataBinding  {

    public CallViewModel mViewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(CallViewModel ViewModel);
}
