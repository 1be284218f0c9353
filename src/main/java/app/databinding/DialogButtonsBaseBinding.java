/*
 * Declares a dialog's title and info text, its info button and two round-rect buttons for a
 * subclass binding, plus a NONE constant of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.galvator.ui.widgets.LRoundRectButton;

public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final LRoundRectButton qrButton;

  public final LRoundRectButton urlButton;

  public final TextView titleText;

  public final FloatingActionButton infoButton;

  public final TextView infoText;

  /**
   * Views are positional, so a subclass must pass them in this parameter order, which differs from
   * the field declaration order.
   */
  public DialogButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton infoButton, TextView infoText, LRoundRectButton qrButton,
      TextView titleText, LRoundRectButton urlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoButton = infoButton;
    this.infoText = infoText;
    this.qrButton = qrButton;
    this.titleText = titleText;
    this.urlButton = urlButton;
  }
}
