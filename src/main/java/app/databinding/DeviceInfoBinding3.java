/*
 * Draws one action button from three independent strings. Each setter marks its own bit, so a pass
 * reapplies only what changed. executeBindings pairs each bit with the full-rebind bit 0x8: colour
 * with 0x9, label with 0xa and text colour with 0xc, so invalidateAll redraws all three.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galvator.R;

import app.utils.binding.BindingAdapters;

/**
 * One tablet action button (widget_device_action_info_tablet_button): a text on the action's
 * colour. Bits: 0x1 color, 0x2 label, 0x4 title (text colour key), 0x8 full rebind.
 */
public class DeviceInfoBinding3 extends ActionButtonBinding {
    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x8, which still covers
     * all three branches.
     */
    public long mDirtyFlags = -1L;

    public DeviceInfoBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DeviceInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values arrive only through the typed setters; every variable id is refused.
        return false;
    }

    @Override
    public void setColor(String color) {
        this.mColor = color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setLabel alone the flags are 0x2, so only the text is reset, since 0x2 &
        // 0x9 and 0x2 & 0xc are both zero.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setBackgroundColorKey(this.labelText, mColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, mLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mTitle is used as the text's colour key, not as text.
            BindingAdapters.setTextColor(this.labelText, mTitle);
        }
    }
}
