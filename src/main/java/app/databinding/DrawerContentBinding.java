/*
 * Abstract data-binding holder for a drawer layout with two bindable view models, a navigation one
 * and a main one. Each model has its own abstract setter for a subclass to implement. The
 * constructor hands the binding component, root and field count to ViewDataBinding and keeps the
 * DrawerLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.main.MainViewModel;
import app.ui.tabbar.CallDetailViewModel;

public abstract class DrawerContentBinding extends ViewDataBinding
{
    @Bindable
    public CallDetailViewModel navigationViewModel;
    @Bindable
    public MainViewModel mainViewModel;
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * The DrawerLayout is the only view this binding holds directly, so any other drawer view is
     * reached through it or through the root.
     */
    public DrawerContentBinding(@NonNull final Object bindingComponent, final View rootView, final int localFieldCount, @NonNull final DrawerLayout drawerLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.drawerLayout = drawerLayout;
    }

    public abstract void setNavigationViewModel(@Nullable final CallDetailViewModel navigationViewModel);

    public abstract void setMainViewModel(@Nullable final MainViewModel mainViewModel);
}
