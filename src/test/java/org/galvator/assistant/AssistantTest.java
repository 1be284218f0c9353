/*
 * Drives the account and assistant screens of a freshly set-up main activity through the side
 * menu, tapping them the way a user does, and checks the results on screen and in the calling
 * core. Helpers find views by the shown text of a string key, type into text fields through their
 * inner edit text, and read the current fragment from the content container. The main looper is
 * idled after each tap, so navigation has finished before the next check. JUnit makes a new
 * instance for each test, so each one starts from a new activity.
 */
package org.galvator.assistant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.CreateAccountBaseBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.FormBindingBase;
import app.databinding.LoginFormBindingBase;
import app.databinding.SegmentedControlBinding;
import app.databinding.TextInputBinding;
import app.main.texts.Strings;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.account.AccountFragment;
import org.galvator.ui.assistant.CreateAccountFragment;
import org.galvator.ui.assistant.LoginFragment;
import org.galvator.ui.assistant.SipLoginFragment;
import org.galvator.ui.assistant.remote.RemoteRootFragment;
import org.galvator.ui.widgets.LTextInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountCreator;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account screen and the assistant, reached from the start as the side menu does. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Read only after the activity above is set up, because field initializers run in declaration
     * order.
     */
    private final Core core = CoreContext.instance.core;

    /** The welcome's four choices open their screens. */
    @Test
    public void welcomeChoicesOpenTheirScreens() {
        open("menu_assistant");
        // choose goes back to the welcome screen after each check, so every choice is tapped from
        // the same place.
        choose("assistant_create_galvator_account", CreateAccountFragment.class);
        choose("assistant_use_galvator_account", LoginFragment.class);
        choose("assistant_use_sip_account", SipLoginFragment.class);
        choose("assistant_remote_prov", RemoteRootFragment.class);
    }

    /** An empty username shows its error and adds nothing. */
    @Test
    public void sipLoginWithEmptyUsernameAddsNothing() {
        FormBindingBase form = openSipLogin();
        type(form.domainInput, "example.org");
        type(form.passwordInput, "secret");
        form.loginButton.performClick();
        // The widget inflates its layout as its first child, and that child's binding holds the
        // error line and the edit text.
        TextInputBinding username = DataBindingUtil.getBinding(form.usernameInput.getChildAt(0));
        assertEquals(View.VISIBLE, username.errorText.getVisibility());
        assertEquals(Strings.get("input_mandatory"), username.errorText.getText().toString());
        // No proxy configuration means no account was added; the screen has not moved on either.
        assertEquals(0, core.getProxyConfigList().length);
        assertTrue(current() instanceof SipLoginFragment);
    }

    /** A filled form adds the account with the chosen transport; it registers and the account screen shows it. */
    @Test
    public void sipLoginAddsAccountAndShowsIt() {
        FormBindingBase form = openSipLogin();
        form.moreSettingsButton.performClick();
        // Idled so the work posted by the click has run before the revealed settings are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.transportControl.getVisibility());
        TextInputBinding proxy = DataBindingUtil.getBinding(form.proxyInput.getChildAt(0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, proxy.editText.getInputType());
        SegmentedControlBinding transport = DataBindingUtil.getBinding(form.transportControl.getChildAt(0));
        // The second segment is the choice that gives transport=tcp in the server address checked
        // below.
        transport.secondSegment.performClick();
        type(form.registerExpirationInput, "600");
        login(form);

        ProxyConfig account = core.getProxyConfigList()[0];
        assertEquals("sip:alice@example.org", account.getIdentityAddress().asStringUriOnly());
        assertEquals("sip:example.org;transport=tcp", account.getServerAddr());
        assertEquals(600, account.getExpires());
        assertEquals(RegistrationState.Ok, account.getState());
        // Looked up with no realm, by the username and domain typed into the form.
        assertEquals("secret", core.findAuthInfo(null, "alice", "example.org").getPassword());
        // The account screen's root binds as dialog buttons, and its title shows the identity
        // address.
        DialogButtonsBinding screen = DataBindingUtil.getBinding(current().getView());
        assertEquals("sip:alice@example.org", screen.titleView.getText().toString());
        assertActions(screen, View.VISIBLE);
        // Hidden because this account is the default; the message test makes another account the
        // default to show it.
        assertEquals(View.GONE, screen.messageView.getVisibility());
    }

    /** Refresh, disconnect and delete act on the core; the actions hide without an account. */
    @Test
    public void accountActionsActOnTheCore() {
        login(openSipLogin());
        DialogButtonsBinding screen = DataBindingUtil.getBinding(current().getView());
        ProxyConfig account = core.getProxyConfigList()[0];
        List<RegistrationState> states = new ArrayList<>();
        // Added after login, so only the state changes caused by the buttons below are recorded.
        core.addListener(new CoreListenerStub() {
            @Override
            public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
                states.add(state);
            }
        });
        // On this screen the close button re-registers the account, so the list must be exactly
        // Progress then Ok.
        screen.closeButton.performClick();
        assertEquals(Arrays.asList(RegistrationState.Progress, RegistrationState.Ok), states);
        // The neutral button unregisters the same account, leaving it Cleared.
        screen.neutralButton.performClick();
        assertEquals(RegistrationState.Cleared, account.getState());

        // The negative button deletes the account and its credentials. After the idle, the screen
        // hides all four actions because no account is left.
        screen.negativeButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, core.getProxyConfigList().length);
        assertEquals(0, core.getAuthInfoList().length);
        assertActions(screen, View.GONE);
    }

    /** The message shows only while the default account is another one. */
    @Test
    public void accountMessageShowsAnotherDefault() {
        login(openSipLogin());
        ProxyConfig other = core.createProxyConfig();
        other.setIdentityAddress(Factory.instance().createAddress("sip:bob@example.org"));
        core.addProxyConfig(other);
        // Another account becomes the default, and the account screen is then opened again from
        // the menu so it is built against the new default.
        core.setDefaultProxyConfig(other);
        DialogButtonsBinding screen = open("menu_account");
        assertEquals(View.VISIBLE, screen.messageView.getVisibility());
        // The message names the default account's address, which here is the second account.
        assertTrue(screen.messageView.getText().toString().contains("sip:bob@example.org"));
    }

    /** Change password, then the SIP form again as the default account: it stays the default, first and shown. */
    @Test
    public void changePasswordKeepsTheDefault() {
        login(openSipLogin());
        ProxyConfig alice = core.getDefaultProxyConfig();
        FormBindingBase form = openSipLogin();
        type(form.usernameInput, "bob");
        type(form.domainInput, "example.net");
        type(form.passwordInput, "secret");
        // No idle here: open begins by idling the main looper, so the work posted by this click
        // runs before the menu is used.
        form.loginButton.performClick();
        DialogButtonsBinding screen = open("menu_account");
        // The positive button leads back to the SIP form, which is used here to change the
        // password.
        screen.positiveButton.performClick();
        shadowOf(getMainLooper()).idle();
        form = DataBindingUtil.getBinding(current().getView());
        // The identity matches the existing default account; only the password differs.
        type(form.usernameInput, "alice");
        type(form.domainInput, "example.org");
        type(form.passwordInput, "changed");
        form.loginButton.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(alice, core.getDefaultProxyConfig());
        assertEquals("changed", core.findAuthInfo(null, "alice", "example.org").getPassword());
        screen = DataBindingUtil.getBinding(current().getView());
        assertEquals("sip:alice@example.org", screen.titleView.getText().toString());
        assertActions(screen, View.VISIBLE);
    }

    /** A confirmation that differs from the password is refused; a matching one creates the account. */
    @Test
    public void createAccountNeedsMatchingConfirmation() {
        CreateAccountBaseBinding form = open("menu_assistant", "assistant_create_galvator_account");
        type(form.usernameInput, "alice");
        type(form.emailInput, "alice@example.org");
        type(form.passwordInput, "secret");
        // Differs from the password only in case, which is enough for it to be refused.
        type(form.passwordConfirmationInput, "Secret");
        form.createAccountButton.performClick();
        assertNull(ShadowToast.getLatestToast());
        // Asked of the account service directly: no account was made.
        assertEquals(AccountCreator.Status.AccountNotExist, serviceLogin("alice", "secret"));

        type(form.passwordConfirmationInput, "secret");
        form.createAccountButton.performClick();
        assertEquals(Strings.get("account_creator_AccountCreated"), ShadowToast.getTextOfLatestToast());
        assertEquals(AccountCreator.Status.RequestOk, serviceLogin("alice", "secret"));
    }

    /** A filled login form reaches the account service, whose answer shows. */
    @Test
    public void loginReachesTheAccountService() {
        // The account is created on the service directly, without the form, so the form only has
        // to log in.
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername("alice");
        creator.setPassword("secret");
        creator.setEmail("alice@example.org");
        creator.createAccount();
        LoginFormBindingBase form = open("menu_assistant", "assistant_use_galvator_account");
        type(form.usernameInput, "alice");
        form.loginButton.performClick();
        // An empty password stops the login before any answer is shown.
        assertNull(ShadowToast.getLatestToast());
        type(form.passwordInput, "secret");
        form.loginButton.performClick();
        assertEquals(Strings.get("account_creator_RequestOk"), ShadowToast.getTextOfLatestToast());
    }

    /** From the start: taps the side menu's row {@code row}, then the {@code choices} of the screens it leads to. */
    private <T extends ViewDataBinding> T open(String row, String... choices) {
        // Idles first so that work left by the previous step has finished before the menu button
        // is pressed.
        shadowOf(getMainLooper()).idle();
        activity.binding.appBarMain.mMenuButton.performClick();
        tap(activity.findViewById(R.id.side_menu), row);
        for (String choice : choices) {
            tap(current().getView(), choice);
        }
        // T is chosen by the caller's assignment; a screen with another binding type fails there
        // with a ClassCastException.
        return DataBindingUtil.getBinding(current().getView());
    }

    private FormBindingBase openSipLogin() {
        return open("menu_assistant", "assistant_use_sip_account");
    }

    private void login(FormBindingBase form) {
        type(form.usernameInput, "alice");
        type(form.domainInput, "example.org");
        type(form.passwordInput, "secret");
        form.loginButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Every caller relies on this: a successful login lands on the account screen.
        assertTrue(current() instanceof AccountFragment);
    }

    /** Taps a choice of the welcome screen, checks the screen it opens and goes back. */
    private void choose(String choice, Class<? extends Fragment> screen) {
        tap(current().getView(), choice);
        assertTrue(screen.isInstance(current()));
        // Popped at once so the next choice is tapped on the welcome screen again.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    /** Taps the row or button in {@code root} that shows the text of {@code key}. */
    private static void tap(View root, String key) {
        ArrayList<View> shown = new ArrayList<>();
        // Android matches any view whose text contains the string, ignoring case. The first match
        // in tree order is used, and if nothing matches, get(0) throws.
        root.findViewsWithText(shown, Strings.get(key), View.FIND_VIEWS_WITH_TEXT);
        View view = shown.get(0);
        // The matched label may sit inside the clickable row, so the walk climbs through ancestors
        // until one has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static void type(LTextInput input, String text) {
        // The widget's inner layout is its first child. Setting the edit text's text fires the
        // widget's change listener, so validation runs as if the text were typed.
        TextInputBinding binding = DataBindingUtil.getBinding(input.getChildAt(0));
        binding.editText.setText(text);
    }

    private static void assertActions(DialogButtonsBinding screen, int visibility) {
        assertEquals(visibility, screen.positiveButton.getVisibility());
        assertEquals(visibility, screen.closeButton.getVisibility());
        assertEquals(visibility, screen.negativeButton.getVisibility());
        assertEquals(visibility, screen.neutralButton.getVisibility());
    }

    /**
     * Asks the service, with a fresh creator and without the UI, whether these credentials log in,
     * and returns the status for comparison.
     */
    private AccountCreator.Status serviceLogin(String username, String password) {
        AccountCreator creator = core.createAccountCreator(null);
        creator.setUsername(username);
        creator.setPassword(password);
        return creator.loginAccount();
    }
}
