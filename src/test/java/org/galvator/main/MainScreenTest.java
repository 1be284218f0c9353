/*
 * Checks the shell of MainActivity under Robolectric. It covers the splash shown before the main
 * layout, the tab bar switching between DevicesFragment and HistoryFragment with a back button,
 * the side menu drawer opening About, and the history badge counting unseen calls. start() builds
 * and resumes the activity and runs queued main-looper work, and shown() reads what fills
 * content_container. Calls are produced through CoreContext.instance.core, and the badge follows
 * the resulting call logs.
 */
package org.galvator.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AboutBindingBase;
import app.databinding.SideMenuOptionBindingBase;
import app.databinding.SplashBindingImpl;
import app.databinding.TabBarBinding;

import java.time.Duration;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;
import org.galvator.ui.MainActivity;
import org.galvator.ui.devices.DevicesFragment;
import org.galvator.ui.history.HistoryFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * setup() runs through resume, and the idle afterwards lets the first fragment transaction
     * land.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** Robolectric draws no frames, so the drawer's slide is settled here as frames would. */
    private static void settle(DrawerLayout drawer) {
        // The timed idle lets the slide's scroller run to its end. computeScroll applies the final
        // position, and the last idle runs whatever the finished slide posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    /** Ends {@code count} incoming calls unanswered: each leaves a call log. */
    private static void logCalls(int count) {
        for (int i = 0; i < count; i++) {
            // The same address every time; only the count matters, since each call ended before
            // being answered adds one unseen log.
            CoreContext.instance.core.receiveCall("sip:door@example.org").remoteTerminate();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The launcher shows the splash, then the main screen with its bindings in place. */
    @Test
    public void launcherShowsSplashThenMainScreen() {
        // create() alone stops after onCreate, when the content still holds the splash binding.
        // The later lifecycle steps swap in the main binding.
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).create();
        ViewGroup content = launch.get().findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof SplashBindingImpl);
        MainActivity activity = launch.start().postCreate(null).resume().visible().get();
        shadowOf(getMainLooper()).idle();
        // assertSame checks identity: the activity's binding and its view models must be the very
        // objects set on the nested app bar bindings.
        assertSame(activity.binding, DataBindingUtil.getBinding(content.getChildAt(0)));
        assertSame(activity.mainViewModel, activity.binding.appBarMain.mViewModel);
        assertSame(activity.callDetailViewModel, activity.binding.appBarMain.mPresenter);
        assertSame(activity.callDetailViewModel, activity.binding.appBarMain.contentMain.viewModel);
        assertTrue(shown(activity) instanceof DevicesFragment);
    }

    /** The tabs switch Devices / History, back returns, the side menu opens About. */
    @Test
    public void tabsAndSideMenuNavigate() {
        MainActivity activity = start();
        // contentMain is cast to TabBarBinding, whose textTitle and textSubtitle hold the two tab
        // labels.
        TabBarBinding tabBar = (TabBarBinding) activity.binding.appBarMain.contentMain;
        assertEquals("Devices", tabBar.textTitle.getText().toString());
        assertEquals("History", tabBar.textSubtitle.getText().toString());
        View backButton = activity.binding.appBarMain.mBackButton;
        // The back button is gone on the start tab and becomes visible after switching to History.
        assertEquals(View.GONE, backButton.getVisibility());

        activity.findViewById(R.id.tabbar_history).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HistoryFragment);
        assertEquals(View.VISIBLE, backButton.getVisibility());
        activity.findViewById(R.id.tabbar_devices).performClick();
        assertTrue(shown(activity) instanceof DevicesFragment);
        // Back returns to the previous tab, History, not to a fixed start screen.
        backButton.performClick();
        assertTrue(shown(activity) instanceof HistoryFragment);

        DrawerLayout drawer = activity.binding.drawerLayout;
        activity.binding.appBarMain.mMenuButton.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = activity.findViewById(R.id.list);
        // The About entry is expected at position 2 of the side menu list, and its title is
        // checked before the click.
        View aboutRow = menu.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("About", ((SideMenuOptionBindingBase) DataBindingUtil.getBinding(aboutRow)).titleText.getText().toString());
        aboutRow.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        AboutBindingBase about = DataBindingUtil.getBinding(shown(activity).getView());
        // The version texts are matched with contains, so only the app version, the SDK number and
        // the fixed Android prefix must appear.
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
        // 117 more logs bring the count to 120, which is above 99, so the badge reads 99+.
        logCalls(117);
        assertEquals("99+", badge.getText().toString());
        activity.findViewById(R.id.tabbar_history).performClick();
        shadowOf(getMainLooper()).idle();
        // Opening History marks the calls as seen; the badge becomes invisible, not gone.
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
