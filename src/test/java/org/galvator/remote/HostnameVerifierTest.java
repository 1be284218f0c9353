/*
 * Checks OkHostnameVerifier.INSTANCE.verify against two certificates made once per class by
 * Keys.make. One has DNS and IP subject alternative names plus a common name that none of them
 * repeats; the other has only a common name. Each test passes a host string and asserts whether
 * the certificate names it, covering IP against DNS entries, letter case, wildcards, trailing dots
 * and the common name.
 */
package org.galvator.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.cert.X509Certificate;

import org.galvator.tls.OkHostnameVerifier;

import org.junit.BeforeClass;
import org.junit.Test;

/** OkHostnameVerifier accepts a host only when a subject alternative name of the certificate matches it. */
public class HostnameVerifierTest {
    /** CN=cn.example.com with DNS and IP names. */
    private static X509Certificate named;
    /** CN=localhost and no subject alternative names. */
    private static X509Certificate unnamed;

    /**
     * Runs keytool once for all tests. The static certificates are shared by every test and only
     * read.
     */
    @BeforeClass
    public static void makeCertificates() throws Exception {
        named = (X509Certificate) Keys.make("CN=cn.example.com",
                "dns:www.example.com,dns:*.wild.example.org,dns:127.0.0.2,ip:127.0.0.1,ip:fe80::1").getCertificate("key");
        unnamed = (X509Certificate) Keys.make("CN=localhost", null).getCertificate("key");
    }

    @Test
    public void ipAddressesMatchOnlyIpNames() {
        assertTrue(OkHostnameVerifier.INSTANCE.verify("127.0.0.1", named));
        // in the form the certificate's provider writes it, whatever the case
        assertTrue(OkHostnameVerifier.INSTANCE.verify(OkHostnameVerifier.getSubjectAltNames(named, 7).get(1).toUpperCase(), named));
        assertFalse(OkHostnameVerifier.INSTANCE.verify("127.0.0.3", named));
        // held only as a DNS name
        assertFalse(OkHostnameVerifier.INSTANCE.verify("127.0.0.2", named));
    }

    @Test
    public void dnsNamesMatchWholeIgnoringCase() {
        assertTrue(OkHostnameVerifier.INSTANCE.verify("www.example.com", named));
        assertTrue(OkHostnameVerifier.INSTANCE.verify("WWW.Example.COM", named));
        assertFalse(OkHostnameVerifier.INSTANCE.verify("example.com", named));
        // A listed name followed by more labels is refused, so the whole name must match, not a
        // prefix.
        assertFalse(OkHostnameVerifier.INSTANCE.verify("www.example.com.evil.org", named));
    }

    @Test
    public void wildcardStandsForOneLabel() {
        assertTrue(OkHostnameVerifier.INSTANCE.verify("a.wild.example.org", named));
        // The wildcard covers exactly one label: two labels fail, and so does none.
        assertFalse(OkHostnameVerifier.INSTANCE.verify("a.b.wild.example.org", named));
        assertFalse(OkHostnameVerifier.INSTANCE.verify("wild.example.org", named));
    }

    @Test
    public void oneTrailingDotIsIgnored() {
        assertTrue(OkHostnameVerifier.INSTANCE.verify("www.example.com.", named));
        assertTrue(OkHostnameVerifier.INSTANCE.verify("a.wild.example.org.", named));
        // Only one trailing dot is dropped; two leave an empty label and fail.
        assertFalse(OkHostnameVerifier.INSTANCE.verify("www.example.com..", named));
    }

    @Test
    public void commonNameIsNeverUsed() {
        assertFalse(OkHostnameVerifier.INSTANCE.verify("localhost", unnamed));
        assertFalse(OkHostnameVerifier.INSTANCE.verify("cn.example.com", named));
    }
}
