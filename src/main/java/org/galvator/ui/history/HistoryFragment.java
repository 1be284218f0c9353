/*
 * Wires a CallHistoryListViewModel to a vertical RecyclerView whose rows are all rebuilt on every
 * change of the events value. Each resume reloads the events and then refreshes the activity's
 * call detail model, which drives the tab bar's count. Each row binding gets the list model once
 * when its view is created and its own event on every bind.
 */
package org.galvator.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.galvator.R;
import org.galvator.ui.MainActivity;

import app.databinding.ListBinding;
import app.ui.history.CallHistoryListViewModel;

/**
 * The call history: the events newest first, edit mode to select and delete them. Showing it
 * marks the events seen, and the tab bar's count follows.
 */
public class HistoryFragment extends Fragment {
    private CallHistoryListViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // A new model for each view; it is filled only by load() in onResume, which runs after the
        // view exists and again on every return to this screen.
        viewModel = new CallHistoryListViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        RowAdapter adapter = new RowAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        viewModel.events.observe(getViewLifecycleOwner(), rows -> adapter.notifyDataSetChanged());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows events recorded while away; the refresh that follows
        // lets the tab bar's count take in that these events have now been shown.
        viewModel.load();
        ((MainActivity) requireActivity()).callDetailViewModel.refresh();
    }

    /** One item_history binding a row, sharing the list's model (variable 9), its row's model as 13. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history, parent, false);
            // The list's model is the same for every row, so it is set once when the row view is
            // made rather than on each bind.
            row.setVariable(9, viewModel);
            row.setLifecycleOwner(getViewLifecycleOwner());
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewDataBinding row = DataBindingUtil.getBinding(holder.itemView);
            row.setVariable(13, viewModel.events.getValue().get(position));
            // Applied at once, so a recycled row does not keep showing its previous event until
            // the next frame.
            row.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return viewModel.events.getValue().size();
        }
    }
}
