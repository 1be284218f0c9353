/*
 * Inflates its single-label layout into itself, shows the text found for a key, and switches its
 * background between two themed colours.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.galvator.R;

import app.databinding.RoundRectButtonBaseBinding;
import app.main.texts.Strings;
import app.theme.style.ThemeUtils;

/**
 * A rounded button holding one label (widget_round_rect_button). Clicks go to the widget's own
 * OnClickListener; "primary" only changes its colour.
 */
public class LRoundRectButton extends FrameLayout {
    private final RoundRectButtonBaseBinding binding;

    public LRoundRectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_round_rect_button, this, true);
    }

    public void setTextKey(String key) {
        binding.buttonText.setText(Strings.get(key));
    }

    /** The screen's main action shows in the primary colour, the others in a plain one. */
    public void setPrimary(boolean primary) {
        // A new background is built on each call, so the colour can change after inflation; both
        // choices share one corner radius key, so only the fill differs.
        binding.rootLayout.setBackground(ThemeUtils.roundedBackground(primary ? "primary_color" : "color_d", "user_input_corner_radius"));
    }
}
