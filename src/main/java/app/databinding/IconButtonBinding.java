/*
 * Applies a fixed text style to an icon button's label. The constructor maps three slots, with the
 * icon found by resource id, stores the root and label, and schedules a full pass.
 * executeBindings() styles the label only when that pass's bit is set. There are no variables and
 * no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.utils.binding.BindingAdapters;
import org.galvator.R;

public class IconButtonBinding extends IconButtonBaseBinding {

    /**
     * Maps R.id.icon to slot 2, so mapBindings() finds the icon by id while slots 0 and 1 hold the
     * root and the label.
     */
    public static final SparseIntArray ICON_MAP;

    static {
        ICON_MAP = new SparseIntArray();
        ICON_MAP.put(R.id.icon, 2);
    }

    public long mDirtyFlags = -1L;

    public IconButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ICON_MAP));
    }

    private IconButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the fields are set so the first pass can style labelText.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so no variable is ever rejected.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0 is set only by invalidateAll() and the initial -1, so the label style is applied once per invalidateAll().
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setTextStyle(this.labelText, "round_rect_button");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly bit 0 is enough because it is the only bit executeBindings() checks.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
