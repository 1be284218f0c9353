/*
 * Drives the settings screen under Robolectric: each test builds MainActivity, drains the main
 * looper, opens settings by clicking the side-menu text and reads the binding of the fragment in
 * R.id.content_container. Clicks and LiveData writes are followed by idle() because bindings and
 * observers deliver through main-looper work, so a check made without it sees stale views. The
 * first test changes switches and the encryption spinner, reopens the screen to see the changes
 * kept, then expands the audio codec list. The second checks that the snapshot switch follows its
 * LiveData both ways, null included.
 */
package org.galvator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.settings.SettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.linphone.core.MediaEncryption;
import org.linphone.mediastream.Log;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.SettingsBinding;
import app.main.texts.Strings;

/** The settings screen, opened from the side menu, changes and keeps the core's settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    /**
     * Clicks the menu entry found by its shown text, then reads the binding of whatever fragment
     * content_container holds; the first test calls it a second time to read the screen afresh
     * after its changes.
     */
    private SettingsBinding openSettings() {
        clickText(activity.binding.getRoot(), Strings.get("menu_settings"));
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
        return DataBindingUtil.getBinding(view);
    }

    @Test
    public void switchesChoicesCodecsAndLogsFromTheStart() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Core core = CoreContext.instance.core;
        SettingsBinding settings = openSettings();
        assertEquals(View.GONE, settings.logsLayout.getVisibility());

        click(settings.debugLogsSwitch.switchView);
        assertTrue(core.debugLogsEnabled());
        assertEquals(View.VISIBLE, settings.logsLayout.getVisibility());
        // Logs one line so clearing has something to remove; after clearing, the collected text
        // must be exactly empty.
        Log.e("a line");
        click(settings.clearLogsButton.getRoot());
        assertEquals("", core.getLogCollectionText());

        click(settings.ipv6Switch.switchView);
        click(settings.snapshotSwitch.switchView);
        // The spinner's positions are expected to follow MediaEncryption's ordinal order; the idle
        // lets the selection reach the core before it is read.
        settings.mediaEncryptionSpinner.spinner.setSelection(MediaEncryption.ZRTP.ordinal());
        idle();
        // One click turning IPv6 off means it started on; the snapshot change has no core check
        // and is only seen on the reopened screen.
        assertFalse(core.ipv6Enabled());
        assertEquals(MediaEncryption.ZRTP, core.getMediaEncryption());

        settings = openSettings();
        assertTrue(settings.debugLogsSwitch.switchView.isChecked());
        assertEquals(View.VISIBLE, settings.logsLayout.getVisibility());
        assertFalse(settings.ipv6Switch.switchView.isChecked());
        assertTrue(settings.snapshotSwitch.switchView.isChecked());
        assertEquals(MediaEncryption.ZRTP.ordinal(), settings.mediaEncryptionSpinner.spinner.getSelectedItemPosition());
        click(settings.debugLogsSwitch.switchView);
        assertEquals(View.GONE, settings.logsLayout.getVisibility());
        assertFalse(core.debugLogsEnabled());

        // R.id.items holds one row per audio payload type and stays hidden until the section
        // header is clicked; each row reads mime type, a space, clock rate and " Hz", e.g. a type
        // with mime opus and rate 48000 reads "opus 48000 Hz".
        View codecs = settings.audioCodecsSection.findViewById(R.id.items);
        assertEquals(View.GONE, codecs.getVisibility());
        clickText(settings.audioCodecsSection, Strings.get("audio_codecs"));
        assertEquals(View.VISIBLE, codecs.getVisibility());
        assertEquals(core.getAudioPayloadTypes().length, ((ViewGroup) codecs).getChildCount());
        assertTrue(find(codecs, core.getAudioPayloadTypes()[0].getMimeType() + " "
                + core.getAudioPayloadTypes()[0].getClockRate() + " Hz").isShown());
    }

    @Test
    public void aSwitchValueIsTwoWay() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SettingsBinding settings = openSettings();
        settings.mViewModel.getSnapshotEnabled().setValue(true);
        idle();
        assertTrue(settings.snapshotSwitch.switchView.isChecked());
        click(settings.snapshotSwitch.switchView);
        assertFalse(settings.mViewModel.getSnapshotEnabled().getValue());
        // Null must pass through as null from the switch's getValue, while the switch itself shows
        // unchecked.
        settings.mViewModel.getSnapshotEnabled().setValue(null);
        idle();
        assertNull(settings.snapshotSwitch.getValue());
        assertFalse(settings.snapshotSwitch.switchView.isChecked());
    }

    /**
     * Drains the main looper after every click so posted listener work and rebinds finish before
     * the next check.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows {@code text}. */
    private static void clickText(View root, String text) {
        // The matching TextView is often a label inside a clickable row, so this climbs parents
        // until one has a click listener; a text not on screen makes find return null, and this
        // then throws NullPointerException.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * text; contentEquals compares the characters of any CharSequence, so styled text matches too.
     * Gives null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
