/*
 * Follows calls through the app's outgoing, incoming and in-progress screens, using the core's
 * simulated remote answer and incoming call. Devices are saved to storage before start runs, so
 * the devices list built by the main activity shows them. next takes the activity the app asked to
 * start, checks its class and builds it from the same intent. Time moves only when idle is called:
 * a zero duration runs only what is already due, while a longer one also advances the clock, which
 * the timer check needs.
 */
package org.galvator.call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.galvator.R;
import org.galvator.entities.Action;
import org.galvator.entities.Device;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.call.CallInProgressActivity;
import org.galvator.ui.call.CallIncomingActivity;
import org.galvator.ui.call.CallOutgoingActivity;
import org.galvator.ui.devices.DeviceStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.CallActionBindingBase;
import app.databinding.CallBindingImpl;
import app.databinding.CallButtonBinding;
import app.databinding.CallControlsBinding3;
import app.databinding.CallInProgressBinding;
import app.databinding.CallInProgressBinding2;
import app.databinding.ChunkCallInProgressActionsBinding;
import app.databinding.ChunkCallInProgressControlsBinding;
import app.databinding.DeviceListItemBaseBinding;
import app.databinding.IncomingCallBinding;
import app.databinding.ListFragmentBinding;
import app.main.texts.Strings;
import app.theme.ThemeEditor;

