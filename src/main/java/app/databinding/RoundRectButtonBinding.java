/*
 * Gives a round-rect button's text its fixed text style. The constructor maps the two tagged
 * views, root in slot 0 and text in slot 1. invalidateAll then schedules the single pass that
 * executeBindings runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.galvator.R;

import app.utils.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class RoundRectButtonBinding extends RoundRectButtonBaseBinding {

  public RoundRectButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private RoundRectButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed slots, because the button has no variables.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.buttonText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Must follow the field assignments, because it schedules the pass that styles buttonText.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit. executeBindings styles the text only while it is set.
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags means repeated passes do nothing until invalidateAll runs again.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setTextStyle(this.buttonText, "round_rect_button");
    }
  }
  // 0x1L: the button text needs its static styling
  public long mDirtyFlags = 0xffffffffffffffffL;
}
