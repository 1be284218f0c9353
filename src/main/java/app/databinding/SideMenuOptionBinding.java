/*
 * Binds one side-menu option row, whose only dynamic work is applying the title text style. It has
 * no variables and no observed fields, so its dirty mask only ever holds bit 1, set by
 * invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.galvator.R;

import app.utils.binding.BindingAdapters;

public class SideMenuOptionBinding extends SideMenuOptionBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll() narrows the mask to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // The separators and the icon have ids but no expressions; mapping their ids to indices 2
        // to 4 lets mapBindings fill the array of 5 that the constructor unpacks.
        sViewsWithIds.put(R.id.top_separator, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.bottom_separator, 4);
    }

    public SideMenuOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SideMenuOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The separator and icon views are found through sViewsWithIds and keep their tags; only
        // the title and root layout are cleared of their binding tags.
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], (View) bindings[2]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll(), so the style is applied once per full rebind.
        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapters.setTextStyle(this.titleText, "sidemenu_option");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
