/*
 * Base binding for the device list screen. The constructor stores the recycler, the empty and
 * loading panels, the add and edit buttons and the counter text as final fields. A subclass
 * implements setListModel to supply the list view model. Fragments reach the views through these
 * fields.
 */
package app.databinding;

import android.view.View;

import app.ui.devices.DeviceListViewModel;

public abstract class ListFragmentBinding extends androidx.databinding.ViewDataBinding {
    public static final int sExcludedSentinel = 0;
    /**
     * Starts null, since nothing in this type assigns it.
     */
    public DeviceListViewModel mListModel;

    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.LinearLayout emptyState
        , android.widget.LinearLayout loadingState
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , com.google.android.material.floatingactionbutton.FloatingActionButton editButton
        , android.widget.TextView counterText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecycler = recycler;
        this.mEmptyState = emptyState;
        this.mLoadingState = loadingState;
        this.mAddButton = addButton;
        this.mEditButton = editButton;
        this.mCounterText = counterText;
    }
    /**
     * Subclasses supply the model here and are expected to schedule a rebind so the list views
     * reflect it.
     */
    public abstract void setListModel(DeviceListViewModel ListModel);

    public final androidx.recyclerview.widget.RecyclerView mRecycler;
    public final android.widget.LinearLayout mEmptyState;
    public final android.widget.LinearLayout mLoadingState;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mAddButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mEditButton;
    public final android.widget.TextView mCounterText;
}
