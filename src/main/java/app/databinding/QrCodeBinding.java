/*
 * Adds nothing to QrCodeAssistantBinding; the parent constructor maps and styles the views, and
 * this class only gives the default layout its own binding type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The default folder's fragment_assistant_remote_qr: the same views, slots and styling as the
 * sw533dp variant (QrCodeAssistantBinding), under the root tag layout/fragment_assistant_remote_qr_0.
 */
public class QrCodeBinding extends QrCodeAssistantBinding {

  public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
