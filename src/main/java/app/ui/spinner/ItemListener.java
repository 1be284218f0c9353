/*
 * A callback that an LSpinner calls with the index of the picked item.
 */
package app.ui.spinner;

/**
 * Told of the item the user picks in an LSpinner.
 */
public interface ItemListener {
    void onItemSelected(int index);
}
