/*
 * Abstract data-binding base for an account-creation form. It holds the six form views as final
 * fields, each set once by the constructor. How setViewModel and setFormViewModel store their
 * argument and refresh the views is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.assistant.account.CreateAccountViewModel;
import app.ui.validators.FormValidators.ValidatorHolder;

import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;

public abstract class CreateAccountBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public CreateAccountViewModel viewModel;

    public ValidatorHolder formViewModel;

    public final LRoundRectButton createAccountButton;

    public final LTextInput emailInput;

    public final LTextInput passwordInput;

    public final LTextInput passwordConfirmationInput;

    public final TextView titleText;

    public final LTextInput usernameInput;

    /**
     * Views are matched by position: the button comes first, then email, password, confirmation,
     * title and username. Swapping two LTextInput arguments would compile but wire the wrong
     * inputs.
     */
    public CreateAccountBaseBinding(Object obj, View view, int localFieldCount, LRoundRectButton lRoundRectButton, LTextInput lTextInput, LTextInput lTextInput2, LTextInput lTextInput3, TextView textView, LTextInput lTextInput4) {
        super(obj, view, localFieldCount);
        this.createAccountButton = lRoundRectButton;
        this.emailInput = lTextInput;
        this.passwordInput = lTextInput2;
        this.passwordConfirmationInput = lTextInput3;
        this.titleText = textView;
        this.usernameInput = lTextInput4;
    }

    public abstract void setFormViewModel(ValidatorHolder validatorHolder);

    public abstract void setViewModel(CreateAccountViewModel createAccountViewModel);
}
