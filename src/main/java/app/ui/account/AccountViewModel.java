/*
 * Reads the core's account list and default account into fields and into title and message texts,
 * and runs register, delete and unregister actions on the first account. update refreshes the
 * fields; deleteAccount calls it, while disconnect and refreshRegisters do not.
 */
package app.ui.account;

import androidx.lifecycle.MutableLiveData;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.AuthInfo;
import org.linphone.core.Core;
import org.linphone.core.ProxyConfig;

import app.main.texts.Strings;

/**
 * The account screen's model: the configured account (the first one the core holds), the core's
 * default account, and the texts shown for them. The binding reads the two accounts only on a
 * rebind (setModel), so callers set the model again after an action.
 */
public class AccountViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public ProxyConfig proxyConfig;
    public ProxyConfig defaultProxyConfig;

    public AccountViewModel() {
        update();
    }

    /** Reads the accounts from the core again. */
    public void update() {
        Core core = CoreContext.instance.core;
        ProxyConfig[] proxyConfigs = core.getProxyConfigList();
        // Only the first of the core's accounts is shown or acted on; with none it is null and the
        // title shows the no_account text.
        proxyConfig = proxyConfigs.length > 0 ? proxyConfigs[0] : null;
        defaultProxyConfig = core.getDefaultProxyConfig();
        title.setValue(proxyConfig != null ? proxyConfig.getIdentityAddress().asStringUriOnly() : Strings.get("no_account"));
        // Shown only while the default account is another one.
        message.setValue(defaultProxyConfig != null
                ? Strings.get("default_account").replace("%s", defaultProxyConfig.getIdentityAddress().asStringUriOnly()) : null);
    }

    /** Registers the accounts again. */
    public void refreshRegisters() {
        CoreContext.instance.core.refreshRegisters();
    }

    /** Removes the account and its credentials from the core. */
    public void deleteAccount() {
        Core core = CoreContext.instance.core;
        // proxyConfig must be non-null here; credentials are found by the identity's username and
        // the account's domain.
        AuthInfo authInfo = core.findAuthInfo(null, proxyConfig.getIdentityAddress().getUsername(), proxyConfig.getDomain());
        if (authInfo != null) {
            core.removeAuthInfo(authInfo);
        }
        core.removeProxyConfig(proxyConfig);
        update();
    }

    /** Unregisters the account; it stays configured. */
    public void disconnect() {
        // Turning registration off between edit and done unregisters the account while keeping it
        // and its credentials in the core.
        proxyConfig.edit();
        proxyConfig.enableRegister(false);
        proxyConfig.done();
    }
}
