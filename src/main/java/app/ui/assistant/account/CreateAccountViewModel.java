/*
 * Holds the create-account form as pairs of text and validity. Once all four inputs are valid and
 * the two passwords match, it sends the username, email and password to the account creation
 * service, whose URL comes from the core's config, key xmlrpc_url of section assistant.
 */
package app.ui.assistant.account;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlin.Pair;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.AccountCreator;
import org.linphone.core.Core;

/**
 * The create-account form: each input's text and validity (written by the input's validator).
 */
public class CreateAccountViewModel {
    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> username = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> email = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> password = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> passwordConfirmation = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());

    /**
     * Asks the account service to create the account; null (nothing sent) while an input is
     * invalid or the confirmation differs from the password.
     */
    public AccountCreator.Status create() {
        String passwordText = password.getFirst().getValue();
        if (!isValid(username) || !isValid(email) || !isValid(password) || !isValid(passwordConfirmation)
                || !Objects.equals(passwordText, passwordConfirmation.getFirst().getValue())) {
            return null;
        }
        Core core = CoreContext.instance.core;
        // A missing config entry passes null as the URL.
        AccountCreator creator = core.createAccountCreator(core.getConfig().getString("assistant", "xmlrpc_url", null));
        creator.setUsername(username.getFirst().getValue());
        creator.setEmail(email.getFirst().getValue());
        creator.setPassword(passwordText);
        // Returns the creator's status for the request; a null from this method instead means
        // nothing was sent.
        return creator.createAccount();
    }

    private static boolean isValid(Pair<MutableLiveData<String>, MutableLiveData<Boolean>> input) {
        return Boolean.TRUE.equals(input.getSecond().getValue());
    }
}