/** The call screens follow a call from the devices list or from the other side. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * Set by start; screen reads the current fragment from it, so start must run first.
     */
    private MainActivity main;

    /**
     * Calling a kept device from the list shows it; the answer opens the in-progress
     * screen (timer, the device's actions, full-screen video); an action sends its code; hang up ends
     * the call.
     */
    @Test
    public void outgoingCallGoesInProgressAndHangsUp() {
        // The third argument is the code the action sends; the DTMF checks below expect exactly
        // this code.
        ArrayList<Action> open = new ArrayList<>(Collections.singletonList(new Action("Open", "color_c", "12#")));
        // Saved before start so the list the main activity builds holds this one device.
        // ACTION_METHODS[0] sends action codes as rfc2833; the next test uses index 1.
        DeviceStorage.save(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(
                new Device("Door", "sip:door@example.org", Device.TYPES[0], Device.ACTION_METHODS[0], open))));
        start();
        // The only saved device is the first row of the list.
        DeviceListItemBaseBinding row = DataBindingUtil.getBinding(this.<ListFragmentBinding>screen().mRecycler.getChildAt(0));
        row.callButton.performClick();
        CallOutgoingActivity outgoing = next(CallOutgoingActivity.class);
        assertEquals("Door", ((CallBindingImpl) outgoing.binding).chunkCallNameAddress.nameView.getText().toString());
        CallActionBindingBase cancel = ((CallButtonBinding) ((CallBindingImpl) outgoing.binding).chunkCallOutgoingButtons).callButton;
        // The cancel button's tint must be the theme color of that key.
        assertEquals(ThemeEditor.INSTANCE.parseColorString("call_button_cancel"), cancel.iconLayout.getBackgroundTintList().getDefaultColor());
        assertEquals(Strings.get("decline_call_button"), cancel.subtitle.getText().toString());
        assertNull(cancel.icon.getContentDescription());

        Call call = core().getCurrentCall();
        call.remoteAnswer();
        // The answer both finishes the outgoing screen and starts the in-progress one, which next
        // picks up.
        assertTrue(outgoing.isFinishing());
        CallInProgressActivity inProgress = next(CallInProgressActivity.class);
        CallInProgressBinding screen = (CallInProgressBinding) inProgress.binding;
        // Captured before time advances, to compare once two seconds have passed.
        String time = screen.timer.getText().toString();
        // Android tells a shown window's views that it shows; Robolectric does not
        screen.timer.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Advancing the looper clock by two seconds lets the timer's scheduled updates run.
        idle(Duration.ofSeconds(2));
        assertNotEquals(time, screen.timer.getText().toString());
        ChunkCallInProgressActionsBinding actions = (ChunkCallInProgressActionsBinding) screen.actionsChunk;
        assertEquals("Open", actions.toolbar.subtitle.getText().toString());
        // Only one action is kept, so the second button slot is hidden.
        assertEquals(View.GONE, actions.buttons[1].getRoot().getVisibility());
        inProgress.findViewById(R.id.fullscreen_start).performClick();
        idle(Duration.ZERO);
        // Full screen makes the top part invisible rather than gone and keeps the video shown; the
        // full-screen button brings the top back.
        assertEquals(View.INVISIBLE, screen.topLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.videoView.getVisibility());
        screen.fullscreenButton.performClick();
        idle(Duration.ZERO);
        assertEquals(View.VISIBLE, screen.topLayout.getVisibility());

        // Tapping the action icon sends its code over the open call.
        actions.toolbar.icon.performClick();
        assertEquals("12#", call.getDtmfsSent());
        assertEquals(Collections.singletonList("rfc2833"), call.getDtmfCarriers());
        ((ChunkCallInProgressControlsBinding) screen.controlsChunk).hangUpButton.icon.performClick();
        // Hanging up closes the screen, and the only call made so far is logged as a success.
        assertTrue(inProgress.isFinishing());
        assertEquals(Call.Status.Success, core().getCallLogs()[0].getStatus());
    }

    /** The actions of a device kept with SIP INFO go out by SIP INFO. */
    @Test
    public void sipInfoDeviceSendsActionsBySipInfo() {
        ArrayList<Action> open = new ArrayList<>(Collections.singletonList(new Action("Open", "color_c", "12#")));
        DeviceStorage.save(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(
                new Device("Door", "sip:door@example.org", Device.TYPES[0], Device.ACTION_METHODS[1], open))));
        start();
        DeviceListItemBaseBinding row = DataBindingUtil.getBinding(this.<ListFragmentBinding>screen().mRecycler.getChildAt(0));
        row.callButton.performClick();
        next(CallOutgoingActivity.class);
        Call call = core().getCurrentCall();
        call.remoteAnswer();
        CallInProgressBinding screen = (CallInProgressBinding) next(CallInProgressActivity.class).binding;
        ((ChunkCallInProgressActionsBinding) screen.actionsChunk).toolbar.icon.performClick();
        assertEquals("12#", call.getDtmfsSent());
        assertEquals(Collections.singletonList("sip_info"), call.getDtmfCarriers());
    }

    /** An incoming call shows the caller's address; decline ends it; a second one accepted goes in progress. */
    @Test
    public void incomingCallIsDeclinedThenAccepted() {
        start();
        // No device is saved in this test; the screen is expected to show the caller's address.
        Call first = core().receiveCall("sip:visitor@example.org");
        CallIncomingActivity incoming = next(CallIncomingActivity.class);
        IncomingCallBinding screen = (IncomingCallBinding) incoming.binding;
        assertEquals("sip:visitor@example.org", screen.chunkCallNameAddress.addressView.getText().toString());
        ((CallControlsBinding3) screen.incomingButtons).declineButton.icon.performClick();
        assertTrue(incoming.isFinishing());
        assertEquals(Call.Status.Declined, first.getCallLog().getStatus());

        // A second call from the same address must open a new incoming screen.
        Call second = core().receiveCall("sip:visitor@example.org");
        incoming = next(CallIncomingActivity.class);
        ((CallControlsBinding3) ((IncomingCallBinding) incoming.binding).incomingButtons).acceptButton.icon.performClick();
        // Accepting brings the call to running media streams, then the incoming screen closes and
        // the in-progress one starts.
        assertEquals(Call.State.StreamsRunning, second.getState());
        assertTrue(incoming.isFinishing());
        next(CallInProgressActivity.class);
    }

    /** On a large screen the in-progress screen holds controls and actions in one row; a call with no device hides the actions. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreenInProgressHidesActionsWithoutDevice() {
        start();
        // Accepted on the core directly, without tapping anything on the incoming screen.
        core().receiveCall("sip:visitor@example.org").accept();
        // On sw600dp the in-progress layout binds to its large-screen variant, which holds
        // controls and actions in separate inner bindings.
        CallInProgressBinding2 screen = (CallInProgressBinding2) next(CallInProgressActivity.class).binding;
        // No device is saved in this test, so the actions container is gone while the controls
        // stay.
        assertEquals(View.GONE, screen.actionsBinding.actionsContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.controlsBinding.getRoot().getVisibility());
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ZERO);
    }

    /** The next screen the app started, which must be of the given class, brought up. */
    private static <T extends Activity> T next(Class<T> screenClass) {
        // Robolectric hands out started intents oldest first and removes each one it returns, so
        // calls made one after another walk the app's starts in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        // Built from the same intent so the screen sees whatever the app put into it; setup runs
        // it through its start-up.
        T screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        idle(Duration.ZERO);
        return screen;
    }

    private <T extends androidx.databinding.ViewDataBinding> T screen() {
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentById(R.id.content_container).getView());
    }

    private static Core core() {
        return CoreContext.instance.core;
    }

    private static void idle(Duration duration) {
        // Runs every main-looper task due within the given time, advancing the looper's clock;
        // Duration.ZERO runs only what is due now.
        shadowOf(getMainLooper()).idleFor(duration);
    }
}
