/*
 * Binds a form spinner layout whose only work is static styling. The public constructor maps the
 * root into four view slots and passes them to the superclass. It then tags the root with this
 * binding and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings takes
 * and clears the flags under the lock, and while 0x2 is set it styles the error text, the label,
 * and the spinner's background and border. No field is observed, and the one accepted variable, id
 * 17, goes to an empty setSpinner, so no later change dirties the binding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.galvator.R;
import org.galvator.ui.widgets.LSpinner;

import app.theme.style.ThemeUtils;
import app.utils.binding.BindingAdapters;

public class FormSpinnerBinding extends SpinnerBinding {

    public long mDirtyFlags;

    public FormSpinnerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a four-slot array from the layout; the private constructor reads slot
        // 0 as the container, 1 as the label, 2 as the spinner and 3 as the error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FormSpinnerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means no LiveData or observable slot is ever registered, which
        // is why onFieldChange can return false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (Spinner) bindings[2]
                , (TextView) bindings[1]);
        // The all-ones value is replaced a few lines below, because invalidateAll overwrites it
        // with 2.
        mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.errorText.setTag(null);
        this.container.setTag(null);
        this.spinner.setTag(null);
        this.labelText.setTag(null);
        // Tagging the root with this binding lets the data binding library find this instance from
        // the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // the view writes sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is the only bit ever set, by invalidateAll, so these style calls run once per
        // full invalidation and never in between.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdapters.setTextStyle(this.errorText, "text_input_error");
            final ViewGroup spinnerView = this.spinner;
            spinnerView.setBackground(ThemeUtils.roundedBackground("color_c", "user_input_corner_radius"));
            BindingAdapters.setBorder(this.spinner, "color_d", 7.0f);
            BindingAdapters.setTextStyle(this.labelText, "form_input_title");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, because 0x2 is the single bit this binding
            // uses.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed slot exists, so there is never a field change to turn into dirty bits.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2;
        // Only variable id 17 is accepted. It is cast to LSpinner and handed to setSpinner, and
        // any other id returns false so the caller knows it was not handled.
        if (17 == n) {
            this.setSpinner((LSpinner) o);
            b2 = b;
        } else {
            b2 = false;
        }
        return b2;
    }

    @Override
    public void setSpinner(@Nullable final LSpinner spinner) {
    }
}
