/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */

package org.linphone.core;

/** Told by the core, synchronously on the calling thread, of what happens in it. */
public interface CoreListener {
    default void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    default void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
    }

    default void onCallLogUpdated(Core core, CallLog callLog) {
    }

    default void onQrcodeFound(Core core, String result) {
    }
}
