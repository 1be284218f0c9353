package org.galvator.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.cert.X509Certificate;

import o.e0.l.d;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 20: o.e0.l.d accepts a host only when a subject alternative name of the certificate matches it. */
public class HostnameVerifierTest {
    /** CN=cn.example.com with DNS and IP names. */
    private static X509Certificate named;
    /** CN=localhost and no subject alternative names. */
    private static X509Certificate unnamed;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        named = (X509Certificate) Keys.make("CN=cn.example.com",
                "dns:www.example.com,dns:*.wild.example.org,dns:127.0.0.2,ip:127.0.0.1,ip:fe80::1").getCertificate("key");
        unnamed = (X509Certificate) Keys.make("CN=localhost", null).getCertificate("key");
    }

    @Test
    public void ipAddressesMatchOnlyIpNames() {
        assertTrue(d.a.c("127.0.0.1", named));
        // in the form the certificate's provider writes it, whatever the case
        assertTrue(d.a.c(d.b(named, 7).get(1).toUpperCase(), named));
        assertFalse(d.a.c("127.0.0.3", named));
        // held only as a DNS name
        assertFalse(d.a.c("127.0.0.2", named));
    }

    @Test
    public void dnsNamesMatchWholeIgnoringCase() {
        assertTrue(d.a.c("www.example.com", named));
        assertTrue(d.a.c("WWW.Example.COM", named));
        assertFalse(d.a.c("example.com", named));
        assertFalse(d.a.c("www.example.com.evil.org", named));
    }

    @Test
    public void wildcardStandsForOneLabel() {
        assertTrue(d.a.c("a.wild.example.org", named));
        assertFalse(d.a.c("a.b.wild.example.org", named));
        assertFalse(d.a.c("wild.example.org", named));
    }

    @Test
    public void oneTrailingDotIsIgnored() {
        assertTrue(d.a.c("www.example.com.", named));
        assertTrue(d.a.c("a.wild.example.org.", named));
        assertFalse(d.a.c("www.example.com..", named));
    }

    @Test
    public void commonNameIsNeverUsed() {
        assertFalse(d.a.c("localhost", unnamed));
        assertFalse(d.a.c("cn.example.com", named));
    }
}
