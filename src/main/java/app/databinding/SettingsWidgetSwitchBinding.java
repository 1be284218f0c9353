/*
 * Binds one settings switch row. setText, setItem and setValue each store a variable and raise its
 * dirty bit, and executeBindings writes the label style, the text and the checked state for the
 * bits that are set. The checked-change listener, set once in the constructor, turns a user toggle
 * into setValue plus the item's onClick. It skips the callback that the binding's own setChecked
 * causes. No LiveData is observed, so every change arrives through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galvator.R;

import app.ui.settings.SettingsItem;
import app.utils.binding.BindingAdapters;

/**
 * One settings switch row. A turn of the switch sets the value, notifies property 4 (the screen's
 * inverse listener writes it back) and then tells the row's item.
 */
public class SettingsWidgetSwitchBinding extends SettingsSwitchBinding {
    public final LinearLayout rootLayout;
    // Dirty bits: 0x1 text, 0x2 value, 0x4 item, 0x8 full rebind.
    public long mDirtyFlags = -1L;

    public SettingsWidgetSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the label and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SettingsWidgetSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (Switch) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.switchView.setTag(null);
        this.switchView.setOnCheckedChangeListener((button, checked) -> {
            // mValue is unboxed for the comparison. A checked state equal to the stored value is
            // the echo of executeBindings, so it is ignored. When mValue is null, any state counts
            // as a change.
            if (mValue == null || mValue != checked) {
                // The value is stored and property 4 notified before the item's onClick runs.
                setValue(checked);
                if (mItem != null) {
                    mItem.onClick();
                }
            }
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4, 12 and 29 are the value, the item and the text, matching the ids the setters
        // notify.
        if (4 == variableId) {
            setValue((Boolean) variable);
        } else if (12 == variableId) {
            setItem((SettingsItem) variable);
        } else if (29 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setValue(Boolean value) {
        // The reference check comes first, then equals. TRUE over TRUE is no change, while null
        // over FALSE or FALSE over null is a change. The dirty bit and the rebind happen either
        // way.
        boolean changed = value != mValue && (value == null || !value.equals(mValue));
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        if (changed) {
            notifyPropertyChanged(4);
        }
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setItem(SettingsItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Full rebind only.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setTextStyle(this.labelText, "settings_title");
        }
        // 0x9 is text or full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, mText);
        }
        // 0xa is value or full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null value unboxes to false, and CompoundButtonBindingAdapter.setChecked leaves
            // the switch alone when it is already in that state, so no listener call follows.
            CompoundButtonBindingAdapter.setChecked(this.switchView, safeUnbox(mValue));
        }
    }
}
