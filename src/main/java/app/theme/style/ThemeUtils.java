/*
 * Builds a rounded, filled background from a theme colour and a radius read from the
 * arbitrary-values section of the theme.
 */
package app.theme.style;

import android.graphics.drawable.GradientDrawable;
import app.theme.ThemeEditor;
import app.theme.ThemeManager;

/**
 * Theme shortcuts for drawables.
 */
public class ThemeUtils {
    /** A rectangle filled with a theme colour, its corners rounded by an "arbitrary-values" radius (dp). */
    public static GradientDrawable roundedBackground(String colorKey, String radiusKey) {
        ThemeEditor editor = ThemeEditor.INSTANCE;
        // colorKey may be a hex code or a colour name; a missing radius gives square corners.
        return editor.createBackground(editor.parseColorString(colorKey), ThemeManager.settings.getFloat("arbitrary-values", radiusKey, 0f));
    }
}
