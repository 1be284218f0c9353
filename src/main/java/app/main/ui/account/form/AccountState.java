/*
 * Holds the SIP account form as LiveData pairs of text and validity, plus a transport index and an
 * advanced-section flag, and turns a filled form into a registered account in the core. login
 * reads only the stored values: validity is decided elsewhere, written into each pair's second
 * item, and trusted here. An existing account with the same identity URI is reused and its
 * credentials replaced; otherwise a new account is added.
 */
package app.main.ui.account.form;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import org.galvator.linphonecore.CoreContext;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.ProxyConfig;
import org.linphone.core.TransportType;

/**
 * The SIP account form: each input's text and validity (written by the input's validator), the
 * transport's index (udp, tcp, tls) and whether the advanced part (transport, proxy, expiration)
 * shows.
 */
public class AccountState {
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> usernameState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> domainState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> passwordState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> proxyState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    private final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> registerState = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());
    /**
     * Index into TransportType.values(); the constructor starts it at 0 because login unboxes it.
     */
    private final MutableLiveData<Integer> transportIndex = new MutableLiveData<>();
    private final MutableLiveData<Boolean> advancedVisible = new MutableLiveData<>();

    public AccountState() {
        transportIndex.setValue(0);
    }

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getUsernameState() {
        return usernameState;
    }

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getDomainState() {
        return domainState;
    }

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getPasswordState() {
        return passwordState;
    }

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getProxyState() {
        return proxyState;
    }

    public Pair<MutableLiveData<String>, MutableLiveData<Boolean>> getRegisterState() {
        return registerState;
    }

    public MutableLiveData<Integer> getTransportIndex() {
        return transportIndex;
    }

    public MutableLiveData<Boolean> getAdvancedVisible() {
        return advancedVisible;
    }

    /**
     * Adds the account to the core, which registers it: username, domain, password and
     * transport, and the proxy and expiration when given. False (nothing added) while an input
     * is invalid.
     */
    public boolean login() {
        String username = usernameState.getFirst().getValue();
        String domain = domainState.getFirst().getValue();
        String proxy = proxyState.getFirst().getValue();
        String expires = registerState.getFirst().getValue();
        // Username, domain and password must be valid; proxy and expiration may be empty, but when
        // filled they must be valid too. Example: an empty proxy with null validity passes, while
        // proxy text with validity false returns false.
        if (!isValid(usernameState) || !isValid(domainState) || !isValid(passwordState)
                || !(isEmpty(proxy) || isValid(proxyState)) || !(isEmpty(expires) || isValid(registerState))) {
            return false;
        }
        Factory factory = Factory.instance();
        Address identity = factory.createAddress("sip:" + username + "@" + domain);
        // Without a proxy the domain itself is the server, e.g. sip:example.org; a given proxy is
        // used as typed.
        Address server = factory.createAddress(isEmpty(proxy) ? "sip:" + domain : proxy);
        if (identity == null || server == null) {
            return false;
        }
        // The index picks the enum constant by ordinal, so index 0 is the first TransportType
        // constant and the form's order must match the enum's.
        server.setTransport(TransportType.values()[transportIndex.getValue()]);
        Core core = CoreContext.instance.core;
        ProxyConfig proxyConfig = core.createProxyConfig();
        // logging in again as the same account (change password) changes it in place: it keeps its place and stays the default
        for (ProxyConfig old : core.getProxyConfigList()) {
            // Compares URIs only, so display names don't split one account into two; if several
            // match, the last one wins.
            if (old.getIdentityAddress().asStringUriOnly().equals(identity.asStringUriOnly())) {
                proxyConfig = old;
            }
        }
        // Drops the stored credentials for this username and domain first, so the new password
        // replaces them instead of sitting beside them.
        AuthInfo oldAuthInfo = core.findAuthInfo(null, username, domain);
        if (oldAuthInfo != null) {
            core.removeAuthInfo(oldAuthInfo);
        }
        proxyConfig.edit();
        proxyConfig.setIdentityAddress(identity);
        proxyConfig.setServerAddr(server.asStringUriOnly());
        if (!isEmpty(expires)) {
            // A valid, non-empty expiration is taken to be a whole number of seconds; parseInt
            // throws NumberFormatException on anything else.
            proxyConfig.setExpires(Integer.parseInt(expires));
        }
        proxyConfig.enableRegister(true);
        core.addAuthInfo(factory.createAuthInfo(username, null, passwordState.getFirst().getValue(), null, null, domain));
        // Only a negative result from addProxyConfig is followed by done, which closes the edit
        // begun above.
        if (core.addProxyConfig(proxyConfig) < 0) {
            proxyConfig.done();
        }
        return true;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static boolean isValid(Pair<MutableLiveData<String>, MutableLiveData<Boolean>> input) {
        // Boolean.TRUE.equals treats a validity never set (null) as invalid.
        return Boolean.TRUE.equals(input.getSecond().getValue());
    }
}
