/*
 * Checks the call history screen under Robolectric against call logs made on
 * CoreContext.instance.core. startAndCall() saves one device and produces three calls,
 * openHistory() switches to the history tab and returns its list binding, and row() reads a row's
 * binding by adapter position. Rows come newest first: position 0 is the outgoing call, 1 the
 * recorded call and 2 the missed call from the saved device. The tall-screen qualifier keeps all
 * three rows laid out, which row() needs because it goes through findViewHolderForAdapterPosition.
 */
package org.galvator.history;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.galvator.R;
import org.galvator.entities.Device;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.devices.DeviceStorage;
import org.galvator.ui.player.PlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.linphone.core.CallLog;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.databinding.CallControlsBinding;
import app.databinding.FloatingActionButtonBinding;
import app.databinding.HistoryPlayerBinding;
import app.databinding.ListBinding;

/** A tall phone screen, so that three rows show without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class HistoryTest {
    private MainActivity activity;

    /** Starts the app; the door is a saved device. Then three calls: first missed, second recorded, third declined. */
    private void startAndCall() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The device is saved after the activity starts and before the calls. The call from its
        // address therefore shows the device's name, while the other two addresses match no saved
        // device.
        DeviceStorage.save(CoreContext.instance.context, new ArrayList<>(List.of(
                new Device("Door", "sip:door@example.org", Device.TYPES[1], Device.ACTION_METHODS[2], new ArrayList<>()))));
        Core core = CoreContext.instance.core;
        // An incoming call ended by the remote side before it is answered leaves a missed call
        // log.
        core.receiveCall("sip:door@example.org").remoteTerminate();
        Call second = core.receiveCall("sip:gate@example.org");
        second.accept();
        // Recording starts after accept, so this log gets a record file. That file appears as the
        // play button on row 1 and feeds the player test.
        second.startRecording();
        second.terminate();
        // An outgoing call, made last, so it becomes row 0.
        core.invite("sip:porch@example.org").remoteTerminate();
        shadowOf(getMainLooper()).idle();
    }

    private ListBinding openHistory() {
        activity.findViewById(R.id.tabbar_history).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.content_container).getView());
    }

    private static FloatingActionButtonBinding row(ListBinding history, int position) {
        // Returns null for a position that is not laid out, and the getBinding call then fails.
        return DataBindingUtil.getBinding(history.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The history lists the calls newest first, with date, address, device, new tag and media. */
    @Test
    public void historyShowsCallsNewestFirst() {
        startAndCall();
        // The logs are taken before the history opens. The loop pairs logs[i] with row i, so the
        // core is expected to return them in the same newest-first order.
        CallLog[] logs = CoreContext.instance.core.getCallLogs();
        ListBinding history = openHistory();
        assertEquals(3, history.recyclerView.getAdapter().getItemCount());
        String[] addresses = {"sip:porch@example.org", "sip:gate@example.org", "sip:door@example.org"};
        String[] devices = {"Unregistered device", "Unregistered device", "Door"};
        for (int i = 0; i < 3; i++) {
            FloatingActionButtonBinding row = row(history, i);
            assertEquals(addresses[i], row.firstText.getText().toString());
            assertEquals(devices[i], row.labelText.getText().toString());
            // getStartDate is in seconds and Date wants milliseconds, hence the factor 1000. The
            // text must match the default locale's short date and time.
            assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(logs[i].getStartDate() * 1000)),
                    row.thirdText.getText().toString());
            assertEquals(View.VISIBLE, row.statusText.getVisibility());
            // Only the recorded call at position 1 shows playButton; the other rows show valueText
            // in its place.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.playButton.getVisibility());
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, row.valueText.getVisibility());
        }
        // secondText shows for the outgoing call at position 0 and is gone for the incoming one at
        // position 1.
        assertEquals(View.VISIBLE, row(history, 0).secondText.getVisibility());
        assertEquals(View.GONE, row(history, 1).secondText.getVisibility());
        assertEquals(View.GONE, history.emptyText.getVisibility());

        // Seen now: shown again, no row is new.
        activity.findViewById(R.id.tabbar_devices).performClick();
        // Leaving and reopening the tab rebuilds the list. Once the calls have been seen,
        // statusText is invisible but keeps its space.
        history = openHistory();
        assertEquals(View.INVISIBLE, row(history, 0).statusText.getVisibility());
    }

    /** Edit mode: check boxes show, a tap toggles a row, unselected rows fade; delete removes the selected calls. */
    @Test
    public void editModeSelectsAndDeletes() {
        startAndCall();
        ListBinding history = openHistory();
        // Outside edit mode the check box is invisible, not gone.
        assertEquals(View.INVISIBLE, row(history, 0).checkBox.getVisibility());
        history.actionButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(history, 0).checkBox.getVisibility());
        // Row 1 is tapped twice so that it ends unchecked. Row 2 is selected by clicking the
        // parent of firstText, which shows that a row tap toggles selection in edit mode.
        row(history, 0).checkBox.performClick();
        row(history, 1).checkBox.performClick();
        row(history, 1).checkBox.performClick();
        ((View) row(history, 2).firstText.getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(row(history, 0).checkBox.isChecked());
        assertFalse(row(history, 1).checkBox.isChecked());
        // Unchecked rows fade to alpha 0.3 while checked ones stay at 1. The delta of 0 demands
        // exact values.
        assertEquals(0.3f, row(history, 1).getRoot().getAlpha(), 0);
        assertEquals(1f, row(history, 2).getRoot().getAlpha(), 0);

        // The same actionButton now deletes the selected rows 0 and 2 and leaves edit mode. Only
        // the recorded call remains, both in the adapter and in the core's call logs.
        history.actionButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
        assertEquals("sip:gate@example.org", row(history, 0).firstText.getText().toString());
        assertEquals(1, CoreContext.instance.core.getCallLogs().length);
        assertEquals(View.INVISIBLE, row(history, 0).checkBox.getVisibility());
        assertEquals(1f, row(history, 0).getRoot().getAlpha(), 0);
    }

    /** A row's media opens the player, which plays, pauses, seeks and stops. */
    @Test
    public void playerPlaysPausesAndSeeks() {
        startAndCall();
        // The play button only starts PlayerActivity by intent. Robolectric records the intent,
        // and the test builds the activity from it itself.
        row(openHistory(), 1).playButton.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String recording = CoreContext.instance.core.getCallLogs()[1].getRecordFile();
        // ShadowMediaPlayer needs media info for this data source before the player prepares it:
        // 10000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(10000, 0));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        HistoryPlayerBinding screen = DataBindingUtil.getBinding(((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        // mboundView51 is the nested CallControlsBinding. Here answerButton toggles play and
        // pause, and hangupButton stops.
        CallControlsBinding controls = screen.mboundView51;
        assertEquals(recording, screen.viewModel.historyEvent.media.getPath());
        assertEquals(10000, controls.progressSeekBar.getMax());

        controls.answerButton.performClick();
        // Advancing the clock 2000 ms moves playback and the seek bar to 2000, which shows as
        // 00:02.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(screen.viewModel.playing.getValue());
        assertEquals(2000, controls.progressSeekBar.getProgress());
        assertEquals("00:02", controls.callTimer.getText().toString());

        controls.answerButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(screen.viewModel.playing.getValue());
        // While paused, the position must stay near 2000; a tolerance of 50 is allowed.
        assertEquals(2000, controls.progressSeekBar.getProgress(), 50);

        SeekBar seekBar = controls.progressSeekBar;
        // Calls the listener the way a user drag would, with fromUser true. The timer then shows
        // the new position of 7000 ms as 00:07.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 7000, true);
        shadowOf(getMainLooper()).idle();
        assertEquals("00:07", controls.callTimer.getText().toString());
        controls.hangupButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Stopping resets the seek bar to 0.
        assertEquals(0, seekBar.getProgress());
    }
}
