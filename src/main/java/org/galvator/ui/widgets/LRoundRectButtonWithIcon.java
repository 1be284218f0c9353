/*
 * Inflates its layout into itself with an icon and a label: the icon is loaded by path into the
 * layout's icon view, the label comes from a text key, and primary picks the background colour.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import org.galvator.R;

import app.databinding.IconButtonBaseBinding;
import app.main.texts.Strings;
import app.theme.style.ThemeUtils;
import app.utils.binding.BindingAdapters;

/**
 * A rounded button with an icon and a label (widget_round_rect_button_with_icon). Clicks go to the
 * widget's own OnClickListener; "primary" only changes its colour.
 */
public class LRoundRectButtonWithIcon extends FrameLayout {
    private final IconButtonBaseBinding binding;

    public LRoundRectButtonWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_round_rect_button_with_icon, this, true);
    }

    public void setTextKey(String key) {
        binding.labelText.setText(Strings.get(key));
    }

    /** The icon's image path (e.g. "icons/more"). */
    public void setIcon(String path) {
        // The binding keeps no field for the icon.
        BindingAdapters.setIcon((ImageView) binding.getRoot().findViewById(R.id.icon), path);
    }

    public void setPrimary(boolean primary) {
        // Rebuilds the rounded background on each call, looking the colour and the radius up by
        // name with the same two keys as LRoundRectButton.
        binding.rootLayout.setBackground(ThemeUtils.roundedBackground(primary ? "primary_color" : "color_d", "user_input_corner_radius"));
    }
}
