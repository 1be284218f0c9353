/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

/** An account: its identity, its proxy and whether it registers there. */
public class ProxyConfig {
    private final Core core;
    private Address identityAddress;
    private String serverAddr;
    private int expires = 3600;
    private boolean registerEnabled = true;
    private RegistrationState state = RegistrationState.None;

    ProxyConfig(Core core) {
        this.core = core;
    }

    public int setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
        return 0;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    /** The proxy, e.g. "sip:example.org;transport=tcp"; -1 when it is no SIP address. */
    public int setServerAddr(String serverAddr) {
        if (serverAddr != null && Address.parse(serverAddr) == null) return -1;
        this.serverAddr = serverAddr;
        return 0;
    }

    /** The proxy, or the identity's domain when none was set. */
    public String getServerAddr() {
        if (serverAddr != null || identityAddress == null) return serverAddr;
        return "sip:" + identityAddress.getDomain();
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public int getExpires() {
        return expires;
    }

    public void enableRegister(boolean enable) {
        registerEnabled = enable;
    }

    public boolean registerEnabled() {
        return registerEnabled;
    }

    public RegistrationState getState() {
        return state;
    }

    public String getDomain() {
        return identityAddress != null ? identityAddress.getDomain() : null;
    }

    /** Starts editing; done() applies the changes. */
    public void edit() {
    }

    /** Applies the changes: registers the account again, or unregisters it when registering was turned off. */
    public int done() {
        if (core.hasProxyConfig(this)) core.register(this, registerEnabled);
        return 0;
    }

    public void refreshRegister() {
        if (registerEnabled && core.hasProxyConfig(this)) core.register(this, true);
    }

    void setState(RegistrationState state) {
        this.state = state;
    }
}
