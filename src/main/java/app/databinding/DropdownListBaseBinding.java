/*
 * Declares the views of a dropdown row for a subclass that styles them: its outer, inner and
 * content layouts plus its title and value text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DropdownListBaseBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final RelativeLayout innerLayout;

  public final RelativeLayout rootLayout;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * Views are positional, so a subclass must match this parameter order exactly, including the
   * icon argument.
   */
  public DropdownListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleView, ImageView icon, TextView valueView,
      ConstraintLayout contentLayout, RelativeLayout innerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
