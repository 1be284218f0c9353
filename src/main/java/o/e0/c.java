package o.e0;

import java.util.regex.Pattern;

/**
 * Shared TLS helpers of the hostname verifier (o.e0.l.d).
 */
public final class c {
    /**
     * Matches a host written as an IPv6 (has a colon) or IPv4 (digits and dots) address rather than a name.
     */
    public static final Pattern q = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
}
