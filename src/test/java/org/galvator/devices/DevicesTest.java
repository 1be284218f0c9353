/*
 * Drives the devices screens of MainActivity under Robolectric the way a user does. Each test
 * launches the activity with start(), adds devices through the add form with add() and save(), and
 * then reads the shown fragment's data binding through screen() and row(). It checks texts,
 * visibilities and the call placed on CoreContext.instance.core. Clicks post their work to the
 * main looper, so nearly every click is followed by idle() before the next lookup; without it,
 * screen() would still return the previous fragment's binding. The activity field is replaced on
 * each start(), while saved devices outlive it.
 */
package org.galvator.devices;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.devices.DeviceEditFragment;
import org.galvator.ui.devices.DeviceInfoFragment;
import org.galvator.ui.devices.DevicesFragment;
import org.galvator.ui.widgets.LTextInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.AccountSetupBinding;
import app.databinding.ActionCodeBinding;
import app.databinding.DeviceActionsBinding;
import app.databinding.DeviceInfoBinding2;
import app.databinding.DeviceInfoBindingImpl;
import app.databinding.DeviceItemBindingBase;
import app.databinding.DeviceListBinding;
import app.databinding.DeviceListItemBaseBinding;
import app.databinding.ListFragmentBinding;
import app.databinding.TextInputBinding;

