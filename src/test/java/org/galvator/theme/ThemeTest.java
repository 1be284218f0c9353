/*
 * Checks that theme and text settings reach the screens. One test walks the side menu to the About
 * fragment and compares its texts, title size and boldness, text colours and images with fixed
 * values. The other swaps the static ThemeManager.settings for a one-section theme parsed from a
 * string, checks a text input's error colour, and restores the saved theme afterwards.
 */
package org.galvator.theme;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AboutBindingBase;
import app.databinding.TextInputBinding;
import app.theme.ThemeManager;
import app.ui.validators.FormValidators;

import java.io.StringReader;
import java.time.Duration;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.widgets.LTextInput;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * setup() takes the activity through create, start and resume; the idle then runs work posted
     * during startup so the first screen is bound.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** About, opened from the side menu, shows its texts from texts.properties, styled from theme.ini, and both images. */
    @Test
    public void aboutShowsThemedTextsAndImages() {
        MainActivity activity = start();
        activity.binding.appBarMain.mMenuButton.performClick();
        // idleFor also advances the clock by a second, running work delayed up to then, which a
        // plain idle() leaves queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView menu = activity.findViewById(R.id.list);
        // Row 2 of the menu list is expected to open About; findViewHolderForAdapterPosition gives
        // null if that row is not laid out.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AboutBindingBase about = DataBindingUtil.getBinding(
            activity.getSupportFragmentManager().findFragmentById(R.id.content_container).getView());

        assertEquals("App version: Android," + CoreContext.instance.appVersion.getValue(), about.mAppVersionText.getText().toString());
        assertEquals("SDK version: " + Build.VERSION.SDK_INT, about.mSdkVersionText.getText().toString());
        assertEquals("Galvator", about.mTitleText.getText().toString());
        assertEquals("https://www.galvator.org", about.mLinkText.getText().toString());
        assertTrue(about.mLicenseText.getText().toString().startsWith("This program is free software"));
        assertEquals("Copyright \u00a9 Galvator", about.mCopyrightText.getText().toString());

        // 24 sp in pixels for this device's metrics, e.g. 24 px at a scaled density of 1; the 0.01
        // tolerance absorbs float rounding.
        float sp24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, activity.getResources().getDisplayMetrics());
        assertEquals(sp24, about.mTitleText.getTextSize(), 0.01f);
        // Masking with BOLD also accepts a bold italic face.
        assertEquals(Typeface.BOLD, about.mTitleText.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(Color.WHITE, about.mAppVersionText.getCurrentTextColor());
        assertEquals(Color.parseColor("#BBDEFB"), about.mLinkText.getCurrentTextColor());

        assertEquals(R.drawable.others_galvator_icon, shadowOf(about.mLogoIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.others_galvator_text, shadowOf(about.mTextLogo.getDrawable()).getCreatedFromResId());
    }

    /** A colour name missing from [colors] is logged and the input's error text colour falls back to 0. */
    @Test
    public void missingErrorColourFallsBackToZero() throws Exception {
        MainActivity activity = start();
        // Saved so the finally block puts it back; the field is static, so later tests in the
        // process would otherwise see the parsed theme.
        ThemeManager.Settings theme = ThemeManager.settings;
        // The one section points error-text-color at a name with no [colors] entry.
        ThemeManager.settings = ThemeManager.Settings.parse(new StringReader("[textedit-style.text_input_text]\nerror-text-color = no_such_colour\n"));
        try {
            LTextInput input = new LTextInput(activity, null);
            input.setValidator(FormValidators.nonEmpty);
            shadowOf(getMainLooper()).idle();
            TextInputBinding binding = DataBindingUtil.getBinding(input.getChildAt(0));
            // Text goes to x and back to empty so nonEmpty fails after a change; the failing input
            // is then expected to show the fallback colour 0.
            binding.editText.setText("x");
            binding.editText.setText("");
            assertEquals(0, binding.editText.getCurrentTextColor());
        } finally {
            ThemeManager.settings = theme;
        }
    }
}
