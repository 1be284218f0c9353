/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.core;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A SIP address: [display name] sip:[user@]domain[:port][;transport=udp|tcp|tls]. */
public class Address {
    private static final Pattern NAMED = Pattern.compile("^\\s*(?:\"([^\"]*)\"|([^\"<]*?))\\s*<([^<>]+)>\\s*$");
    private static final Pattern URI = Pattern.compile(
            "^(sips?):(?:([^@:;\\s<>\"]+)@)?([A-Za-z0-9](?:[A-Za-z0-9.\\-]*[A-Za-z0-9])?|\\[[0-9A-Fa-f:.]+\\])"
            + "(?::(\\d{1,5}))?((?:;[^;=\\s<>]+(?:=[^;\\s<>]*)?)*)$");

    private final String scheme;
    private final String username;
    private final String domain;
    private final int port;
    private String displayName;
    private TransportType transport = TransportType.Udp;

    private Address(String scheme, String username, String domain, int port) {
        this.scheme = scheme;
        this.username = username;
        this.domain = domain;
        this.port = port;
    }

    /** Parses a SIP address; null when the text is not one. */
    static Address parse(String text) {
        if (text == null) return null;
        String displayName = null;
        String uri = text.trim();
        Matcher named = NAMED.matcher(text);
        if (named.matches()) {
            displayName = named.group(1) != null ? named.group(1) : named.group(2);
            uri = named.group(3).trim();
        }
        Matcher m = URI.matcher(uri);
        if (!m.matches()) return null;
        int port = m.group(4) != null ? Integer.parseInt(m.group(4)) : 0;
        if (port > 65535) return null;
        Address address = new Address(m.group(1), m.group(2), m.group(3), port);
        address.displayName = displayName == null || displayName.isEmpty() ? null : displayName;
        for (String param : m.group(5).split(";")) {
            if (!param.toLowerCase(Locale.ROOT).startsWith("transport=")) continue;
            String value = param.substring("transport=".length()).toLowerCase(Locale.ROOT);
            if (value.equals("udp")) address.transport = TransportType.Udp;
            else if (value.equals("tcp")) address.transport = TransportType.Tcp;
            else if (value.equals("tls")) address.transport = TransportType.Tls;
            else return null;
        }
        return address;
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport == null ? TransportType.Udp : transport;
    }

    /** The URI alone, e.g. sip:alice@example.org:5060;transport=tcp. */
    public String asStringUriOnly() {
        StringBuilder uri = new StringBuilder(scheme).append(':');
        if (username != null) uri.append(username).append('@');
        uri.append(domain);
        if (port != 0) uri.append(':').append(port);
        if (transport != TransportType.Udp) uri.append(";transport=").append(transport.name().toLowerCase(Locale.ROOT));
        return uri.toString();
    }

    /** The URI with the display name when there is one: "Alice" <sip:alice@example.org>. */
    public String asString() {
        return displayName == null ? asStringUriOnly() : "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }

    @Override
    public String toString() {
        return asString();
    }
}
