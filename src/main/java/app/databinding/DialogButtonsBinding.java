/*
 * Abstract binding base for a dialog with a title, a message and four rounded buttons; a subclass
 * passes the views to the constructor, which stores each in a final field, and implements setModel
 * for an account view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.account.AccountViewModel;

import org.galvator.ui.widgets.LRoundRectButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public AccountViewModel viewModel;
    public final TextView titleView;
    public final LRoundRectButton closeButton;
    public final LRoundRectButton negativeButton;
    public final LRoundRectButton neutralButton;
    public final TextView messageView;
    public final LRoundRectButton positiveButton;

    /**
     * The four buttons share one type, so swapping two of these arguments would still compile but
     * wire the wrong views.
     */
    public DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , LRoundRectButton closeButton
        , LRoundRectButton negativeButton
        , LRoundRectButton neutralButton
        , TextView messageView
        , LRoundRectButton positiveButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.messageView = messageView;
        this.positiveButton = positiveButton;
    }

    public abstract void setModel(AccountViewModel Model);
}
