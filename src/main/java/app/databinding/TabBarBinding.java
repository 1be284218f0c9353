/*
 * Binds a two-tab bar (devices and history) to a CallDetailViewModel, whose unreadCount LiveData
 * drives a badge text. Bit 2 marks a new view model, bit 1 a change in the observed count and bit
 * 4 a full rebind. executeBindings registers the count in slot 0, so its changes arrive through
 * onFieldChange and trigger another pass. The badge is shown and highlighted only for a positive
 * count, and its text is capped at "99+".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.galvator.R;

import app.ui.tabbar.CallDetailViewModel;
import app.utils.binding.BindingAdapters;

public class TabBarBinding extends CallDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // These container views have ids but no expressions; listing them lets mapBindings place
        // them at indices 6 to 8 of the array of 9.
        sViewsWithIds.put(R.id.tabbar, 6);
        sViewsWithIds.put(R.id.tabbar_devices, 7);
        sViewsWithIds.put(R.id.tabbar_history, 8);
    }

    public TabBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDetail.setTag(null);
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
        CallDetailViewModel viewModel = this.viewModel;
        // Any of the three bits forces the count to be re-read and the badge to be recomputed.
        long flags = dirtyFlags & 7L;
        int unreadCount = 0;
        boolean unreadCountBigger0;
        boolean unreadCountSmaller100;
        int unreadCountVisibility;
        if (flags != 0L) {
            LiveData liveDataUnreadCalls = viewModel != null ? viewModel.unreadCount : null;
            updateLiveDataRegistration(0, liveDataUnreadCalls);
            // safeUnbox maps a missing view model, missing LiveData or null value to 0.
            int count = ViewDataBinding.safeUnbox(liveDataUnreadCalls != null ? (Integer) liveDataUnreadCalls.getValue() : null);
            unreadCountBigger0 = true;
            // Worked cases: 7 gives the text "7", visible and highlighted; 0 gives "0", invisible
            // and not highlighted; 150 fails count < 100 and shows "99+". A negative count behaves
            // like 0 for visibility and highlight.
            unreadCountSmaller100 = count < 100;
            if (count <= 0) {
                unreadCountBigger0 = false;
            }
            if (flags != 0L) {
                if (unreadCountSmaller100) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= unreadCountBigger0 ? 16L : 8L;
            }
            unreadCountVisibility = unreadCountBigger0 ? View.VISIBLE : View.INVISIBLE;
            unreadCount = count;
        } else {
            unreadCountVisibility = View.VISIBLE;
            unreadCountSmaller100 = false;
            unreadCountBigger0 = false;
        }
        // String.valueOf runs only under 0x40, a count below 100; otherwise the text stays null
        // until the "99+" override below.
        String unreadCountText = (dirtyFlags & 0x40L) != 0L ? String.valueOf(unreadCount) : null;
        long bindingFlags = dirtyFlags & 7L;
        if (bindingFlags != 0L) {
            if (!unreadCountSmaller100) {
                unreadCountText = "99+";
            }
        } else {
            // This null is never applied, because the badge updates run under the same bits.
            unreadCountText = null;
        }
        // Icons, styles and tab labels are constant, so they are set only on a full rebind, which
        // invalidateAll() requests with bit 4.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setIcon(this.imageFirst, "icons/footer_devices");
            BindingAdapters.setIcon(this.imageSecond, "icons/footer_history");
            BindingAdapters.setTextStyle(this.textTitle, "tabbar_option");
            BindingAdapters.setTextKey(this.textTitle, "devices", null);
            BindingAdapters.setTextStyle(this.textSubtitle, "tabbar_option");
            BindingAdapters.setTextKey(this.textSubtitle, "history", null);
            BindingAdapters.setTextStyle(this.textDetail, "tabbar_unread_count");
        }
        if (bindingFlags != 0L) {
            BindingAdapters.setHighlighted(this.textDetail, unreadCountBigger0);
            this.textDetail.setVisibility(unreadCountVisibility);
            TextViewBindingAdapter.setText(this.textDetail, unreadCountText);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Variable id 25 sets the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (25 == variableId) {
            setViewModel((CallDetailViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 2 alone still passes the 7 mask, so on the next pass the new model's count LiveData
     * replaces the old one in slot 0.
     */
    @Override
    public void setViewModel(CallDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }
}
