/*
 * Binding for a dropdown row with a label, an icon and two separators. It has no data variables,
 * so binding only applies a fixed chevron icon and the dropdown_list text style. invalidateAll
 * sets the single dirty bit and executeBindings consumes it, so repeated passes do nothing until
 * the next invalidation.
 */
package app.databinding;

import android.view.View;

import org.galvator.R;

import app.utils.binding.BindingAdapters;

public class DropdownItemBindingImpl extends DropdownItemBinding {

    /**
     * Views without expressions are located by id into slots 3, 4 and 5 of the six-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_separator, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.bottom_separator, 5);
    }

    public DropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so nothing is stored; the method reports true for
        // whatever id it receives.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag; once cleared above, later passes skip these calls.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setIcon(this.icon, "icons/chevron_down");
            BindingAdapters.setTextStyle(this.label, "dropdown_list");
        }
    }

    /**
     * Field initialisation runs before the constructor body, so invalidateAll there overwrites
     * this all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
