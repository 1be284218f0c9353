/*
 * Declares a round-rect button's root layout and text view for a subclass binding. The subclass
 * passes them positionally, root first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RoundRectButtonBaseBinding extends ViewDataBinding {
  public final TextView buttonText;

  public final ConstraintLayout rootLayout;

  public RoundRectButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.rootLayout = rootLayout;
  }
}
