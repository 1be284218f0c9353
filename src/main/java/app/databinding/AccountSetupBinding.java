/*
 * Abstract data-binding base for an account setup form. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then keeps a final reference to
 * each view of the form: the content container, the two buttons, the two text inputs, the two
 * spinners and four text views. Two public variable slots hold a DeviceViewModel and a
 * ValidatorHolder. Their setters are abstract, so a concrete subclass has to store the value and
 * schedule any rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.validators.FormValidators.ValidatorHolder;
import app.ui.devices.edit.DeviceViewModel;

public abstract class AccountSetupBinding extends ViewDataBinding {
    /**
     * Final and set to 0 by the static block below when the class initializes, so its value cannot
     * change afterwards.
     */
    public static final int DEFAULT_VALUE;
    // variables
    public DeviceViewModel setupModel;
    /**
     * Public and non-final, so it can be assigned directly as well as through the abstract setter
     * below.
     */
    public ValidatorHolder assistantModel;
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final org.galvator.ui.widgets.LRoundRectButtonWithIcon createAccountButton;
    @NonNull
    public final org.galvator.ui.widgets.LTextInput usernameInput;
    @NonNull
    public final org.galvator.ui.widgets.LRoundRectButton remoteProvButton;
    @NonNull
    public final org.galvator.ui.widgets.LSpinner transportSpinner;
    @NonNull
    public final org.galvator.ui.widgets.LSpinner protocolSpinner;
    @NonNull
    public final org.galvator.ui.widgets.LTextInput passwordInput;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentContainer
        , org.galvator.ui.widgets.LRoundRectButtonWithIcon createAccountButton
        , org.galvator.ui.widgets.LTextInput usernameInput
        , org.galvator.ui.widgets.LRoundRectButton remoteProvButton
        , org.galvator.ui.widgets.LSpinner transportSpinner
        , org.galvator.ui.widgets.LSpinner protocolSpinner
        , org.galvator.ui.widgets.LTextInput passwordInput
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView hintText
        , android.widget.TextView footerText
    ) {
        // Java requires the superclass constructor to run first; each final view field must then
        // be assigned exactly once in this body.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.createAccountButton = createAccountButton;
        this.usernameInput = usernameInput;
        this.remoteProvButton = remoteProvButton;
        this.transportSpinner = transportSpinner;
        this.protocolSpinner = protocolSpinner;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
    public abstract void setSetupModel(@Nullable DeviceViewModel SetupModel);

    public abstract void setAssistantModel(@Nullable ValidatorHolder AssistantModel);
}
