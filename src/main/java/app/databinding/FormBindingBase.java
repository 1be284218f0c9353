/*
 * Base binding for the account form. The constructor stores the mapped inputs, the segmented
 * control and the buttons in final fields. The account state and the validator holder are mutable
 * fields that a subclass's setters fill and its rebinding reads. The abstract setters are the
 * whole contract here, so each concrete layout decides which views react to which variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.ui.account.form.AccountState;
import app.ui.validators.FormValidators;

import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LRoundRectButtonWithIcon;
import org.galvator.ui.widgets.LSegmentedControl;
import org.galvator.ui.widgets.LTextInput;

/**
 * Holds the SIP account form views: username, domain and password inputs, the advanced part
 * (transport, proxy, registration expiration) and the login button. Subclasses bind
 * mAccountState and mFormValidators through the abstract setters below.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * Starts null and stays null until setAccountState is called.
     */
    public AccountState mAccountState;

    /**
     * Starts null, like mAccountState, until setFormValidators is called.
     */
    public FormValidators.ValidatorHolder mFormValidators;

    public final LTextInput domainInput;

    public final LTextInput registerExpirationInput;

    public final LRoundRectButton loginButton;

    public final LRoundRectButtonWithIcon moreSettingsButton;

    public final LTextInput passwordInput;

    public final LTextInput proxyInput;

    public final TextView mainTitle;

    public final LSegmentedControl transportControl;

    public final LTextInput usernameInput;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass may
     * register. The views arrive in the order the subclass maps them.
     */
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount, LTextInput domainInput, LTextInput registerExpirationInput, LRoundRectButton loginButton, LRoundRectButtonWithIcon moreSettingsButton, LTextInput passwordInput, LTextInput proxyInput, TextView mainTitle, LSegmentedControl transportControl, LTextInput usernameInput) {
        super(bindingComponent, root, localFieldCount);
        this.domainInput = domainInput;
        this.registerExpirationInput = registerExpirationInput;
        this.loginButton = loginButton;
        this.moreSettingsButton = moreSettingsButton;
        this.passwordInput = passwordInput;
        this.proxyInput = proxyInput;
        this.mainTitle = mainTitle;
        this.transportControl = transportControl;
        this.usernameInput = usernameInput;
    }

    public abstract void setAccountState(AccountState accountState);

    public abstract void setFormValidators(FormValidators.ValidatorHolder formValidators);
}
