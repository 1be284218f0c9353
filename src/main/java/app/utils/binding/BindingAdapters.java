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

    public static void setViewName(TextView view, String styleKey) {
        setTextStyle(view, styleKey);
    }

    public static void setTitleKey(TextView view, String styleKey) {
        setTextStyle(view, styleKey);
    }

    public static void setLocalizedTitle(TextView view, String styleKey) {
        setTextStyle(view, styleKey);
    }

    public static void setButtonStyle(TextView view, String styleKey) {
        setTextStyle(view, styleKey);
    }

    /** A text style on a text view; on a round-rect button (LoginFormBinding) the button's text key. */
    public static void setLocalizedText(View view, String key) {
        if (view instanceof LRoundRectButton) {
            setButtonText((LRoundRectButton) view, key);
        } else {
            setTextStyle((TextView) view, key);
        }
    }

    public static void setTextColor(TextView view, String colorKey) {
        view.setTextColor(color(colorKey));
    }

    /** Text colours by checked state, from the "selectors" section ("checked colour, normal colour"). */
    public static void setTextSelector(TextView view, String selectorKey) {
        view.setTextColor(selector(selectorKey));
    }

    // ---- texts ----

    /** The text of a key (or the value itself when it is no key), with %s replaced by the argument. */
    public static void setTextKey(TextView view, String key, String arg) {
        view.setText(text(key, arg));
    }

    public static void setText(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    public static void setTextResource(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    public static void setTranslatedText(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    public static void setTextFromKey(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    public static void setTextValue(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    public static void setTextKeyWithArgs(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    public static void setLocalizedTextOrDefault(TextView view, String key, String arg) {
        setTextKey(view, key, arg);
    }

    /** The tooltip of a view from a text key. */
    public static void setHintKeyWithArgs(View view, String key, String arg) {
        view.setTooltipText(text(key, arg));
    }

    public static void setImageDescriptionKey(View view, String key) {
        view.setContentDescription(text(key, null));
    }

    /** The text of a round-rect button from a text key. */
    public static void setButtonText(LRoundRectButton button, String key) {
        button.setTextKey(key);
    }

    public static void setButtonTextKey(LRoundRectButton button, String key) {
        setButtonText(button, key);
    }

    public static void setTextKey(LRoundRectButton button, String key) {
        setButtonText(button, key);
    }

    /** The text of a round-rect button with icon from a text key. */
    public static void setIconButtonText(LRoundRectButtonWithIcon button, String key) {
        button.setTextKey(key);
    }

    public static void setButtonWithIconText(LRoundRectButtonWithIcon button, String key) {
        setIconButtonText(button, key);
    }

    public static void setContentDescriptionKey(LRoundRectButtonWithIcon button, String key) {
        setIconButtonText(button, key);
    }

    /** The hint of a text input from a text key. */
    public static void setInputHint(LTextInput input, String key) {
        input.setHintKey(key);
    }

    public static void setHintKey(LTextInput input, String key) {
        setInputHint(input, key);
    }

    public static void setLocalizedHint(LTextInput input, String key) {
        setInputHint(input, key);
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

    public static void setBackgroundColor(View view, String colorKey) {
        setBackgroundColorKey(view, colorKey);
    }

    public static void setBackgroundRole(View view, String colorKey) {
        setBackgroundColorKey(view, colorKey);
    }

    public static void setBackground(View view, String colorKey) {
        setBackgroundColorKey(view, colorKey);
    }

    public static void setTintColor(View view, String colorKey) {
        setBackgroundColorKey(view, colorKey);
    }

    public static void setColorScheme(View view, String colorKey) {
        setBackgroundColorKey(view, colorKey);
    }

    public static void setBackgroundStyle(View view, String colorKey) {
        setBackgroundColorKey(view, colorKey);
    }

    /** A top-to-bottom gradient from the "gradients" section ("top colour, bottom colour"). */
    public static void setGradientBackground(View view, String gradientKey) {
        String[] colors = ThemeManager.settings.getString("gradients", gradientKey, "transparent,transparent").split(",");
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {color(colors[0].trim()), color(colors[1].trim())}));
    }

    public static void setBackgroundGradient(View view, String gradientKey) {
        setGradientBackground(view, gradientKey);
    }

    public static void setGradient(View view, String gradientKey) {
        setGradientBackground(view, gradientKey);
    }

    /** Tints a view's background (a floating action button's disc); null removes the tint. */
    public static void setBackgroundTint(View view, String colorKey) {
        ViewCompat.setBackgroundTintList(view, colorKey != null ? ColorStateList.valueOf(color(colorKey)) : null);
    }

    public static void setColorRole(View view, String colorKey) {
        setBackgroundTint(view, colorKey);
    }

    public static void setStyle(View view, String colorKey) {
        setBackgroundTint(view, colorKey);
    }

    public static void setFabBackground(View view, String colorKey) {
        setBackgroundTint(view, colorKey);
    }

    public static void setIconBackground(View view, String colorKey) {
        setBackgroundTint(view, colorKey);
    }

    /** Background tints by checked state, from the "selectors" section. */
    public static void setBackgroundSelector(View view, String selectorKey) {
        ViewCompat.setBackgroundTintList(view, selector(selectorKey));
    }

    /** Tints an image (a floating action button's icon); null removes the tint. */
    public static void setIconTint(ImageView view, String colorKey) {
        ImageViewCompat.setImageTintList(view, colorKey != null ? ColorStateList.valueOf(color(colorKey)) : null);
    }

    public static void setImageTint(ImageView view, String colorKey) {
        setIconTint(view, colorKey);
    }

    public static void setSrcTint(ImageView view, String colorKey) {
        setIconTint(view, colorKey);
    }

    public static void setTint(ImageView view, String colorKey) {
        setIconTint(view, colorKey);
    }

    public static void setTintRole(ImageView view, String colorKey) {
        setIconTint(view, colorKey);
    }

    public static void setFabIconTint(ImageView view, String colorKey) {
        setIconTint(view, colorKey);
    }

    public static void setColorStyle(ImageView view, String colorKey) {
        setIconTint(view, colorKey);
    }

    /** A card's colour and its corner radius (a key of "arbitrary-values", in dp). */
    public static void setCardBackground(CardView card, String colorKey, String radiusKey) {
        card.setCardBackgroundColor(color(colorKey));
        card.setRadius(ThemeManager.settings.getFloat("arbitrary-values", radiusKey, 0f) * density());
    }

    public static void setRoundRectBackground(CardView card, String colorKey, String radiusKey) {
        setCardBackground(card, colorKey, radiusKey);
    }

    public static void setRoundedBackground(CardView card, String colorKey, String radiusKey) {
        setCardBackground(card, colorKey, radiusKey);
    }

    /** A rounded card background with a stroke (width in dp) and another colour while pressed. */
    public static void setRoundRectBackgroundWithStroke(CardView card, String colorKey, String radiusKey, int strokeWidth,
            String strokeColorKey, String pressedColorKey) {
        GradientDrawable background = ThemeUtils.roundedBackground(colorKey, radiusKey);
        background.setColor(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {color(pressedColorKey), color(colorKey)}));
        background.setStroke(dpToPx(strokeWidth), color(strokeColorKey));
        card.setBackground(background);
    }

    public static void applyCardStyle(CardView card, String colorKey, String radiusKey, int strokeWidth,
            String strokeColorKey, String pressedColorKey) {
        setRoundRectBackgroundWithStroke(card, colorKey, radiusKey, strokeWidth, strokeColorKey, pressedColorKey);
    }

    /** A border (width in px) around the view's rounded background. */
    public static void setBorder(View view, String colorKey, float width) {
        Drawable background = view.getBackground();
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
        int id = path != null ? context.getResources().getIdentifier(path.replace('/', '_'), "drawable", context.getPackageName()) : 0;
        if (path == null || id != 0) {
            view.setImageDrawable(id != 0 ? context.getDrawable(id) : null);
        }
    }

    /** The third argument is unused (every caller passes null). */
    public static void setIcon(ImageView view, String path, String unused) {
        setIcon(view, path);
    }

    public static void setIconResource(ImageView view, String path, String unused) {
        setIcon(view, path);
    }

    public static void setImage(ImageView view, String path, String unused) {
        setIcon(view, path);
    }

    public static void loadImage(ImageView view, String path, String unused) {
        setIcon(view, path);
    }

    public static void loadImage(ImageView view, String path) {
        setIcon(view, path);
    }

    public static void setImage(ImageView view, String path) {
        setIcon(view, path);
    }

    public static void setImagePath(ImageView view, String path) {
        setIcon(view, path);
    }

    public static void setImageSource(ImageView view, String path) {
        setIcon(view, path);
    }

    public static void setImageResource(ImageView view, String path) {
        setIcon(view, path);
    }

    public static void setImageKey(ImageView view, String path) {
        setIcon(view, path);
    }

    /** The icon of a round-rect button with icon from a path. */
    public static void setIcon(LRoundRectButtonWithIcon button, String path) {
        button.setIcon(path);
    }

    public static void setIconPath(LRoundRectButtonWithIcon button, String path) {
        setIcon(button, path);
    }

    public static void setButtonWithIconIcon(LRoundRectButtonWithIcon button, String path) {
        setIcon(button, path);
    }

    /** An image file (e.g. a recording's thumbnail); null clears the image. The third argument is unused. */
    public static void setImageFile(ImageView view, File file, String unused) {
        view.setImageBitmap(file != null ? BitmapFactory.decodeFile(file.getPath()) : null);
    }

    public static void loadMedia(ImageView view, File file, String unused) {
        setImageFile(view, file, unused);
    }

    // ---- flags ----

    /** The round-rect button's style: primary (the screen's main action) or plain; the button stays usable either way. */
    public static void setButtonPrimary(LRoundRectButton button, boolean primary) {
        button.setPrimary(primary);
    }

    public static void setPrimary(LRoundRectButton button, boolean primary) {
        setButtonPrimary(button, primary);
    }

    public static void setPrimaryStyle(LRoundRectButton button, boolean primary) {
        setButtonPrimary(button, primary);
    }

    public static void setEnabled(LRoundRectButton button, boolean primary) {
        setButtonPrimary(button, primary);
    }

    public static void setEnabledFlag(LRoundRectButton button, boolean primary) {
        setButtonPrimary(button, primary);
    }

    public static void setEnabledState(LRoundRectButton button, boolean primary) {
        setButtonPrimary(button, primary);
    }

    public static void setButtonInverted(LRoundRectButton button, boolean primary) {
        setButtonPrimary(button, primary);
    }

    /** The same style for a round-rect button with icon. */
    public static void setIconButtonPrimary(LRoundRectButtonWithIcon button, boolean primary) {
        button.setPrimary(primary);
    }

    public static void setIconButtonInverted(LRoundRectButtonWithIcon button, boolean primary) {
        setIconButtonPrimary(button, primary);
    }

    public static void setButtonWithIconPrimary(LRoundRectButtonWithIcon button, boolean primary) {
        setIconButtonPrimary(button, primary);
    }

    public static void setShowIconFlag(LRoundRectButtonWithIcon button, boolean primary) {
        setIconButtonPrimary(button, primary);
    }

    /** Shown (VISIBLE) or gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setButtonEnabled(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** A highlighted view (the unread badge) is selected and gets a rounded color_t badge background. */
    public static void setHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
        view.setBackground(highlighted ? ThemeUtils.roundedBackground("color_t", "badge_corner_radius") : null);
    }

    /** Selects a text, so a text too long for its line scrolls (marquee). */
    public static void setTextFlag(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setTextOption(TextView view, boolean selected) {
        setTextFlag(view, selected);
    }

    public static void setFocusableState(TextView view, boolean selected) {
        setTextFlag(view, selected);
    }

    // ---- device actions ----

    /** Fills the layout with one item_action_edit row per action, when actions are shown. */
    public static void setActions(ViewGroup layout, ArrayList<Action> actions, boolean shown) {
        layout.removeAllViews();
        if (actions == null || !shown) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (Action action : actions) {
            ActionCodeBinding row = DataBindingUtil.inflate(inflater, R.layout.item_action_edit, layout, true);
            row.setAction(action);
        }
    }

    public static void bindActions(ViewGroup layout, ArrayList<Action> actions, boolean shown) {
        setActions(layout, actions, shown);
    }

    // ---- helpers the layouts call ----

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density());
    }

    // ---- private ----

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    private static int color(String colorKey) {
        return colorKey != null ? ThemeEditor.INSTANCE.parseColorString(colorKey) : 0;
    }

    private static String text(String key, String arg) {
        if (key == null) {
            return null;
        }
        String text = Strings.get(key);
        return text.contains("%s") ? String.format(text, arg != null ? arg : "") : text;
    }

    private static ColorStateList selector(String selectorKey) {
        String[] colors = ThemeManager.settings.getString("selectors", selectorKey, "transparent,transparent").split(",");
        return new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}},
                new int[] {color(colors[0].trim()), color(colors[1].trim())});
    }
}
