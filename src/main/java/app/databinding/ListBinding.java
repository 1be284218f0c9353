/*
 * Abstract data-binding base for a list screen. It holds a RecyclerView, an action button and an
 * empty-state text as final views, plus a public CallHistoryListViewModel that subclasses store
 * via setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.history.CallHistoryListViewModel;

import org.galvator.ui.widgets.LRoundRectButton;

public abstract class ListBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final LRoundRectButton actionButton;
    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public CallHistoryListViewModel viewModel;

    /**
     * Constructor order is recyclerView, actionButton, emptyText, which differs from the field
     * declaration order, so arguments must follow this signature.
     */
    public ListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, LRoundRectButton actionButton, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(CallHistoryListViewModel viewModel);
}
