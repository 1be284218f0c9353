/*
 * Binds three plain variables onto a setting row: a primary text, a secondary text and an enabled
 * flag. The row has an icon, two labels and an item container. No LiveData is observed, so changes
 * arrive only through the setters; each sets one dirty bit and requests a rebind. executeBindings
 * hides a label whose text is null or empty, and enables or disables the container and both labels
 * from the flag. It also applies a fixed icon, background and text styles once per invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galvator.R;

import app.utils.binding.BindingAdapters;

/**
 * Setting item with primary and secondary labels that can be enabled or disabled.
 */
public class SettingItemBinding extends ImageTextBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.items maps into slot 5, which the parent constructor receives as its LinearLayout.
        sViewsWithIds.put(R.id.items, 5);
    }
    // views
    public final RelativeLayout container;
    public final LinearLayout items;
    // Dirty bits: 0x1 secondaryText, 0x2 primaryText, 0x4 enabled, 0x8 constant attributes;
    // higher bits record taken branches.
    public long mDirtyFlags = -1L;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.items = (LinearLayout) bindings[4];
        this.items.setTag(null);
        this.secondaryLabel.setTag(null);
        this.primaryLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested later (0x9, 0xa, 0xc), so this single bit
                // refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 22, 29 and 7 select the secondary text, primary text and enabled flag; any other id
        // returns false.
        if (22 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (29 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (7 == variableId) {
            // The cast is to Boolean, so null is accepted here and later treated as enabled.
            setEnabledFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public void setEnabledFlag(Boolean EnabledFlag) {
        this.enabled = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String secondaryText = this.secondaryText;
        String primaryText = this.primaryText;
        Boolean enabledFlag = this.enabled;
        // 0x9 is secondaryText (0x1) plus the constant bit (0x8).
        long secondaryFlags = dirtyFlags & 0x9L;
        int primaryTextVisibility = View.GONE;
        boolean isEnabled = false;
        int secondaryTextVisibility;
        if (secondaryFlags != 0L) {
            // null and "" both give length 0 and a GONE label; "Auto" gives 4 and a VISIBLE label.
            boolean hasSecondaryText = (secondaryText != null ? secondaryText.length() : 0) > 0;
            if (secondaryFlags != 0L) {
                dirtyFlags |= hasSecondaryText ? 0x200L : 0x100L;
            }
            if (!hasSecondaryText) {
                secondaryTextVisibility = View.GONE;
            } else {
                secondaryTextVisibility = View.VISIBLE;
            }
        } else {
            secondaryTextVisibility = View.VISIBLE;
        }
        // 0xa is primaryText (0x2) plus the constant bit. Unlike the secondary label, visibility
        // starts GONE and becomes VISIBLE only for non-empty text.
        long primaryFlags = dirtyFlags & 0xaL;
        if (primaryFlags != 0L) {
            boolean hasPrimaryText = (primaryText != null ? primaryText.length() : 0) > 0;
            if (primaryFlags != 0L) {
                dirtyFlags |= hasPrimaryText ? 0x80L : 0x40L;
            }
            if (hasPrimaryText) {
                primaryTextVisibility = View.VISIBLE;
            }
        } else {
            primaryTextVisibility = View.VISIBLE;
        }
        // 0xc is enabled (0x4) plus the constant bit.
        long enabledNullFlags = dirtyFlags & 0xcL;
        boolean enabledFlagNull;
        if (enabledNullFlags != 0L) {
            enabledFlagNull = enabledFlag == null;
            if (enabledNullFlags != 0L) {
                dirtyFlags |= enabledFlagNull ? 0x20L : 0x10L;
            }
        } else {
            enabledFlagNull = false;
        }
        long enabledFlags = dirtyFlags & 0xcL;
        if (enabledFlags != 0L) {
            // an unset flag means enabled
            if (enabledFlagNull) {
                isEnabled = true;
            } else {
                // Unboxing happens only for a non-null flag, so a null Boolean cannot throw here.
                isEnabled = enabledFlag;
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setIcon(this.icon, "icons/chevron_down");
            BindingAdapters.setBackgroundColorKey(this.items, "color_h");
            BindingAdapters.setTextStyle(this.secondaryLabel, "settings_subtitle");
            BindingAdapters.setTextFlag(this.secondaryLabel, true);
            BindingAdapters.setTextStyle(this.primaryLabel, "settings_title");
        }
        // The branch bits added above all lie outside 0xc, so the earlier mask value still decides
        // this.
        if (enabledFlags != 0L) {
            this.container.setEnabled(isEnabled);
            this.secondaryLabel.setEnabled(isEnabled);
            this.primaryLabel.setEnabled(isEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
            this.secondaryLabel.setVisibility(secondaryTextVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
            this.primaryLabel.setVisibility(primaryTextVisibility);
        }
    }
}
