/*
 * Base binding for the login form. The constructor stores the four mapped views in final fields,
 * and a subclass's setters fill the view model and validator fields that its rebinding reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.validators.FormValidators;
import app.views.assistant.login.LoginViewModel;

import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;

/**
 * Holds the login form views: title, username and password inputs and the login button.
 * Subclasses bind mViewModel and mFormValidator through the abstract setters below.
 */
public abstract class LoginFormBindingBase extends ViewDataBinding {
    /**
     * Null until setViewModel is called.
     */
    public LoginViewModel mViewModel;

    /**
     * Null until setFormValidator is called.
     */
    public FormValidators.ValidatorHolder mFormValidator;

    public final LRoundRectButton loginButton;

    public final LTextInput passwordInput;

    public final TextView titleText;

    public final LTextInput usernameInput;

    /**
     * The views arrive in the subclass's mapping order, and localFieldCount goes to
     * ViewDataBinding.
     */
    public LoginFormBindingBase(Object bindingComponent, View root, int localFieldCount, LRoundRectButton loginButton, LTextInput passwordInput, TextView titleText, LTextInput usernameInput) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.usernameInput = usernameInput;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public abstract void setFormValidator(FormValidators.ValidatorHolder formValidator);
}
