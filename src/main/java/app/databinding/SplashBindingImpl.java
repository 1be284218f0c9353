/*
 * Binding for the splash screen, which has no data variables. One pass applies the two logo
 * images, the title style and text key, and the gradient background on the root layout. The
 * constructor maps four tagged views, registers the binding on the root and calls invalidateAll,
 * which sets the only dirty bit. executeBindings clears that bit, so later passes change nothing
 * until another invalidation.
 */
package app.databinding;

import android.view.View;

import org.galvator.R;

import app.utils.binding.BindingAdapters;

public class SplashBindingImpl extends SplashBinding {

    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id lookup table is passed, so all four views are found through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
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
        // With no variables declared, the id is ignored and true is returned.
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
        // Only a pass after an invalidation sees bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setIcon(this.iconPrimary, "others/galvator_icon");
            BindingAdapters.setIcon(this.iconSecondary, "others/galvator_text");
            BindingAdapters.setTextStyle(this.titleText, "splash_title");
            BindingAdapters.setTextKey(this.titleText, "splash_title", null);
            BindingAdapters.setGradientBackground(this.mboundView0, "dark_light_vertical_gradient");
        }
    }

    /**
     * Overwritten with 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
