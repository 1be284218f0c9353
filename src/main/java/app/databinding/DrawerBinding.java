/*
 * Binds the main activity's drawer layout: the constructor maps three view slots and adopts the
 * included app bar binding as a contained child, and every rebind forwards the two view models
 * down to that child. The setters store a view model, raise its dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and pushes only the view models whose
 * bit, or the initial-binding bit, is set. Pending state, invalidation and the lifecycle owner are
 * also passed through to the child, so the child follows this binding's refresh and lifecycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.main.MainViewModel;
import app.ui.tabbar.CallDetailViewModel;

import org.galvator.R;

/**
 * Binds activity_main: the drawer (slot 0) holds the included app_bar_main (slot 1), which gets
 * both view models, and the side menu's container (slot 2).
 */
public class DrawerBinding extends DrawerContentBinding {
    /**
     * Slot 0, the root, carries the include that fills slot 1 from R.layout.app_bar_main; the
     * object is sized for all three slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] {R.layout.app_bar_main});
        // side_menu has an id but no binding expression, so it is found by id and put into slot 2.
        sViewsWithIds.put(R.id.side_menu, 2);
    }

    // dirty flags: 0x1 navigation view model, 0x2 main view model, 0x4 initial binding
    public long dirtyFlags = -1L;
    public final MainBinding appBarMain;
    public final FrameLayout sideMenu;

    public DrawerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the three slot objects, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0]);
        this.appBarMain = (MainBinding) bindings[1];
        // Registering the child lets its rebinding follow this binding's.
        setContainedBinding(this.appBarMain);
        this.sideMenu = (FrameLayout) bindings[2];
        // Clears the binding tag on the drawer once it has been mapped.
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the initial-binding bit so the first executeBindings pushes both view models, even
        // when they are still null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are swapped out under the lock, so a setter that runs during the pass
            // marks a fresh bit for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // 0x5 is navigation (0x1) or initial (0x4). For example, if only setMainViewModel ran
        // since the last pass, the flags are 0x2 and this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            appBarMain.setPresenter(navigationViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            appBarMain.setViewModel(mainViewModel);
        }
        // Runs the child's pending work in this same pass rather than waiting for its own.
        appBarMain.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This call is outside the lock, because only this binding's own flags need it.
        return appBarMain.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so there is never
        // anything to react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The two view models have no variable ids; they are set through their setters.
        return false;
    }

    @Override
    public void setNavigationViewModel(CallDetailViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
