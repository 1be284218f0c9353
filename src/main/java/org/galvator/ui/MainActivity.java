/*
 * Starts the app: it makes sure the shared CoreContext exists for the application context, shows
 * the splash layout, then swaps in the main layout and wires the drawer, back button and tab bar.
 * Screen changes go through navigateTo, which replaces the content container and pushes a
 * back-stack entry. The back-stack listener keeps the back button's visibility in step with that
 * stack.
 */
package org.galvator.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.DrawerBinding;
import app.ui.main.MainViewModel;
import app.ui.tabbar.CallDetailViewModel;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.devices.DevicesFragment;
import org.galvator.ui.history.HistoryFragment;
import org.galvator.ui.menu.SideMenuFragment;

/**
 * The launcher: shows the splash, then the main screen (drawer, app bar, tab bar) with the
 * devices list in its content container.
 */
public class MainActivity extends AppCompatActivity {
    public final MainViewModel mainViewModel = new MainViewModel();
    public CallDetailViewModel callDetailViewModel;
    public DrawerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new CoreContext is made when none exists or when it was built for another context; its
        // constructor stores itself in CoreContext.instance.
        if (CoreContext.instance == null || CoreContext.instance.context != getApplicationContext()) {
            new CoreContext(getApplicationContext());
        }
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Posting defers showMain until after onCreate has returned, on the main thread.
        new Handler(Looper.getMainLooper()).post(this::showMain);
    }

    /**
     * Replaces the splash with the main screen and shows the devices list.
     */
    private void showMain() {
        callDetailViewModel = new CallDetailViewModel();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setMainViewModel(mainViewModel);
        binding.setNavigationViewModel(callDetailViewModel);
        binding.setLifecycleOwner(this);
        binding.appBarMain.mMenuButton.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        // popBackStackImmediate does nothing when the stack is empty.
        binding.appBarMain.mBackButton.setOnClickListener(v -> getSupportFragmentManager().popBackStackImmediate());
        View tabBar = binding.appBarMain.contentMain.getRoot();
        // Each tap pushes a new fragment and back-stack entry, even when the same list is already
        // shown.
        tabBar.findViewById(R.id.tabbar_devices).setOnClickListener(v -> navigateTo(new DevicesFragment()));
        tabBar.findViewById(R.id.tabbar_history).setOnClickListener(v -> navigateTo(new HistoryFragment()));
        FragmentManager fragments = getSupportFragmentManager();
        // The first screens below are committed without a back-stack entry, so the count is 0 on
        // the devices list and the back button hides. Each navigateTo raises the count by one.
        fragments.addOnBackStackChangedListener(() -> mainViewModel.backButtonVisible.setValue(fragments.getBackStackEntryCount() > 0));
        fragments.beginTransaction()
            .replace(R.id.side_menu, new SideMenuFragment())
            .replace(R.id.content_container, new DevicesFragment())
            .commitNow();
    }

    /**
     * Shows a screen in the content container; back returns to the one before.
     */
    public void navigateTo(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.content_container, fragment)
            .addToBackStack(null)
            .commit();
        // commitNow cannot be combined with addToBackStack, so the pending commit is run at once
        // here instead. The new screen and the back button's state are in place when navigateTo
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }
}
