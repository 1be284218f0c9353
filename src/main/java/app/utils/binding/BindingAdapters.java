/*
 * Static binding adapters that turn the theme, text and image keys in the layouts into view
 * properties. Colour keys go through the theme editor's parser. Gradient and selector keys are
 * read from the theme settings as comma-separated pairs of colours. Text keys are looked up in
 * Strings with an optional %s argument, and image paths map to drawable names. The private helpers
 * color, text, selector and density serve all the public adapters.
 */
package app.utils.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import app.databinding.ActionCodeBinding;
import app.main.texts.Strings;
import app.theme.ThemeEditor;
import app.theme.ThemeManager;
import app.theme.style.ThemeUtils;
import java.io.File;
import java.util.ArrayList;
import org.galvator.R;
import org.galvator.entities.Action;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LRoundRectButtonWithIcon;
import org.galvator.ui.widgets.LTextInput;

/**
 * The binding adapters of every layout: keys name text styles, colours, gradients and radii of the theme
 * (assets/theme.ini), texts (assets/texts.properties) and images (a path "icons/back" is the drawable icons_back).
 * Each thing is done by one method; the other names the layouts use for it delegate to that method.
 */
public class BindingAdapters {

    // ---- text style ----

    /** Styles a text from the theme section "text-style.&lt;key&gt;". */
    public static void setTextStyle(TextView view, String styleKey) {
        ThemeEditor.INSTANCE.applyStyle(styleKey, view, false);
    }

    public static void setTextColor(TextView view, String colorKey) {
        // A null key yields colour 0, which is fully transparent.
        view.setTextColor(color(colorKey));
    }

    /** Text colours by checked state, from the "selectors" section ("checked colour, normal colour"). */
    public static void setTextSelector(TextView view, String selectorKey) {
        view.setTextColor(selector(selectorKey));
    }

    // ---- texts ----

    /** The text of a key (or the value itself when it is no key), with %s replaced by the argument. */
    public static void setTextKey(TextView view, String key, String arg) {
        // For example, a key whose text is "Call %s" with the argument "Door" shows "Call Door"; a
        // null key clears the text.
        view.setText(text(key, arg));
    }

    /** The tooltip of a view from a text key. */
    public static void setHintKeyWithArgs(View view, String key, String arg) {
        // A null key passes null, which removes the tooltip.
        view.setTooltipText(text(key, arg));
    }

    public static void setImageDescriptionKey(View view, String key) {
        // No argument is passed, so a %s in the text is replaced by nothing.
        view.setContentDescription(text(key, null));
    }

    /** The text of a round-rect button from a text key. */
    public static void setButtonText(LRoundRectButton button, String key) {
        button.setTextKey(key);
    }

    /** The text of a round-rect button with icon from a text key. */
    public static void setIconButtonText(LRoundRectButtonWithIcon button, String key) {
        button.setTextKey(key);
    }

    /** The hint of a text input from a text key. */
    public static void setInputHint(LTextInput input, String key) {
        input.setHintKey(key);
    }

    /** The title above a text input from a text key. */
    public static void setInputTitle(LTextInput input, String key) {
        input.setTitleKey(key);
    }

    // ---- backgrounds and tints ----

    /** A plain background colour from a colour name. */
    public static void setBackgroundColorKey(View view, String colorKey) {
        view.setBackgroundColor(color(colorKey));
    }

