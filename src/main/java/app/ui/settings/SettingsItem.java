/*
 * A callback for a settings row's tap and, optionally, for its spinner choice.
 */
package app.ui.settings;

/** What a settings row does when it is tapped, or when a choice is made in its spinner. */
public interface SettingsItem {
    void onClick();

    default void onItemSelected(int position) {
    }
}
