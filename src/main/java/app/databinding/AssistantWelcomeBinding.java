/*
 * Binds a fixed welcome screen: a ConstraintLayout root, four round buttons and two text views,
 * with no data variables at all. The constructor maps the seven views, clears their tags, tags the
 * root with this binding and calls invalidateAll. That sets the single constant flag 0x1 and
 * requests a rebind. executeBindings then takes the flags under the lock and, while 0x1 is set,
 * applies constant styles, a background colour key and text keys through BindingAdapters. Once the
 * flag is cleared, later passes leave the views untouched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.utils.binding.BindingAdapters;

import org.galvator.R;

public class AssistantWelcomeBinding extends RoundButtonsBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AssistantWelcomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array by binding index; this layout
        // has no included layouts and no id-only views, hence the two nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private AssistantWelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (org.galvator.ui.widgets.LRoundRectButton) bindings[3]
            , (org.galvator.ui.widgets.LRoundRectButton) bindings[6]
            , (org.galvator.ui.widgets.LRoundRectButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (org.galvator.ui.widgets.LRoundRectButton) bindings[4]
            );
        // Each bound view has its tag reset to null once mapping is done.
        this.firstButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding find this binding
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the constant flag dirty so the first executeBindings applies every fixed value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps any flag raised during the apply for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On a pass without 0x1 the method does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapters.setButtonPrimary(this.firstButton, false);
                BindingAdapters.setButtonText(this.firstButton, "assistant_create_galvator_account");
                BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_c");
                BindingAdapters.setButtonPrimary(this.secondButton, false);
                BindingAdapters.setButtonText(this.secondButton, "assistant_remote_prov");
                BindingAdapters.setButtonPrimary(this.thirdButton, false);
                BindingAdapters.setButtonText(this.thirdButton, "assistant_use_sip_account");
                BindingAdapters.setTextStyle(this.titleText, "view_sub_title");
                BindingAdapters.setTextKey(this.titleText, "assistant_welcome_subtitle", null);
                BindingAdapters.setTextStyle(this.subtitleText, "view_main_title");
                BindingAdapters.setTextKey(this.subtitleText, "assistant_welcome_title", null);
                BindingAdapters.setButtonPrimary(this.actionButton, false);
                BindingAdapters.setButtonText(this.actionButton, "assistant_use_galvator_account");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
