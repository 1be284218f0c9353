package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.galvator.ui.assistant.remote.RemoteAnyAccountViewModel;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;
import app.ui.validators.FormValidators.ValidatorHolder;

/**
 * Abstract binding for a remote account form with a view model and a validator holder.
 */
public abstract class RemoteAnyAccountBinding extends ViewDataBinding {

    public final LRoundRectButton actionButton;

    public final LTextInput inputField;

    public final TextView titleText;

    /**
     * Parameter names do not match what they hold: device is the button, presenter the title text
     * and position the input field.
     */
    public RemoteAnyAccountBinding(Object localFieldCount, View otherLocalFieldId, int root, LRoundRectButton device, TextView presenter, LTextInput position) {
        super(localFieldCount, otherLocalFieldId, root);
        this.actionButton = device;
        this.titleText = presenter;
        this.inputField = position;
    }

    public abstract void setViewModel(RemoteAnyAccountViewModel volatiles);

    public abstract void setRemoteAccount(ValidatorHolder fieldHolder);

    public RemoteAnyAccountViewModel viewModel;

    public ValidatorHolder remoteAccount;

    public static final int INVALID_INDEX = 0;
}
