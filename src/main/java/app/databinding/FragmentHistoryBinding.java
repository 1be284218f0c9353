/*
 * Binds the history list screen to its view model. setViewModel stores the model and requests a
 * rebind. executeBindings then registers the model's events and editing LiveData as local fields 0
 * and 1, and later changes to either come back through onFieldChange as dirty bits. Each pass
 * updates only what its bits touch: the empty text from the events, the button label from the
 * editing flag, and the one-time styling and click wiring on a full rebind. A tap on the action
 * button goes through the ClickListener to the view model's onAction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.galvator.R;
import org.galvator.ui.widgets.LRoundRectButton;

import app.generated.callback.ClickListener;
import app.ui.history.AssistantModel;
import app.ui.history.CallHistoryListViewModel;
import app.utils.binding.BindingAdapters;

/**
 * The history screen (fragment_history): the rows, the action button (edit, or delete in edit
 * mode) and the text shown when there is no event.
 */
public class FragmentHistoryBinding extends ListBinding implements ClickListener.ClickHandler {
    public final LinearLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and attached on the first full rebind.
     */
    public final View.OnClickListener actionClick;
    // 0x1: events, 0x2: editing, 0x4: viewModel, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public FragmentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, with no includes and no id-only views: the root, the list, the action button
        // and the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData observed.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1], (LRoundRectButton) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass can attach it.
        this.actionClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CallHistoryListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 13 is the id setVariable accepts, so observers of this binding see the new
        // model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 != variableId) {
            return false;
        }
        setViewModel((CallHistoryListViewModel) variable);
        return true;
    }

    /** Local fields 0 and 1 are events and editing: bits 0x1 and 0x2. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is not a change this binding
        // watches.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field 0 sets bit 0x1 and local field 1 sets bit 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallHistoryListViewModel viewModel = this.viewModel;
        LiveData<ArrayList<AssistantModel>> events = viewModel != null ? viewModel.events : null;
        LiveData<Boolean> editing = viewModel != null ? viewModel.editing : null;
        // Runs on every pass so that a new view model's LiveData replaces the old one; a null
        // model unregisters both.
        updateLiveDataRegistration(0, events);
        updateLiveDataRegistration(1, editing);
        // 0xd is events, view model or full rebind; a change to editing alone (0x2) leaves the
        // empty text as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            ArrayList<AssistantModel> rows = events != null ? events.getValue() : null;
            // For example, a null model, a null list or an empty list shows the empty text, while
            // a list with one event hides it.
            this.emptyText.setVisibility(rows == null || rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or a null value unboxes to false, which gives the edit label.
            boolean isEditing = safeUnbox(editing != null ? editing.getValue() : null);
            this.actionButton.setTextKey(isEditing ? "history_delete" : "history_edit");
        }
        // Only the full rebind set by invalidateAll reaches this step, so this setup runs once per
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setPrimary(true);
            this.actionButton.setOnClickListener(this.actionClick);
            BindingAdapters.setTextStyle(this.emptyText, "view_sub_title");
            BindingAdapters.setTextKey(this.emptyText, "history_empty_list_title", null);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked because only one listener, with id 1, exists; a tap with no
        // model set does nothing.
        CallHistoryListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction();
        }
    }
}
