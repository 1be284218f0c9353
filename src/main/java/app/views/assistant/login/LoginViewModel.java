/*
 * Holds the login form's username and password, each as a pair of LiveData for the text and its
 * validity, and sends a login through the core's account creator. login checks both validity flags
 * first, and only then builds a creator for the assistant's XML-RPC URL.
 */
package app.views.assistant.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.AccountCreator;
import org.linphone.core.Core;

/**
 * The login form: username and password, each as its text and validity (written by the input's
 * validator).
 */
public class LoginViewModel {
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> usernameState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> passwordState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getUsernameState() {
        return usernameState;
    }

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getPasswordState() {
        return passwordState;
    }

    /** Logs in at the account service; null (nothing sent) while an input is invalid. */
    public AccountCreator.Status login() {
        // A null validity, for example before the validator has run, counts as invalid, just as
        // false does.
        if (!Boolean.TRUE.equals(usernameState.getSecond().getValue()) || !Boolean.TRUE.equals(passwordState.getSecond().getValue())) {
            return null;
        }
        Core core = CoreContext.instance.core;
        // The server URL comes from the core's config entry assistant/xmlrpc_url and is null when
        // that entry is not set.
        AccountCreator creator = core.createAccountCreator(core.getConfig().getString("assistant", "xmlrpc_url", null));
        creator.setUsername(usernameState.getFirst().getValue());
        creator.setPassword(passwordState.getFirst().getValue());
        // A new creator is built on every call, so nothing is kept between logins.
        return creator.loginAccount();
    }
}