    /** A top-to-bottom gradient from the "gradients" section ("top colour, bottom colour"). */
    public static void setGradientBackground(View view, String gradientKey) {
        // A missing key falls back to a transparent pair; a value such as "top, bottom" gives two
        // keys, each trimmed of the blank after the comma before parsing.
        String[] colors = ThemeManager.settings.getString("gradients", gradientKey, "transparent,transparent").split(",");
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {color(colors[0].trim()), color(colors[1].trim())}));
    }

    /** Tints a view's background (a floating action button's disc); null removes the tint. */
    public static void setBackgroundTint(View view, String colorKey) {
        ViewCompat.setBackgroundTintList(view, colorKey != null ? ColorStateList.valueOf(color(colorKey)) : null);
    }

    /** Background tints by checked state, from the "selectors" section. */
    public static void setBackgroundSelector(View view, String selectorKey) {
        ViewCompat.setBackgroundTintList(view, selector(selectorKey));
    }

    /** Tints an image (a floating action button's icon); null removes the tint. */
    public static void setIconTint(ImageView view, String colorKey) {
        ImageViewCompat.setImageTintList(view, colorKey != null ? ColorStateList.valueOf(color(colorKey)) : null);
    }

    /** A card's colour and its corner radius (a key of "arbitrary-values", in dp). */
    public static void setCardBackground(CardView card, String colorKey, String radiusKey) {
        card.setCardBackgroundColor(color(colorKey));
        // The radius is stored in dp and scaled to px by the system density, so 8 at density 2.0
        // gives 16 px; a missing key gives 0, which is a square card.
        card.setRadius(ThemeManager.settings.getFloat("arbitrary-values", radiusKey, 0f) * density());
    }

    /** A rounded card background with a stroke (width in dp) and another colour while pressed. */
    public static void setRoundRectBackgroundWithStroke(CardView card, String colorKey, String radiusKey, int strokeWidth,
            String strokeColorKey, String pressedColorKey) {
        // Starts from the theme's rounded shape for colorKey and radiusKey, then replaces its
        // plain fill with a state list.
        GradientDrawable background = ThemeUtils.roundedBackground(colorKey, radiusKey);
        // A state list picks the first row that matches, so the pressed colour must come before
        // the empty catch-all state.
        background.setColor(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {color(pressedColorKey), color(colorKey)}));
        // The stroke width is given in dp and converted here, so 1 dp at density 3.0 draws 3 px.
        background.setStroke(dpToPx(strokeWidth), color(strokeColorKey));
        card.setBackground(background);
    }

    /** A border (width in px) around the view's rounded background. */
    public static void setBorder(View view, String colorKey, float width) {
        Drawable background = view.getBackground();
        // Only a GradientDrawable can take a stroke, so any other background, or none, leaves the
        // view unchanged.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke(Math.round(width), color(colorKey));
        }
    }

    // ---- images ----

    /**
     * The image of an image view from a path: "icons/back" is the drawable icons_back. Null clears it; a path with
     * no drawable (e.g. a name) leaves it as it is.
     */
    public static void setIcon(ImageView view, String path) {
        Context context = view.getContext();
        // The path's slashes become underscores and the name is looked up among the app's
        // drawables; 0 means no such drawable exists.
        int id = path != null ? context.getResources().getIdentifier(path.replace('/', '_'), "drawable", context.getPackageName()) : 0;
        if (path == null || id != 0) {
            // Here id is 0 only when path is null, so this sets either the drawable that was found
            // or null.
            view.setImageDrawable(id != 0 ? context.getDrawable(id) : null);
        }
    }

    /** The third argument is unused (every caller passes null). */
    public static void setIcon(ImageView view, String path, String unused) {
        setIcon(view, path);
    }

    /** The icon of a round-rect button with icon from a path. */
    public static void setIcon(LRoundRectButtonWithIcon button, String path) {
        button.setIcon(path);
    }

    /** An image file (e.g. a recording's thumbnail); null clears the image. The third argument is unused. */
    public static void setImageFile(ImageView view, File file, String unused) {
        // Decodes on the calling thread at full size; a file that fails to decode gives null,
        // which also clears the image.
        view.setImageBitmap(file != null ? BitmapFactory.decodeFile(file.getPath()) : null);
    }

    // ---- flags ----

    /** The round-rect button's style: primary (the screen's main action) or plain; the button stays usable either way. */
    public static void setButtonPrimary(LRoundRectButton button, boolean primary) {
        button.setPrimary(primary);
    }

    /** The same style for a round-rect button with icon. */
    public static void setIconButtonPrimary(LRoundRectButtonWithIcon button, boolean primary) {
        button.setPrimary(primary);
    }

    /** Shown (VISIBLE) or gone. */
    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A highlighted view (the unread badge) is selected and gets a rounded color_t badge background. */
    public static void setHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
        // Removing the highlight removes the whole background, not only the badge.
        view.setBackground(highlighted ? ThemeUtils.roundedBackground("color_t", "badge_corner_radius") : null);
    }

    /** Selects a text, so a text too long for its line scrolls (marquee). */
    public static void setTextFlag(TextView view, boolean selected) {
        // A TextView's marquee runs only while the view is selected, and it also needs ellipsize
        // set to marquee on that view.
        view.setSelected(selected);
    }

    // ---- device actions ----

    /** Fills the layout with one item_action_edit row per action, when actions are shown. */
    public static void setActions(ViewGroup layout, ArrayList<Action> actions, boolean shown) {
        // Clears the layout first so that rebinding never stacks old rows under new ones; null
        // actions, or actions that are not shown, leave it empty.
        layout.removeAllViews();
        if (actions == null || !shown) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (Action action : actions) {
            // Inflating with attach set to true adds each row to the layout in list order.
            ActionCodeBinding row = DataBindingUtil.inflate(inflater, R.layout.item_action_edit, layout, true);
            row.setAction(action);
        }
    }

    // ---- helpers the layouts call ----

    public static boolean isNullOrEmpty(String value) {
        // A blank value such as " " is not empty here.
        return value == null || value.isEmpty();
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 1 dp at density 1.5 gives round(1.5) = 2.
        return Math.round(dp * density());
    }

    // ---- private ----

    private static float density() {
        // Uses the system display metrics, so these static helpers need no Context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    private static int color(String colorKey) {
        // Null maps to 0 (transparent) and never reaches the parser.
        return colorKey != null ? ThemeEditor.INSTANCE.parseColorString(colorKey) : 0;
    }

    private static String text(String key, String arg) {
        // A null key gives null, which clears the text, tooltip or description in the callers.
        if (key == null) {
            return null;
        }
        String text = Strings.get(key);
        // Only a text that contains %s goes through String.format, so any other % is never parsed.
        // A null argument becomes "", so "Hello %s" gives "Hello ".
        return text.contains("%s") ? String.format(text, arg != null ? arg : "") : text;
    }

    private static ColorStateList selector(String selectorKey) {
        // Uses the same fallback and comma split as the gradients; the first colour is the one
        // used while checked.
        String[] colors = ThemeManager.settings.getString("selectors", selectorKey, "transparent,transparent").split(",");
        // The empty state row matches everything, so it must stay last, after state_checked.
        return new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}},
                new int[] {color(colors[0].trim()), color(colors[1].trim())});
    }
}
