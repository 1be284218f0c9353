/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

import android.content.Context;

import java.io.File;

/** Entry point: makes the core and the plain objects the app hands it. */
public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    /** A new core; its settings are kept in "linphonerc" in the app's files dir (the paths are not used). */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        // Unlike the SDK, neither config path is read.
        return new Core(context, new File(context.getFilesDir(), "linphonerc"));
    }

    /** The address the text names, or null when it is no SIP address. */
    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        // Drops userid, ha1 and realm, which the SDK keeps.
        return new AuthInfo(username, passwd, domain);
    }
}
