/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

/** SIP transport of an address. */
public enum TransportType {
    /**
     * No Dtls, which the SDK's TransportType has.
     */
    Udp, Tcp, Tls
}
