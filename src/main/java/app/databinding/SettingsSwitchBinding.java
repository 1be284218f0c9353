/*
 * Base binding for a settings switch row: it keeps the label and switch views, and holds the text,
 * item and value that a subclass's setters fill and its rebinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.settings.SettingsItem;

/**
 * Base of a settings row with a label and a switch. Its value is two-way: the switch notifies
 * property 4 when the user turns it, so the screen can write the value back.
 */
public abstract class SettingsSwitchBinding extends ViewDataBinding {
    public final TextView labelText;
    public final Switch switchView;
    public String mText;
    public SettingsItem mItem;
    /**
     * A Boolean, so it can be null before the first setValue; getValue returns it as it is, null
     * included.
     */
    public Boolean mValue;

    public SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText,
            Switch switchView) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.switchView = switchView;
    }

    public Boolean getValue() {
        return mValue;
    }

    public abstract void setValue(Boolean value);

    public abstract void setText(String text);

    public abstract void setItem(SettingsItem item);
}
