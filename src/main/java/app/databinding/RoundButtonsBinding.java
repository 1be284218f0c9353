/*
 * Abstract binding base for a layout with three round buttons, a title, a subtitle and an action
 * button. The constructor forwards the binding arguments to ViewDataBinding and keeps the six
 * views for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.galvator.ui.widgets.LRoundRectButton;

abstract public class RoundButtonsBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    @NonNull
    public final LRoundRectButton firstButton;
    @NonNull
    public final LRoundRectButton secondButton;
    @NonNull
    public final LRoundRectButton thirdButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LRoundRectButton actionButton;

    /**
     * Each view is stored exactly as passed; the subtitleTextViewIfSetup argument becomes
     * subtitleText.
     */
    public RoundButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, LRoundRectButton firstButton, LRoundRectButton secondButton, LRoundRectButton thirdButton, TextView titleText, TextView subtitleTextViewIfSetup, LRoundRectButton actionButton ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.subtitleText = subtitleTextViewIfSetup;
        this.actionButton = actionButton;
    }

}
