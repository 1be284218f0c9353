/*
 * Styles a three-segment control. On each full rebind it applies a text style, a background
 * selector and a text selector to every segment, and style keys to the title and error text. No
 * variable or observed field feeds these values, so invalidateAll is the only source of dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.galvator.R;
import org.galvator.ui.widgets.LSegmentedControl;

import app.utils.binding.BindingAdapters;

public class SegmentedControlFormBinding extends SegmentedControlBinding {

    /**
     * Maps R.id.buttons to slot 6 so mapBindings finds the toggle group by id; the other views
     * come from layout tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // 0x2: full rebind
    public long dirtyFlags = -1;

    public SegmentedControlFormBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        // Seven slots: 0 is the container, 1 the title, 2–4 the segments, 5 the error text and 6
        // the toggle group.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, SegmentedControlFormBinding.viewsWithIds));
    }

    private SegmentedControlFormBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // Zero observed-field slots, which matches onFieldChange returning false for every call.
        super(dataBindingComponent, root, 0, (MaterialButtonToggleGroup) bindings[6], (TextView) bindings[5], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.errorText.setTag(null);
        this.firstSegment.setTag(null);
        this.secondSegment.setTag(null);
        this.thirdSegment.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setControl(@Nullable final LSegmentedControl control) {
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 17 goes to setControl. Any other id returns false so the caller knows it was not
        // consumed.
        if (17 == variableId) {
            this.setControl((LSegmentedControl)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit in use, and setting it is what gives executeBindings anything
            // to do.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsOrSnapshot;
        synchronized(this) {
            dirtyFlagsOrSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after the constructor's invalidateAll the snapshot is 0x2, so all eleven
        // adapter calls run once. A later pass with no new invalidation finds 0 and skips them.
        if ((dirtyFlagsOrSnapshot & 0x2L) != 0x0L) {
            BindingAdapters.setTextStyle(this.errorText, "text_input_error");
            BindingAdapters.setTextStyle(this.firstSegment, "segmented_control");
            BindingAdapters.setBackgroundSelector(this.firstSegment, "segmented_control_background");
            BindingAdapters.setTextSelector(this.firstSegment, "segmented_control_text");
            BindingAdapters.setTextStyle(this.secondSegment, "segmented_control");
            BindingAdapters.setBackgroundSelector(this.secondSegment, "segmented_control_background");
            BindingAdapters.setTextSelector(this.secondSegment, "segmented_control_text");
            BindingAdapters.setTextStyle(this.thirdSegment, "segmented_control");
            BindingAdapters.setBackgroundSelector(this.thirdSegment, "segmented_control_background");
            BindingAdapters.setTextSelector(this.thirdSegment, "segmented_control_text");
            BindingAdapters.setTextStyle(this.titleText, "form_input_title");
        }
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.buttons, 6);
    }
}
