/*
 * Shows a fixed logo: an icon image and a text image, each inside a layout that gets a background
 * color key. No variable or observed field affects the output, so the only dirty bit is the
 * full-rebind bit. executeBindings applies the four keys once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.galvator.R;

import app.utils.binding.BindingAdapters;

public class LogoBinding extends ChunkCallTopBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout iconLayout;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final ImageView logoText;

    @NonNull
    public final RelativeLayout textLayout;

    // 0x1: full rebind
    public long dirtyFlags = -0x1;

    public LogoBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        // Six slots: 0–4 are tagged views of this layout, and 5 is found through the R.id.icons
        // entry in viewsWithIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, LogoBinding.viewsWithIds));
    }

    private LogoBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // Zero observed-field slots; bindings[5] is passed to the base constructor.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[5]);

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        this.iconLayout = (RelativeLayout) bindings[1];
        this.iconLayout.setTag(null);

        this.logoIcon = (ImageView) bindings[2];
        this.logoIcon.setTag(null);

        this.logoText = (ImageView) bindings[3];
        this.logoText.setTag(null);

        this.textLayout = (RelativeLayout) bindings[4];
        this.textLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and stores nothing, because no binding below reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsOrSnapshot;
        synchronized (this) {
            dirtyFlagsOrSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        // Only invalidateAll sets 0x1, so after a pass nothing is reapplied until the binding is
        // invalidated again.
        if ((dirtyFlagsOrSnapshot & 0x1L) != 0x0L) {
            BindingAdapters.setBackgroundColorKey(this.iconLayout, "color_c");
            BindingAdapters.setIcon(this.logoIcon, "others/galvator_icon");
            BindingAdapters.setIcon(this.logoText, "others/galvator_text");
            BindingAdapters.setBackgroundColorKey(this.textLayout, "color_c");
        }
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.icons, 5);
    }
}
