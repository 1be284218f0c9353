/*
 * An immutable holder for one spinner choice, pairing a label's text key with an optional icon
 * path.
 */
package app.ui.spinner;

/**
 * One choice of an LSpinner: the text key of its label and the path of its icon (null for none).
 */
public class SpinnerItem {
    public final String textKey;
    public final String iconPath;

    public SpinnerItem(String textKey, String iconPath) {
        this.textKey = textKey;
        this.iconPath = iconPath;
    }
}
