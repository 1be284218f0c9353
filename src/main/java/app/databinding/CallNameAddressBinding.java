/*
 * Fills the call header. The address view shows the remote address of the view model's call. The
 * name view shows the device's name when the device LiveData holds a device, and the remote user
 * name otherwise. setViewModel and device changes set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots those bits and touches only the views whose inputs changed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.galvator.R;
import org.galvator.entities.Device;
import org.linphone.core.Address;
import org.linphone.core.Call;

import app.ui.call.CallViewModel;
import app.utils.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class CallNameAddressBinding extends CallNameAddressBaseBinding {
  public final LinearLayout mboundView0;

  public CallNameAddressBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots, all found by tag: 0 is the root layout, 1 the name view and 2 the address view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private CallNameAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used for the device LiveData.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.addressView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone makes every part of executeBindings run, because each check there includes that
      // bit.
      mDirtyFlags = 0x4L;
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
    // Id 3 goes to setViewModel. Any other id is reported as not applied.
    if (3 == variableId) {
      setViewModel((CallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CallViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model as new, which recomputes both the address and the name.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDevice((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDevice(LiveData ViewModelDevice, int fieldId) {
    // A device value change sets only 0x1, so the name is recomputed and the address is left as it
    // is.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a change during the pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CallViewModel viewModel = mViewModel;
    long nameDirtyFlags = dirtyFlags & 0x7L;
    boolean viewModelIsDeviceVisible = false;
    Call viewModelCall;
    Address viewModelCallRemote;
    Device viewModelDeviceGetValue;
    String viewModelCallRemoteAsString;

    if (nameDirtyFlags != 0) {
      // The call-to-address chain is walked only when the model is new or on a full rebind. Each
      // step yields null if the step before it was null.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          viewModelCall = viewModel.call;
        } else {
          viewModelCall = null;
        }
        if (viewModelCall != null) {
          viewModelCallRemote = viewModelCall.getRemoteAddress();
        } else {
          viewModelCallRemote = null;
        }
        if (viewModelCallRemote != null) {
          viewModelCallRemoteAsString = viewModelCallRemote.asString();
        } else {
          viewModelCallRemoteAsString = null;
        }
      } else {
        viewModelCall = null;
        viewModelCallRemote = null;
        viewModelCallRemoteAsString = null;
      }
      LiveData viewModelDevice;
      if (viewModel != null) {
        viewModelDevice = viewModel.device;
      } else {
        viewModelDevice = null;
      }
      // Observes the current model's device LiveData in slot 0, replacing any earlier
      // registration.
      updateLiveDataRegistration(0, viewModelDevice);
      if (viewModelDevice != null) {
        viewModelDeviceGetValue = (Device) viewModelDevice.getValue();
      } else {
        viewModelDeviceGetValue = null;
      }
      if (viewModelDeviceGetValue != null) {
        viewModelIsDeviceVisible = true;
      }
      // 0x10 selects the device name and 0x8 selects the remote user name. Exactly one of the two
      // is set on each pass that recomputes the name.
      if (nameDirtyFlags != 0) {
        if (viewModelIsDeviceVisible) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    } else {
      viewModelCallRemoteAsString = null;
      viewModelCall = null;
      viewModelDeviceGetValue = null;
      viewModelCallRemote = null;
    }
    // a known device shows its name, otherwise the caller's user name is shown
    String viewModelDeviceGetValueDisplayName = (dirtyFlags & 0x10L) != 0 && viewModelDeviceGetValue != null ? viewModelDeviceGetValue.name : null;
    String viewModelCallRemoteUsername;
    if ((dirtyFlags & 0x8L) != 0) {
      // viewModelCall may still be null here when the address chain was skipped, so it is read
      // again from the model.
      if (viewModel != null) {
        viewModelCall = viewModel.call;
      }
      if (viewModelCall != null) {
        viewModelCallRemote = viewModelCall.getRemoteAddress();
      }
      if (viewModelCallRemote != null) {
        viewModelCallRemoteUsername = viewModelCallRemote.getUsername();
      } else {
        viewModelCallRemoteUsername = null;
      }
    } else {
      viewModelCallRemoteUsername = null;
    }
    long nameViewDirtyFlags = dirtyFlags & 0x7L;
    // Example: if only the device turns null, 0x1 marks the name dirty and the missing device sets
    // 0x8. The name view then shows the remote user name, and the address view is untouched.
    String nameViewText = nameViewDirtyFlags != 0 ? (viewModelIsDeviceVisible ? viewModelDeviceGetValueDisplayName : viewModelCallRemoteUsername) : null;

    // Text styles are applied only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setTextStyle(this.addressView, "view_call_device_address");
      BindingAdapters.setTextStyle(this.nameView, "view_call_device_name");
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null anywhere in the chain passes null text to the address view.
      TextViewBindingAdapter.setText(this.addressView, viewModelCallRemoteAsString);
    }
    if (nameViewDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.nameView, nameViewText);
    }
  }
  // 0x1L: device changed, 0x2L: view model set, 0x4L: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
