/*
 * Decides whether a TLS peer certificate covers a requested host, using only its subject
 * alternative names. The SSLSession overload takes the peer's leaf certificate and passes it to
 * the certificate overload. That overload chooses IP or DNS matching by the shape of the target
 * and asks getSubjectAltNames for the entries of that type. No state is kept between calls.
 */
package org.galvator.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Checks a hostname only against the subject alternative names of the peer's first certificate.
 * There is no fallback to the subject common name.
 */
public final class OkHostnameVerifier implements HostnameVerifier {
    /**
     * Holds no state, so this one instance can serve every connection.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    /**
     * Matches a host written as an IPv6 (has a colon) or IPv4 (digits and dots) address rather than a name.
     */
    private static final Pattern VERIFY_AS_IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Returns the IP address (type 7) names followed by the DNS (type 2) names of the certificate.
     */
    public static List<String> allSubjectAltNames(X509Certificate x509Certificate) {
        // IP entries come first in the combined list, before the DNS names.
        List<String> ipAddresses = getSubjectAltNames(x509Certificate, 7);
        List<String> dnsNames = getSubjectAltNames(x509Certificate, 2);
        ArrayList<String> result = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        result.addAll(ipAddresses);
        result.addAll(dnsNames);
        return result;
    }

    /**
     * Returns the values of SAN entries whose type equals n. When the certificate has no SANs or
     * they fail to parse, it returns an immutable empty list, so callers must not add to the
     * result.
     */
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int n) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // getSubjectAlternativeNames returns null, not an empty collection, when the
            // certificate has no SAN extension.
            Collection<List<?>> collection = x509Certificate.getSubjectAlternativeNames();
            if (collection == null) {
                return Collections.emptyList();
            }
            for (List<?> list : collection) {
                // Each entry is a [type, value] list. Shorter or null entries are skipped rather
                // than failing the whole certificate.
                if (list == null || list.size() < 2) continue;
                Integer integer = (Integer)list.get(0);
                if (integer == null || integer.intValue() != n) continue;
                // For types 2 and 7 the X509Certificate API gives the value as a String, and this
                // cast is reached only after the type has matched n.
                String name = (String)list.get(1);
                if (name != null) {
                    result.add(name);
                }
            }
            return result;
        }
        catch (CertificateParsingException certificateParsingException) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns true as soon as one SAN entry of the chosen type fits. The target is lowercased only
     * in a local variable, so the caller's string is unchanged.
     */
    public boolean verify(String target, X509Certificate cert) {
        // A target matching VERIFY_AS_IP_ADDRESS is compared only with IP address names (type 7), and DNS
        // names are never tried for it. Any other target is compared only with DNS names (type 2).
        // The IP comparison ignores case, which matters for IPv6 hex digits.
        if (VERIFY_AS_IP_ADDRESS.matcher(target).matches()) {
            List<String> ipAddresses = getSubjectAltNames(cert, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; ++i) {
                if (!target.equalsIgnoreCase(ipAddresses.get(i))) continue;
                return true;
            }
        } else {
            // Locale.US keeps the lowercasing independent of the default locale. For example, a
            // Turkish locale would turn "I" into a dotless i.
            target = target.toLowerCase(Locale.US);
            for (String pattern : getSubjectAltNames(cert, 2)) {
                boolean valid;
                // Empty names, names with a leading dot and names ending in two dots are rejected
                // on either side before any comparison, so such a certificate entry never matches.
                if (target != null && target.length() != 0 && !target.startsWith(".") && !target.endsWith("..")
                        && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                    String targetDotted;
                    // Both sides end with exactly one dot, so "example.com" and "example.com."
                    // compare equal.
                    if (!target.endsWith(".")) {
                        targetDotted = target + ".";
                    } else {
                        targetDotted = target;
                    }
                    if (!pattern.endsWith(".")) {
                        pattern = pattern + ".";
                    }
                    pattern = pattern.toLowerCase(Locale.US);
                    // Without a star the dotted forms must be equal. For example, target
                    // "Example.com" becomes "example.com.", which matches pattern "EXAMPLE.COM"
                    // once that is dotted and lowercased.
                    if (!pattern.contains("*")) {
                        valid = targetDotted.equals(pattern);
                    } else if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1 && targetDotted.length() >= pattern.length() && !"*.".equals(pattern)) {
                        String suffix = pattern.substring(1);
                        if (targetDotted.endsWith(suffix)) {
                            // wildcardSuffixDot is the index of the dot that starts the suffix;
                            // everything before it is what the star stands for.
                            int wildcardSuffixDot = targetDotted.length() - suffix.length();
                            if (wildcardSuffixDot > 0) {
                                // the wildcard may only stand for a single label
                                valid = targetDotted.lastIndexOf('.', wildcardSuffixDot - 1) == -1;
                            } else {
                                valid = true;
                            }
                        } else {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                if (valid) {
                    return true;
                }
            }
        }
        // Reached when no entry of the chosen type matched, including when the certificate has
        // none.
        return false;
    }

    @Override
    public boolean verify(String target, SSLSession session) {
        try {
            // Only the leaf certificate is checked. Any SSLException, including an unverified
            // peer, yields false. The cast assumes an X.509 leaf, and any other type throws
            // ClassCastException instead of returning false.
            return this.verify(target, (X509Certificate)session.getPeerCertificates()[0]);
        }
        catch (SSLException e) {
            return false;
        }
    }
}
