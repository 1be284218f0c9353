/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The engine: calls, call logs, accounts, settings, log collection and the QR camera. Made by Factory.createCore. */
public class Core {
    private static Core current;

    final Context context;
    final Map<String, String> serviceAccounts = new HashMap<>();
    private final Config config;
    private final List<CoreListener> listeners = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<CallLog> callLogs = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    /**
     * A fixed list, while the SDK lists the codecs its build supports.
     */
    private final PayloadType[] audioPayloadTypes = {
        new PayloadType("opus", 48000, true), new PayloadType("speex", 16000, true),
        new PayloadType("PCMU", 8000, true), new PayloadType("PCMA", 8000, true), new PayloadType("G722", 8000, false)
    };
    private final PayloadType[] videoPayloadTypes = {new PayloadType("VP8", 90000, true), new PayloadType("H264", 90000, false)};
    private final StringBuilder logCollection = new StringBuilder();
    private Call currentCall;
    private ProxyConfig defaultProxyConfig;
    private boolean qrcodeVideoPreviewEnabled;

    Core(Context context, File configFile) {
        this.context = context;
        config = new Config(this, configFile);
        current = this;
    }

    public void addListener(CoreListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    public Config getConfig() {
        return config;
    }

    // Calls

    /** Calls a SIP address: the call rings (OutgoingRinging) until the other side answers. Null for no SIP address. */
    public Call invite(String sipAddress) {
        // Text that is not a full SIP address gives null here; the SDK first completes a bare
        // username or phone number into an address, using the default account's domain.
        Address address = Address.parse(sipAddress);
        if (address == null) return null;
        Call call = new Call(this, Call.Dir.Outgoing, address);
        addCall(call);
        call.setState(Call.State.OutgoingInit, "Starting outgoing call");
        call.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        call.setState(Call.State.OutgoingRinging, "Remote ringing");
        return call;
    }

    /** Test hook: someone at fromSipAddress calls this app (IncomingReceived). Null for no SIP address. */
    public Call receiveCall(String fromSipAddress) {
        Address address = Address.parse(fromSipAddress);
        if (address == null) return null;
        Call call = new Call(this, Call.Dir.Incoming, address);
        addCall(call);
        call.setState(Call.State.IncomingReceived, "Incoming call");
        return call;
    }

    /** The call the app is busy with (the latest one not ended), or null. */
    public Call getCurrentCall() {
        return currentCall;
    }

    /** The view the local camera preview draws into (a TextureView). */
    public void setNativePreviewWindowId(Object windowId) {
    }

    private void addCall(Call call) {
        calls.add(call);
        currentCall = call;
    }

    void callStateChanged(Call call, Call.State state, String message) {
        for (CoreListener listener : new ArrayList<>(listeners)) listener.onCallStateChanged(this, call, state, message);
    }

    void callEnded(Call call) {
        calls.remove(call);
        if (currentCall == call) currentCall = calls.isEmpty() ? null : calls.get(calls.size() - 1);
        callLogs.add(0, call.getCallLog());
        for (CoreListener listener : new ArrayList<>(listeners)) listener.onCallLogUpdated(this, call.getCallLog());
    }

    // Call logs

    /** Every ended call, newest first. */
    public CallLog[] getCallLogs() {
        return callLogs.toArray(new CallLog[0]);
    }

    public void removeCallLog(CallLog callLog) {
        callLogs.remove(callLog);
    }

    // Accounts

    /** A new account, not yet added: addProxyConfig adds it. */
    public ProxyConfig createProxyConfig() {
        return new ProxyConfig(this);
    }

    /** Adds the account and registers it (Progress, then Ok); the first one becomes the default. -1 without an identity. */
    public int addProxyConfig(ProxyConfig proxyConfig) {
        if (proxyConfig.getIdentityAddress() == null || proxyConfigs.contains(proxyConfig)) return -1;
        proxyConfigs.add(proxyConfig);
        if (defaultProxyConfig == null) defaultProxyConfig = proxyConfig;
        if (proxyConfig.registerEnabled()) register(proxyConfig, true);
        return 0;
    }

    /** Removes the account, which unregisters (Cleared). */
    public void removeProxyConfig(ProxyConfig proxyConfig) {
        if (!proxyConfigs.remove(proxyConfig)) return;
        if (defaultProxyConfig == proxyConfig) defaultProxyConfig = proxyConfigs.isEmpty() ? null : proxyConfigs.get(0);
        register(proxyConfig, false);
    }

    public ProxyConfig[] getProxyConfigList() {
        return proxyConfigs.toArray(new ProxyConfig[0]);
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public void setDefaultProxyConfig(ProxyConfig proxyConfig) {
        defaultProxyConfig = proxyConfig;
    }

    public void addAuthInfo(AuthInfo authInfo) {
        authInfos.add(authInfo);
    }

    public void removeAuthInfo(AuthInfo authInfo) {
        authInfos.remove(authInfo);
    }

    public AuthInfo[] getAuthInfoList() {
        return authInfos.toArray(new AuthInfo[0]);
    }

    /** The credentials of username (at domain, when given), or null. */
    public AuthInfo findAuthInfo(String realm, String username, String domain) {
        for (AuthInfo authInfo : authInfos) {
            // The realm argument is ignored here, unlike the SDK, which matches it as well.
            if (authInfo.getUsername().equals(username) && (domain == null || authInfo.getDomain() == null
                    || domain.equals(authInfo.getDomain()))) return authInfo;
        }
        return null;
    }

    /** Registers every account that registers again. */
    public void refreshRegisters() {
        for (ProxyConfig proxyConfig : getProxyConfigList()) proxyConfig.refreshRegister();
    }

    boolean hasProxyConfig(ProxyConfig proxyConfig) {
        return proxyConfigs.contains(proxyConfig);
    }

    /** The stand-in's registrar accepts every account at once. */
    void register(ProxyConfig proxyConfig, boolean register) {
        if (register) {
            // Registration succeeds at once, and both states are reported before addProxyConfig
            // returns; the SDK reports them later, when the registrar answers.
            registrationStateChanged(proxyConfig, RegistrationState.Progress, "Registration in progress");
            registrationStateChanged(proxyConfig, RegistrationState.Ok, "Registration successful");
        } else if (proxyConfig.getState() != RegistrationState.None) {
            registrationStateChanged(proxyConfig, RegistrationState.Cleared, "Unregistration done");
        }
    }

    private void registrationStateChanged(ProxyConfig proxyConfig, RegistrationState state, String message) {
        proxyConfig.setState(state);
        for (CoreListener listener : new ArrayList<>(listeners)) {
            listener.onRegistrationStateChanged(this, proxyConfig, state, message);
        }
    }

    /** Account service (create account, login) at url. */
    public AccountCreator createAccountCreator(String url) {
        // The url is ignored here; the SDK's account creator sends its requests to that address.
        return new AccountCreator(this);
    }

    // Settings (kept in the Config)

    public boolean ipv6Enabled() {
        return config.getBool("net", "ipv6", true);
    }

    public void enableIpv6(boolean enable) {
        config.setBool("net", "ipv6", enable);
    }

    public MediaEncryption getMediaEncryption() {
        String name = config.getString("sip", "media_encryption", MediaEncryption.None.name());
        for (MediaEncryption encryption : MediaEncryption.values()) if (encryption.name().equals(name)) return encryption;
        return MediaEncryption.None;
    }

    public void setMediaEncryption(MediaEncryption encryption) {
        config.setString("sip", "media_encryption", encryption.name());
    }

    /** DTMF codes go out in the RTP stream (RFC 2833); kept in the Config ([sip] use_rfc2833, on by default). */
    public void setUseRfc2833ForDtmf(boolean use) {
        config.setBool("sip", "use_rfc2833", use);
    }

    /** DTMF codes go out as SIP INFO messages; kept in the Config ([sip] use_info). */
    public void setUseInfoForDtmf(boolean use) {
        config.setBool("sip", "use_info", use);
    }

    public PayloadType[] getAudioPayloadTypes() {
        return audioPayloadTypes.clone();
    }

    public PayloadType[] getVideoPayloadTypes() {
        return videoPayloadTypes.clone();
    }

    // Log collection: org.linphone.mediastream.Log writes into it while debug logs are enabled

    /** Turns debug logs (and so the log collection) on or off; kept in the Config ([app] debug_logs). */
    public void enableDebugLogs(boolean enable) {
        config.setBool("app", "debug_logs", enable);
    }

    public boolean debugLogsEnabled() {
        return config.getBool("app", "debug_logs", false);
    }

    /** The logs collected so far. */
    public String getLogCollectionText() {
        return logCollection.toString();
    }

    public void resetLogCollection() {
        logCollection.setLength(0);
    }

    /** Adds a line to the latest core's log collection when its debug logs are on. */
    public static void collectLog(String line) {
        Core core = current;
        if (core != null && core.debugLogsEnabled()) core.logCollection.append(line).append('\n');
    }

    // QR code camera

    public void enableQrcodeVideoPreview(boolean enable) {
        // Only sets a flag here, while the SDK starts the camera and scans its frames for QR
        // codes; reportQrcode takes the place of a code being seen.
        qrcodeVideoPreviewEnabled = enable;
    }

    /** Test hook: the camera sees a QR code; listeners hear of it while the QR preview is on. */
    public void reportQrcode(String text) {
        if (!qrcodeVideoPreviewEnabled) return;
        for (CoreListener listener : new ArrayList<>(listeners)) listener.onQrcodeFound(this, text);
    }
}
