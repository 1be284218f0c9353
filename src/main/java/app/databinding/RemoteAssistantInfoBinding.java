/*
 * Applies fixed styles, text keys and a background color to an info screen: a title, an info text
 * with a bubble button, two round-rect buttons and a root layout. Five of the six mapped views go
 * to the DialogButtonsBaseBinding fields, and the root RelativeLayout is kept here. There are no
 * variables or observed fields. The styling therefore runs on the first pass and again only after
 * a later invalidateAll().
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import app.utils.binding.BindingAdapters;
import org.galvator.R;
import org.galvator.ui.widgets.LRoundRectButton;

public class RemoteAssistantInfoBinding extends DialogButtonsBaseBinding {

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RemoteAssistantInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, with no included layouts and no views looked up by resource id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private RemoteAssistantInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to DialogButtonsBaseBinding in its parameter order; slot 0, the root
        // layout, is kept in this class instead.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2],
                (TextView) bindings[5],
                (LRoundRectButton) bindings[4],
                (TextView) bindings[1],
                (LRoundRectButton) bindings[3]);
        this.infoButton.setTag(null);
        this.infoText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrButton.setTag(null);
        this.titleText.setTag(null);
        this.urlButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned, because the full pass styles all of them.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    /**
     * Everything is gated on bit 0, which is set only by invalidateAll() and the initial -1, so the styling
     * runs once per invalidateAll().
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setBackgroundTint(this.infoButton, "info_bubble");
            BindingAdapters.setIconTint(this.infoButton, "color_c");
            BindingAdapters.setIcon(this.infoButton, "icons/informations", null);
            BindingAdapters.setTextStyle(this.infoText, "info_bubble");
            BindingAdapters.setBackgroundColorKey(this.infoText, "color_n");
            BindingAdapters.setTextKey(this.infoText, "assistant_remote_prov_infobubble", null);
            BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_c");
            BindingAdapters.setButtonPrimary(this.qrButton, false);
            BindingAdapters.setButtonText(this.qrButton, "assistant_remote_qr");
            BindingAdapters.setTextStyle(this.titleText, "view_main_title");
            BindingAdapters.setTextKey(this.titleText, "assistant_remote_prov", null);
            BindingAdapters.setButtonPrimary(this.urlButton, false);
            BindingAdapters.setButtonText(this.urlButton, "assistant_remote_url");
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
            // Only this binding's own flags count, since it has no included children.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
