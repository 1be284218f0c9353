/*
 * Holds the name and address text views of the call header, plus the call view model a subclass
 * shows in them. A subclass supplies the views positionally and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;

public abstract class CallNameAddressBaseBinding extends ViewDataBinding {
  public CallViewModel mViewModel;

  public final TextView addressView;

  public final TextView nameView;

  public CallNameAddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.nameView = nameView;
  }

  public abstract void setViewModel(CallViewModel viewModel);
}
