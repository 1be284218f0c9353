/*
 * Styles text views and builds backgrounds from the ini settings that ThemeManager loads.
 * applyStyle picks a section from the key and the kind of view, applies only the keys it finds,
 * and resolves colours through parseColorString, which takes hex codes or names from the colors
 * section.
 */
package app.theme;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Applies the theme's styles and colours to views.
 */
public class ThemeEditor {
    public static final ThemeEditor INSTANCE = new ThemeEditor();

    /**
     * Styles a text view from the section "text-style.&lt;key&gt;" ("textedit-style.&lt;key&gt;" for an input):
     * size (sp), color (a colour name), weight (bold or normal) and, when asked, background-color and corner-radius (dp).
     */
    public void applyStyle(String key, TextView view, boolean withBackground) {
        // EditText is a TextView, so inputs run through the same code but read their own section;
        // e.g. key title on an EditText reads textedit-style.title.
        String section = (view instanceof EditText ? "textedit-style." : "text-style.") + key;
        ThemeManager.Settings settings = ThemeManager.settings;
        float size = settings.getFloat(section, "size", 0f);
        // A missing or non-positive size leaves the view's size unchanged.
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        String color = settings.getString(section, "color", null);
        if (color != null) {
            view.setTextColor(parseColorString(color));
        }
        String weight = settings.getString(section, "weight", null);
        if (weight != null) {
            // Keeps the current typeface family and sets only its style; any weight other than
            // bold gives normal.
            view.setTypeface(Typeface.create(view.getTypeface(), "bold".equals(weight) ? Typeface.BOLD : Typeface.NORMAL));
        }
        String background = settings.getString(section, "background-color", null);
        // The background is set only when the caller asks for it; a missing corner-radius gives
        // square corners.
        if (withBackground && background != null) {
            view.setBackground(createBackground(parseColorString(background), settings.getFloat(section, "corner-radius", 0f)));
        }
    }

    /** A filled rectangle with rounded corners (radius in dp). */
    public GradientDrawable createBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Converts dp to pixels with the system display density, e.g. 8 dp at density 2.0 is 16
        // px.
        drawable.setCornerRadius(radius * Resources.getSystem().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * A colour from "#RRGGBB"/"#AARRGGBB" or a name of the "colors" section; "transparent" and a name missing
     * from the section give 0 (the missing name is logged).
     */
    public int parseColorString(String value) {
        if ("transparent".equals(value)) {
            return 0;
        }
        if (value.startsWith("#")) {
            return Color.parseColor(value);
        }
        String color = ThemeManager.settings.getString("colors", value, null);
        if (color == null) {
            Log.e("Theme", "[Theme] Failed retrieving color:" + value);
            return 0;
        }
        // The value found under colors goes straight to Color.parseColor; it is not looked up in
        // colors again.
        return Color.parseColor(color);
    }
}