/** The devices list (the start screen), a device's info and the edit form. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Set by start(). Every helper reads the fragment manager and app bar of the most recently
     * started activity.
     */
    private MainActivity activity;

    /** Two devices added through the form are listed with name, address and type icon; a row's call button calls. */
    @Test
    public void listShowsAddedDevicesAndCallsOne() {
        start();
        // Before any device exists, mCounterText is visible on the list; the check after the two
        // adds expects it gone.
        assertEquals(View.VISIBLE, this.<ListFragmentBinding>screen().mCounterText.getVisibility());
        add("Door", "sip:door@example.org");
        add("Gate", "sip:gate@example.org");

        assertEquals(View.GONE, this.<ListFragmentBinding>screen().mCounterText.getVisibility());
        assertRow(0, "Door", "sip:door@example.org");
        assertRow(1, "Gate", "sip:gate@example.org");
        // Rows are read by child index of the recycler, so index 1 is the second device added. Its
        // call button places a call whose remote address is compared with the core's current call.
        row(1).callButton.performClick();
        assertEquals("sip:gate@example.org", CoreContext.instance.core.getCurrentCall().getRemoteAddress().asStringUriOnly());
    }

    /** A device's info shows its name, address, type and actions as buttons, calls it, and its edit button opens its form. */
    @Test
    public void infoListsActionsCallsAndOpensEdit() {
        start();
        add("Door", "sip:door@example.org");
        // The second device gets two actions. In its info screen the first label therefore lands
        // in includedInfo and the second in firstActionButton, and secondActionButton stays gone
        // because there is no third.
        add("Gate", "sip:gate@example.org", "Open", "Light");
        row(1).getRoot().performClick();
        DeviceItemBindingBase info = screen();
        // The info binding is cast to DeviceInfoBinding2 to reach its nested actions binding. On a
        // large screen the embedded info is a DeviceInfoBindingImpl instead, as
        // largeScreenShowsInfoBesideList shows.
        DeviceActionsBinding actions = (DeviceActionsBinding) ((DeviceInfoBinding2) info).mActionsBinding;

        assertEquals("Gate", info.nameText.getText().toString());
        assertEquals("sip:gate@example.org", info.addressText.getText().toString());
        // add() never chooses a type, so this text is the form's default type.
        assertEquals("Video intercom", info.typeText.getText().toString());
        assertEquals("Open", actions.includedInfo.labelText.getText().toString());
        assertEquals("Light", actions.firstActionButton.labelText.getText().toString());
        assertEquals(View.GONE, actions.secondActionButton.getRoot().getVisibility());
        info.callButton.performClick();
        assertEquals("sip:gate@example.org", CoreContext.instance.core.getCurrentCall().getRemoteAddress().asStringUriOnly());
        info.editButton.performClick();
        idle();
        // hintText on the edit form shows the device's name, which proves the form opened for this
        // device and not as an empty one.
        assertEquals("Gate", this.<AccountSetupBinding>screen().hintText.getText().toString());
    }

    /** The form changes a device, and deleting one of two leaves one. */
    @Test
    public void editChangesAndDeletesDevices() {
        start();
        add("Door", "sip:door@example.org");
        add("Gate", "sip:gate@example.org");
        row(0).getRoot().performClick();
        this.<DeviceItemBindingBase>screen().editButton.performClick();
        idle();
        // The name goes into the input bound as passwordInput and the address into usernameInput,
        // the same fields add() fills.
        type(this.<AccountSetupBinding>screen().passwordInput, "Front door");
        save();
        // Saving an existing device returns to its info screen, whereas saving a new one returns
        // to the list.
        assertTrue(current() instanceof DeviceInfoFragment);
        this.<DeviceItemBindingBase>screen().editButton.performClick();
        idle();
        // remoteProvButton on the edit form deletes the device being edited and goes back to the
        // list, which then holds only the other device.
        this.<AccountSetupBinding>screen().remoteProvButton.performClick();
        idle();

        assertTrue(current() instanceof DevicesFragment);
        assertEquals(1, this.<ListFragmentBinding>screen().mRecycler.getChildCount());
        assertRow(0, "Gate", "sip:gate@example.org");
    }

    /** Save refuses an empty name and an address that is no SIP address, and the input shows its error. */
    @Test
    public void saveRefusesEmptyNameAndNonSipAddress() {
        start();
        this.<ListFragmentBinding>screen().mAddButton.performClick();
        idle();
        AccountSetupBinding form = screen();
        // This is checked before typing: the address input must carry the URI input type from the
        // start.
        assertUriInput(form.usernameInput);
        type(form.usernameInput, "sip:door@example.org");
        // Only the address is filled, so save must stay on DeviceEditFragment and show the
        // required-field error under the name input.
        save();
        assertTrue(current() instanceof DeviceEditFragment);
        assertError(form.passwordInput, "This field is required");

        type(form.passwordInput, "Door");
        // A bare word and then an https URI are both refused with the same error, so a valid URI
        // alone is not enough; the address must be a sip one.
        type(form.usernameInput, "door");
        save();
        assertTrue(current() instanceof DeviceEditFragment);
        assertError(form.usernameInput, "This is not a valid address");
        type(form.usernameInput, "https://door.example.org");
        save();
        assertTrue(current() instanceof DeviceEditFragment);
        assertError(form.usernameInput, "This is not a valid address");

        type(form.usernameInput, "sip:door@example.org");
        save();
        // With both fields valid, save adds the device and returns to DevicesFragment.
        assertTrue(current() instanceof DevicesFragment);
        assertRow(0, "Door", "sip:door@example.org");
    }

    /** The devices and their actions are kept: a restarted launcher lists them again. */
    @Test
    public void devicesAreKeptAfterRestart() {
        start();
        add("Door", "sip:door@example.org", "Open");
        add("Gate", "sip:gate@example.org");
        // The second start() builds a new MainActivity. The devices and the action added before
        // must therefore come back from what was stored, not from the old activity.
        start();

        assertRow(0, "Door", "sip:door@example.org");
        assertRow(1, "Gate", "sip:gate@example.org");
        row(0).getRoot().performClick();
        DeviceItemBindingBase info = screen();
        assertEquals("Open", ((DeviceActionsBinding) ((DeviceInfoBinding2) info).mActionsBinding).includedInfo.labelText.getText().toString());
    }

    /** On a large screen the list and the selected device's info show side by side. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreenShowsInfoBesideList() {
        start();
        // With sw600dp the start screen binds DeviceListBinding, which holds the info beside the
        // list. mEmptyState is gone until a device is selected.
        assertEquals(View.GONE, this.<DeviceListBinding>screen().mEmptyState.getVisibility());
        add("Door", "sip:door@example.org", "Open");
        add("Gate", "sip:gate@example.org");
        DeviceListBinding list = screen();
        // Tapping a row keeps DevicesFragment in the container. It fills the embedded deviceInfo
        // binding instead of navigating, and it also makes mLoadingState and mEmptyState visible.
        row(0).getRoot().performClick();
        idle();

        assertTrue(current() instanceof DevicesFragment);
        assertEquals(View.VISIBLE, list.mLoadingState.getVisibility());
        assertEquals(View.VISIBLE, list.mEmptyState.getVisibility());
        assertEquals("Door", list.deviceInfo.mDevice.name);
        assertEquals("Open", ((DeviceActionsBinding) ((DeviceInfoBindingImpl) list.deviceInfo).mActionsBinding).includedInfo.labelText.getText().toString());
        // The embedded info's edit button still replaces the container with the edit form, whose
        // address input keeps the URI type.
        list.deviceInfo.editButton.performClick();
        idle();
        assertEquals("Door", this.<AccountSetupBinding>screen().hintText.getText().toString());
        assertUriInput(this.<AccountSetupBinding>screen().usernameInput);
    }

    private void start() {
        // setup() runs create, start and resume; idle() then lets the start fragment attach.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Adds a device the way a user does: the add button, the form (with one row per action), save. */
    private void add(String name, String address, String... actionLabels) {
        // Must be called while the list is the shown screen, because it reads mAddButton from the
        // current ListFragmentBinding.
        this.<ListFragmentBinding>screen().mAddButton.performClick();
        idle();
        AccountSetupBinding form = screen();
        type(form.passwordInput, name);
        type(form.usernameInput, address);
        for (String label : actionLabels) {
            // Each click of createAccountButton appends one action row to contentContainer. The
            // last child is taken as the new row, so the rows are filled in the order the labels
            // are given.
            form.createAccountButton.performClick();
            idle();
            ActionCodeBinding row = DataBindingUtil.getBinding(form.contentContainer.getChildAt(form.contentContainer.getChildCount() - 1));
            row.labelInput.setText(label);
            // Every action gets the code 1; the tests check only the labels.
            row.codeInput.setText("1");
        }
        save();
    }

    /** The app bar's right button saves the form. */
    private void save() {
        // mFooter on the app bar is the save button. The idle afterwards lets validation and
        // navigation finish, so current() then shows the result.
        activity.binding.appBarMain.mFooter.performClick();
        idle();
    }

    private void assertRow(int index, String name, String address) {
        DeviceListItemBaseBinding row = row(index);
        assertEquals(name, row.nameText.getText().toString());
        assertEquals(address, row.addressText.getText().toString());
        // The type icon must be visible and hold a drawable.
        assertEquals(View.VISIBLE, row.iconView.getVisibility());
        assertNotNull(row.iconView.getDrawable());
    }

    private DeviceListItemBaseBinding row(int index) {
        // Takes recycler children by position, so only rows that are laid out can be reached.
        return DataBindingUtil.getBinding(this.<ListFragmentBinding>screen().mRecycler.getChildAt(index));
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /**
     * The type argument is inferred from the caller. A wrong one fails with a ClassCastException
     * where the result is assigned, not inside this method.
     */
    private <T extends ViewDataBinding> T screen() {
        return DataBindingUtil.getBinding(current().getView());
    }

    private static void type(LTextInput input, String text) {
        // The first child of an LTextInput is the root of its TextInputBinding. Setting the text
        // on that binding's editText fires the EditText's text watchers.
        TextInputBinding binding = DataBindingUtil.getBinding(input.getChildAt(0));
        binding.editText.setText(text);
    }

    private static void assertError(LTextInput input, String error) {
        TextInputBinding binding = DataBindingUtil.getBinding(input.getChildAt(0));
        assertEquals(View.VISIBLE, binding.errorText.getVisibility());
        assertEquals(error, binding.errorText.getText().toString());
    }

    /** The address field takes text with the URI variation, so the keyboard can type it. */
    private static void assertUriInput(LTextInput input) {
        TextInputBinding binding = DataBindingUtil.getBinding(input.getChildAt(0));
        // The flags are combined with OR and compared with equals, so the input type must be
        // exactly text class with the URI variation; any further flag fails.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, binding.editText.getInputType());
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs everything due by then,
        // including delayed posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
