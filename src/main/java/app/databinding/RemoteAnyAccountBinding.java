/*
 * Abstract base for a remote-account form layout. It keeps the action button, title text and text
 * input as public final fields. It declares setters for a RemoteAnyAccountViewModel and a
 * ValidatorHolder, whose values are held in the public viewModel and remoteAccount fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.galvator.ui.assistant.remote.RemoteAnyAccountViewModel;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;
import app.ui.validators.FormValidators.ValidatorHolder;

public abstract class RemoteAnyAccountBinding extends ViewDataBinding {

    public final LRoundRectButton actionButton;

    public final LTextInput inputField;

    public final TextView titleText;

    /**
     * Subclasses must pass views in this parameter order (action button, title, input), which
     * differs from the field declaration order.
     */
    public RemoteAnyAccountBinding(Object bindingComponent, View root, int localFieldCount, LRoundRectButton actionButton, TextView titleText, LTextInput inputField) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputField = inputField;
    }

    public abstract void setViewModel(RemoteAnyAccountViewModel viewModel);

    public abstract void setRemoteAccount(ValidatorHolder remoteAccount);

    public RemoteAnyAccountViewModel viewModel;

    public ValidatorHolder remoteAccount;

    public static final int INVALID_INDEX = 0;
}
