/*
 * Exercises remote provisioning end to end under Robolectric. Before each test, startServer()
 * starts a loopback HTTPS server that serves FILE at /x and swaps the JVM's default HTTPS socket
 * factory for one that trusts the test certificate; stopServer() puts the saved factory back. Each
 * test walks the side menu and assistant to the URL or QR screen, triggers a download, and checks
 * the accounts and auth info that reach the core. awaitDownload() joins the background download
 * and then runs its main-thread results, so assertions after it see the final state.
 */
package org.galvator.remote;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import app.databinding.RemoteAnyAccountBinding;
import app.databinding.TextInputBinding;
import app.main.texts.Strings;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.account.AccountFragment;
import org.galvator.ui.assistant.remote.RemoteAnyAccountViewModel;
import org.galvator.ui.assistant.remote.RemoteUrlFragment;
import org.galvator.ui.widgets.LTextInput;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.linphone.core.ProxyConfig;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Remote provisioning from a URL or a QR code, fetched from an HTTPS server on this machine whose certificate names localhost. */
@RunWith(RobolectricTestRunner.class)
public class RemoteProvisioningTest {
    /**
     * One proxy section and one auth section. The tests expect exactly this identity, user,
     * password and domain back from the core.
     */
    private static final String FILE = "[proxy_0]\nreg_identity=sip:alice@example.org\nreg_proxy=sip:example.org\n"
            + "[auth_info_0]\nusername=alice\npasswd=secret\ndomain=example.org\n";
    /**
     * Static, so keytool runs once per class and every test reuses the store.
     */
    private static KeyStore keys;

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Core core = CoreContext.instance.core;
    /**
     * Captured before startServer() replaces the default factory, so that stopServer() can restore
     * the JVM-wide default.
     */
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;

    @Before
    public void startServer() throws Exception {
        if (keys == null) {
            keys = Keys.make("CN=localhost", "dns:localhost");
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, Keys.PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store also serves as the trust store, so the client trusts exactly the
        // certificate the server presents.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 takes a free port on loopback; url() reads the port actually chosen.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/x", exchange -> {
            byte[] body = FILE.getBytes(StandardCharsets.UTF_8);
            // The content length is declared up front, so the whole body is written before close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
    }

    @Test
    public void applyingTheUrlAddsTheAccount() throws Exception {
        RemoteAnyAccountBinding form = openRemote(true);
        // The certificate names localhost, so this host passes hostname verification and the
        // download succeeds.
        type(form.inputField, url("localhost"));
        form.actionButton.performClick();
        awaitDownload();
        ProxyConfig account = core.getProxyConfigList()[0];
        assertEquals("sip:alice@example.org", account.getIdentityAddress().asStringUriOnly());
        assertEquals("secret", core.findAuthInfo(null, "alice", "example.org").getPassword());
        assertTrue(current() instanceof AccountFragment);
    }

    /** A host the certificate does not name is refused; an invalid URL shows its error and is not fetched. */
    @Test
    public void refusedHostOrInvalidUrlAddsNothing() throws Exception {
        RemoteAnyAccountBinding form = openRemote(true);
        type(form.inputField, url("127.0.0.1"));
        form.actionButton.performClick();
        awaitDownload();
        assertEquals(Strings.get("assistant_remote_prov_failed"), ShadowToast.getTextOfLatestToast());

        // A non-https URI shows the invalid-URI error as soon as it is typed. Clicking then must
        // not fetch anything, so the toast count stays 1 and no account is added.
        type(form.inputField, "sip:provisioning@localhost");
        TextInputBinding input = DataBindingUtil.getBinding(form.inputField.getChildAt(0));
        assertEquals(View.VISIBLE, input.errorText.getVisibility());
        assertEquals(Strings.get("input_invalid_uri"), input.errorText.getText().toString());
        form.actionButton.performClick();
        awaitDownload();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, core.getProxyConfigList().length);
        assertTrue(current() instanceof RemoteUrlFragment);
    }

    /** A code the camera reports while the QR screen shows is the URL; the camera stops looking once it is left. */
    @Test
    public void qrCodeProvisionsTheSameWay() throws Exception {
        openRemote(false);
        // reportQrcode plays the camera finding a code while the QR screen shows, and the code is
        // taken as the URL.
        core.reportQrcode(url("localhost"));
        awaitDownload();
        assertEquals(1, core.getProxyConfigList().length);
        assertTrue(current() instanceof AccountFragment);

        // The screen has already moved on to AccountFragment, so a second report must be ignored
        // and the account count stays 1.
        core.reportQrcode(url("localhost"));
        awaitDownload();
        assertEquals(1, core.getProxyConfigList().length);
    }

    /** From the start: the side menu's assistant, its remote choice, then the URL (or QR) choice. */
    private <T extends ViewDataBinding> T openRemote(boolean fromUrl) {
        shadowOf(getMainLooper()).idle();
        activity.binding.appBarMain.mMenuButton.performClick();
        // tap() finds entries by their shown text from Strings, so these keys must match the
        // labels in the UI.
        tap(activity.findViewById(R.id.side_menu), "menu_assistant");
        tap(current().getView(), "assistant_remote_prov");
        tap(current().getView(), fromUrl ? "assistant_remote_url" : "assistant_remote_qr");
        return DataBindingUtil.getBinding(current().getView());
    }

    /** Taps the row or button in {@code root} that shows the text of {@code key}. */
    private static void tap(View root, String key) {
        ArrayList<View> shown = new ArrayList<>();
        root.findViewsWithText(shown, Strings.get(key), View.FIND_VIEWS_WITH_TEXT);
        View view = shown.get(0);
        // Climbs from the view showing the text to the nearest ancestor with a click listener,
        // because the text itself may not be clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String url(String host) {
        return "https://" + host + ":" + server.getAddress().getPort() + "/x";
    }

    /** Waits for the download begun before, then runs what it posted to the main thread. */
    private static void awaitDownload() throws Exception {
        // The empty task's result comes back only once the executor reaches it. With downloads
        // running tasks in order, the earlier download is finished by then; 10 seconds bounds the
        // wait.
        RemoteAnyAccountViewModel.downloads.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static void type(LTextInput input, String text) {
        TextInputBinding binding = DataBindingUtil.getBinding(input.getChildAt(0));
        binding.editText.setText(text);
    }
}
