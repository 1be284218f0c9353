/*
 * Base binding for the side menu: it stores the included option row binding and the RecyclerView
 * of the other options for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the side menu binding: the included option row and the list of the other options.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final SideMenuOptionBindingBase sideMenu;
    public final RecyclerView list;

    /**
     * Both references are final and are set only here, from the views the subclass maps.
     */
    public ListBindingBase(Object bindingComponent, View root, int localFieldCount, SideMenuOptionBindingBase sideMenu, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.sideMenu = sideMenu;
        this.list = list;
    }
}
