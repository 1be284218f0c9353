/*
 * Holds two looks, each set from outside through its setters, and applies one only when setInError
 * is called; the setters alone change nothing on screen.
 */
package org.galvator.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of an LTextInput: keeps its normal and its error look (background, text colour)
 * and switches between them.
 */
public class LEditText extends EditText {
    private Drawable normalBackground;
    private Drawable errorBackground;
    private int normalTextColor;
    /**
     * Boxed so null means no error colour was given, unlike normalTextColor, which always has a
     * value.
     */
    private Integer errorTextColor;

    public LEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text colour in effect after inflation is kept as the normal one, so leaving error
        // mode restores it even when no normal colour is set.
        normalTextColor = getCurrentTextColor();
    }

    public void setNormalBackground(Drawable background) {
        normalBackground = background;
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setErrorBackground(Drawable background) {
        errorBackground = background;
    }

    public void setErrorTextColor(int color) {
        errorTextColor = color;
    }

    /** Shows the error look, or the normal one; a look the theme did not give is left as is. */
    public void setInError(boolean inError) {
        Drawable background = inError ? errorBackground : normalBackground;
        if (background != null) {
            setBackground(background);
        }
        if (!inError) {
            setTextColor(normalTextColor);
        } else if (errorTextColor != null) {
            setTextColor(errorTextColor);
        }
    }
}
