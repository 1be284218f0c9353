/*
 * Holds the remote-provisioning URL as a pair of LiveData, text first and validity second, and
 * runs apply. apply reads the URL's text on the caller's thread, fetches the body on a shared
 * single-thread executor, and loads it into the core's config back on the main thread. apply
 * itself never looks at the validity flag.
 */
package org.galvator.ui.assistant.remote;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Pair;

import org.galvator.linphonecore.CoreContext;
import org.galvator.tls.OkHostnameVerifier;

/**
 * Remote provisioning: the URL (its text and validity, as the form's input writes them) and the
 * fetching and applying of the configuration found there.
 */
public class RemoteAnyAccountViewModel {
    /** Runs the downloads, one at a time, off the main thread. */
    public static final ExecutorService downloads = Executors.newSingleThreadExecutor();

    public final Pair<MutableLiveData<String>, MutableLiveData<Boolean>> url = new Pair<>(new MutableLiveData<>(), new MutableLiveData<>());

    /**
     * Downloads the configuration at the URL, then, on the main thread, hands it to the core, which
     * adds the accounts it describes, and tells done whether it was applied (false: nothing changed).
     */
    public void apply(Consumer<Boolean> done) {
        String address = url.getFirst().getValue();
        Handler mainThread = new Handler(Looper.getMainLooper());
        // The executor is static, so every instance shares it, and downloads from the URL and QR
        // screens queue behind one another.
        downloads.execute(() -> {
            String file = download(address);
            // A null body, or a loadFromString result other than 0, reports false.
            mainThread.post(() -> done.accept(file != null && CoreContext.instance.core.getConfig().loadFromString(file) == 0));
        });
    }

    /**
     * The body found at an https address, its host checked by OkHostnameVerifier; null when the address is
     * not https, the host is refused or the download fails.
     */
    private static String download(String address) {
        try {
            URLConnection connection = new URL(address).openConnection();
            // openConnection does not connect yet, so an http, file or other non-https address is
            // refused before any traffic.
            if (!(connection instanceof HttpsURLConnection)) {
                return null;
            }
            ((HttpsURLConnection) connection).setHostnameVerifier(OkHostnameVerifier.INSTANCE);
            // An HTTP error status makes getInputStream throw an IOException, which ends in null
            // like any other failure.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop. The whole body
                // is kept in memory and decoded as UTF-8.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        }
    }
}
