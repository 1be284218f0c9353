package org.galvator.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AboutBindingBase;
import app.databinding.DrawerBinding;
import app.databinding.SideMenuOptionBindingBase;
import app.databinding.TabBarBinding;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.devices.DevicesFragment;
import org.galvator.ui.history.HistoryFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void logCalls(int count) {
        for (int i = 0; i < count; i++) {
            CoreContext.instance.core.receiveCall("sip:door@example.org").remoteTerminate();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Job 1: the launcher shows the splash, then the main screen with its bindings in place. */
    @Test
    public void launcherShowsSplashThenMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertEquals("layout/activity_splash_0", ((android.view.ViewGroup) content).getChildAt(0).getTag());
        shadowOf(getMainLooper()).idle();
        DrawerBinding drawer = DataBindingUtil.getBinding(activity.binding.drawerLayout);
        assertSame(activity.mainViewModel, drawer.appBarMain.mViewModel);
        assertSame(activity.callDetailViewModel, drawer.appBarMain.mPresenter);
        assertSame(activity.callDetailViewModel, drawer.appBarMain.contentMain.viewModel);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof DevicesFragment);
    }

    /** Job 3: tabs switch Devices / History, back returns, the side menu opens About. */
    @Test
    public void tabsAndSideMenuNavigate() {
        MainActivity activity = start();
        TabBarBinding tabBar = (TabBarBinding) activity.binding.appBarMain.contentMain;
        assertEquals("Devices", tabBar.textTitle.getText().toString());
        assertEquals("History", tabBar.textSubtitle.getText().toString());
        View backButton = activity.binding.appBarMain.mBackButton;
        assertEquals(View.GONE, backButton.getVisibility());

        activity.findViewById(R.id.tabbar_history).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof HistoryFragment);
        assertEquals(View.VISIBLE, backButton.getVisibility());
        activity.findViewById(R.id.tabbar_devices).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof DevicesFragment);
        backButton.performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof HistoryFragment);

        activity.binding.appBarMain.mMenuButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = activity.findViewById(R.id.list);
        View aboutRow = menu.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("About", ((SideMenuOptionBindingBase) DataBindingUtil.getBinding(aboutRow)).titleText.getText().toString());
        aboutRow.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        AboutBindingBase about = DataBindingUtil.getBinding(
            activity.getSupportFragmentManager().findFragmentById(R.id.content_container).getView());
        assertTrue(about.mAppVersionText.getText().toString().contains("Android," + CoreContext.instance.appVersion.getValue()));
        assertTrue(about.mSdkVersionText.getText().toString().contains("35"));
    }

    /** The history badge: the unseen call count, "99+" above 99, hidden once the history is seen. */
    @Test
    public void badgeCountsUnseenCalls() {
        MainActivity activity = start();
        TextView badge = activity.binding.appBarMain.contentMain.textDetail;
        logCalls(3);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        logCalls(117);
        assertEquals("99+", badge.getText().toString());
        activity.findViewById(R.id.tabbar_history).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
