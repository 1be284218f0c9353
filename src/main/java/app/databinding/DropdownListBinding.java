/*
 * Applies fixed styling to a dropdown row. The outer and inner layouts get background color keys,
 * and the title and value text share one text style. The binding has no variables and observes
 * nothing, so only the pass scheduled by invalidateAll changes anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.galvator.R;

import app.utils.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class DropdownListBinding extends DropdownListBaseBinding {
  /**
   * The icon is found by its id and lands in slot 5. Slots 0 to 4 are tagged views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 5);
  }

  public DropdownListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DropdownListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed slots, since nothing here is LiveData or observable.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.contentLayout.setTag(null);
    this.innerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the one styling pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshots and clears the flags, so a second pass finds nothing to do.
      mDirtyFlags = 0;
    }
    // Runs only after invalidateAll, so executePendingBindings without a new invalidation leaves
    // the views alone.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_h");
      BindingAdapters.setTextStyle(this.titleView, "dropdown_list");
      BindingAdapters.setTextStyle(this.valueView, "dropdown_list");
      BindingAdapters.setBackgroundColorKey(this.innerLayout, "color_h");
    }
  }
  // 0x1L: all views need their static styling
  public long mDirtyFlags = 0xffffffffffffffffL;
}
