/*
 * Builds the drawer menu from two parallel tables: TITLES gives each option's text key and SCREENS
 * the screen it opens, at the same index. Index 0 goes into the fixed header row, and the
 * RecyclerView draws the rest with each position shifted up by one, so both tables must keep the
 * same length and order. Every row, fixed or listed, goes through showOption.
 */
package org.galvator.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.databinding.ListBindingBase;
import app.databinding.SideMenuOptionBindingBase;
import app.utils.binding.BindingAdapters;

import org.galvator.R;
import org.galvator.ui.MainActivity;
import org.galvator.ui.about.AboutFragment;
import org.galvator.ui.account.AccountFragment;
import org.galvator.ui.assistant.AssistantFragment;
import org.galvator.ui.settings.SettingsFragment;

/**
 * The drawer's side menu: the account row on top, then assistant, settings and about. A tap
 * opens that screen in the main content and closes the drawer.
 */
public class SideMenuFragment extends Fragment {
    /** The options' text keys and screens; the first is the fixed row, the others the list. */
    private static final String[] TITLES = {"menu_account", "menu_assistant", "menu_settings", "menu_about"};
    /**
     * Suppliers rather than instances, so each tap builds a fresh fragment to hand to navigateTo.
     */
    private static final List<Supplier<Fragment>> SCREENS = Arrays.asList(AccountFragment::new, AssistantFragment::new, SettingsFragment::new, AboutFragment::new);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sidemenu, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        showOption(binding.sideMenu, 0);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // item_sidemenu rows must bind as SideMenuOptionBindingBase, the type showOption
                // expects, like the header row.
                return new RecyclerView.ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_sidemenu, parent, false).getRoot()) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // List position 0 shows option 1, because option 0 is already the header.
                showOption(DataBindingUtil.getBinding(holder.itemView), position + 1);
            }

            @Override
            public int getItemCount() {
                // One fewer than TITLES for the header: the four titles give three list rows.
                return TITLES.length - 1;
            }
        });
        return binding.getRoot();
    }

    /** Shows option {@code index} in a row and opens its screen on a tap. */
    private void showOption(SideMenuOptionBindingBase row, int index) {
        BindingAdapters.setTextKey(row.titleText, TITLES[index], null);
        // The listener captures this bind's index, so a recycled row gets a new one on each bind
        // and never opens its previous option.
        row.getRoot().setOnClickListener(v -> {
            MainActivity activity = (MainActivity) requireActivity();
            activity.navigateTo(SCREENS.get(index).get());
            activity.binding.drawerLayout.closeDrawers();
        });
    }
}
