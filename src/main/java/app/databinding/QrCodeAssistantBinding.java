/*
 * Styles the QR code assistant screen. The floating button, its info text, the mask icon, the
 * label and caption texts and the root background each get fixed style, color, icon or text keys
 * through BindingAdapters. The VideoCallBinding superclass stores the mapped views, except the
 * root layout, which is kept here. The binding holds no variables and observes nothing. Only
 * invalidateAll, first called from the constructor, schedules work for executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.galvator.R;

import app.utils.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class QrCodeAssistantBinding extends VideoCallBinding {
  /**
   * Three views are found by id in slots 6, 7 and 8. Slots 0 to 5 are tagged views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qrcode, 6);
    sViewsWithIds.put(R.id.header_opaque, 7);
    sViewsWithIds.put(R.id.mask_container, 8);
  }
  public final RelativeLayout mboundView0;

  public QrCodeAssistantBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots in all, matching the indexes the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private QrCodeAssistantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the superclass positionally, in the order its constructor declares, which is not
    // slot order.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[7]
        , (FloatingActionButton) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[8]
        , (TextureView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the binding tags of the tagged views now that they are mapped.
    this.fab.setTag(null);
    this.subtitleText.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.labelText.setTag(null);
    this.captionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the single styling pass.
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
      // Clearing here means a repeated pass does nothing until invalidateAll runs again.
      mDirtyFlags = 0;
    }
    // All styling happens in this one branch. The button gets its tint, icon tint and icon first,
    // and each text view gets a style and a text key.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackgroundTint(this.fab, "info_bubble");
      BindingAdapters.setIconTint(this.fab, "color_c");
      BindingAdapters.setIcon(this.fab, "icons/informations", null);
      BindingAdapters.setTextStyle(this.subtitleText, "info_bubble");
      BindingAdapters.setBackgroundColorKey(this.subtitleText, "color_n");
      BindingAdapters.setTextKey(this.subtitleText, "assistant_remote_prov_from_qr_infobubble", null);
      BindingAdapters.setIcon(this.icon, "icons/qrcode_mask");
      BindingAdapters.setBackgroundColorKey(this.mboundView0, "color_c");
      BindingAdapters.setTextStyle(this.labelText, "view_sub_title");
      BindingAdapters.setTextKey(this.labelText, "assistant_remote_from_qr_desc", null);
      BindingAdapters.setTextStyle(this.captionText, "view_main_title");
      BindingAdapters.setTextKey(this.captionText, "assistant_remote_from_qr", null);
    }
  }
  // 0x1L: all views need their static styling
  public long mDirtyFlags = 0xffffffffffffffffL;
}
