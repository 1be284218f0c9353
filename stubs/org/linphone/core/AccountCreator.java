/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

/**
 * The account service behind "create account" and "login". The stand-in service is the core itself:
 * it checks the inputs and remembers the accounts created through it; it signs no one in for real.
 */
public class AccountCreator {
    public enum Status {
        MissingArguments, AccountCreated, AccountExist, AccountNotExist, RequestOk, RequestFailed
    }

    private final Core core;
    private String username;
    private String password;
    private String email;

    AccountCreator(Core core) {
        this.core = core;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Creates the account: MissingArguments without a username, password or well-formed email; AccountExist when taken. */
    public Status createAccount() {
        // Answers at once from the in-memory map; the Linphone SDK's AccountCreator sends the
        // request to a server, returns RequestOk when it was sent, and reports the outcome later
        // to its listener.
        if (isEmpty(username) || isEmpty(password) || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Status.MissingArguments;
        }
        if (core.serviceAccounts.containsKey(username)) return Status.AccountExist;
        core.serviceAccounts.put(username, password);
        return Status.AccountCreated;
    }

    /** Logs in: RequestOk when the account exists with this password, AccountNotExist or RequestFailed otherwise. */
    public Status loginAccount() {
        if (isEmpty(username) || isEmpty(password)) return Status.MissingArguments;
        String known = core.serviceAccounts.get(username);
        if (known == null) return Status.AccountNotExist;
        return known.equals(password) ? Status.RequestOk : Status.RequestFailed;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
