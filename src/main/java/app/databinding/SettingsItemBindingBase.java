/*
 * Base binding for one settings row with a label and a value text. The constructor keeps both text
 * views as final fields, and subclasses implement setText, setVisible and setItem.
 */
package app.databinding;

import android.view.View;

import app.ui.settings.SettingsItem;

public abstract class SettingsItemBindingBase extends androidx.databinding.ViewDataBinding {
    public String mTitle;
    public String mSubtitle;
    /**
     * Boxed flags, so null is possible besides true and false.
     */
    public Boolean mVisible;
    public SettingsItem mItem;
    public Boolean mEnabled;

    public SettingsItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLabelText = labelText;
        this.mValueText = valueText;
    }
    public abstract void setText(String Title);
    public abstract void setVisible(Boolean Visible);
    public abstract void setItem(SettingsItem Item);

    public final android.widget.TextView mLabelText;
    public final android.widget.TextView mValueText;
}
