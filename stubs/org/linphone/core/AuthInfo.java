/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */

package org.linphone.core;

/** Credentials of an account. */
public class AuthInfo {
    private final String username;
    private String password;
    private final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDomain() {
        return domain;
    }
}
