/*
 * Binds a list screen that holds a RecyclerView and includes a side menu layout as a child
 * binding, and it has no variables of its own. Invalidation, the pending-bindings check and the
 * lifecycle owner are all forwarded to the child side menu binding, and executing this binding
 * runs the child's bindings, so the side menu is bound whenever this binding is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.galvator.R;

public class SidemenuListBinding extends ListBindingBase  {

    /**
     * The root, slot 0, includes item_sidemenu, whose binding fills slot 1 of 3; sViewsWithIds
     * places the view with id list in slot 2, so mapBindings can find both.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0
            , new String[] {"item_sidemenu"}
            , new int[] {1}
            , new int[] {R.layout.item_sidemenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public SidemenuListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 1, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SidemenuListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Object[] bindings) {
        super(bindingComponent, root, localFieldCount
            , (SideMenuOptionBindingBase) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // the included side menu binding is contained in this one
        ViewDataBinding sideMenu = this.sideMenu;
        if (sideMenu != null) {
            // Links the child to this binding as its container.
            setContainedBinding(sideMenu);
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also rebinds every view of the side
        // menu.
        sideMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own bits are
        // clear.
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData bindings in the child observe under the same
        // lifecycle as this one.
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((SideMenuOptionBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSideMenu(SideMenuOptionBindingBase SideMenu, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // No views of its own need updating, so a pass only clears the flags and runs the child's
        // pending bindings.
        executeBindingsOn(sideMenu);
    }
}
