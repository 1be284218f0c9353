package org.galvator.main;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import org.galvator.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchMainTest {
    @Test
    public void scratch() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        c.create();
        ViewGroup content = c.get().findViewById(android.R.id.content);
        System.out.println("AFTER CREATE " + DataBindingUtil.getBinding(content.getChildAt(0)));
        c.start().postCreate(null).resume().visible();
        System.out.println("AFTER SETUP " + DataBindingUtil.getBinding(content.getChildAt(0)));
        shadowOf(getMainLooper()).idle();
        MainActivity activity = c.get();
        System.out.println("AFTER IDLE " + DataBindingUtil.getBinding(content.getChildAt(0)));
        activity.binding.appBarMain.mMenuButton.performClick();
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            System.out.println("DRAWER open=" + activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START) + " visible=" + activity.binding.drawerLayout.isDrawerVisible(GravityCompat.START) + " left=" + activity.binding.sideMenu.getLeft() + " w=" + activity.binding.sideMenu.getWidth());
        }
    }
}
