/*
 * Builds throwaway PKCS12 key stores for the tests. It runs the running JDK's keytool as a child
 * process, loads the written file back and deletes it. The returned store is opened with PASSWORD,
 * which callers also pass to key manager factories.
 */
package org.galvator.remote;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Self-signed certificates for the tests, made by the JDK's keytool. */
final class Keys {
    /**
     * Passed to keytool as the store password, then used again to load the store and to unlock its
     * key.
     */
    static final char[] PASSWORD = "secret".toCharArray();

    /** A PKCS12 store holding one EC key, alias "key", whose certificate has this subject and (unless null) these subject alternative names, in keytool's SAN syntax. */
    static KeyStore make(String subject, String san) throws Exception {
        File file = File.createTempFile("keys", ".p12");
        // The empty temp file is removed at once so that keytool creates a new store at that path
        // instead of reading an empty file as one.
        file.delete();
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "key", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", subject, "-validity", "2",
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(PASSWORD)));
        if (san != null) {
            command.addAll(Arrays.asList("-ext", "SAN=" + san));
        }
        Process keytool = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is drained before waitFor so that a full pipe cannot stall keytool; error
        // output is merged into the same stream.
        keytool.getInputStream().readAllBytes();
        // Any exit code but 0, such as one caused by a malformed SAN argument, fails the test
        // here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        file.delete();
        return keys;
    }
}
