/*
 * Drives a collapsed video preview from a call view model. Full-screen state sets the root's
 * visibility, and the hide-preview flag swaps a collapse icon with a collapse container. The icon
 * image comes from the selected device's address, or else from the remote address. setPreviewModel
 * ORs a bit and calls requestRebind, while the four LiveData callbacks only OR a bit and return
 * true. executeBindings snapshots and clears the bits, re-registers the LiveData it needs and
 * updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;
import app.utils.binding.BindingAdapters;

import org.galvator.R;
import org.galvator.entities.Device;

/**
 * Binds the collapsed video preview to a CallViewModel. Dirty bits are 1 fullScreen, 2
 * hidePreview, 4 remoteAddress, 8 device, 16 previewModel and 32 full rebind. Bits from
 * 64 up only record which branch a pass took.
 */
public class VideoCollapsedBinding2 extends CameraPreviewBinding {

    /**
     * Gives the view with id videocollapsed slot 4 in the mapped array, which the constructor
     * casts to the TextureView.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView collapseIcon;
    public final RelativeLayout collapseContainer;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videocollapsed, 4);
    }

    public VideoCollapsedBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Five views are mapped: 0 root layout, 1 collapse icon, 2 collapse container, 3
        // fullscreen button, 4 texture view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private VideoCollapsedBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 4 matches the LiveData slots 0 fullScreen, 1 hidePreview, 2
        // remoteAddress and 3 device.
        super(dataBindingComponent, view, 4, (ConstraintLayout) bindings[0], (TextureView) bindings[4], (FloatingActionButton) bindings[3]);
        // All bits are set first, then invalidateAll narrows them to 32, so the first pass takes
        // the full-rebind path.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.collapseIcon = (ImageView) bindings[1];
        this.collapseIcon.setTag(null);
        this.collapseContainer = (RelativeLayout) bindings[2];
        this.collapseContainer.setTag(null);
        this.fullscreenButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Branch bits ORed into this local copy below never reach mDirtyFlags.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallViewModel callViewModel = this.previewModel;
        int containerVisibility;
        int iconVisibility;
        int collapseVisibility;
        Device device;
        boolean hasDevice;
        // With none of bits 1 to 32 set, every output takes its default and no LiveData is
        // re-registered.
        if ((63 & dirtyFlags) != 0) {
            // 49 = 32|16|1: a full rebind, a new model or a fullScreen change.
            if ((dirtyFlags & 49) != 0) {
                LiveData fullScreenLiveData = callViewModel != null ? callViewModel.fullScreen : null;
                updateLiveDataRegistration(0, fullScreenLiveData);
                // safeUnbox turns a missing model or an unset LiveData into false, so in that case
                // the root stays VISIBLE.
                boolean fullScreen = ViewDataBinding.safeUnbox(fullScreenLiveData != null ? (Boolean) fullScreenLiveData.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    dirtyFlags |= fullScreen ? 512 : 256;
                }
                // INVISIBLE, not GONE, so the preview keeps its space while hidden.
                containerVisibility = fullScreen ? View.INVISIBLE : View.VISIBLE;
            } else {
                // The 0 placeholders in the else branches are never applied, because each view
                // setter at the end uses the same mask that computed its value.
                containerVisibility = 0;
            }
            // 50 is 32|16|2. Worked case: hidePreview true gives the icon GONE and the collapse
            // container VISIBLE; false gives the reverse.
            if ((dirtyFlags & 50) != 0) {
                LiveData hidePreviewLiveData = callViewModel != null ? callViewModel.hidePreview : null;
                updateLiveDataRegistration(1, hidePreviewLiveData);
                boolean hidePreview = ViewDataBinding.safeUnbox(hidePreviewLiveData != null ? (Boolean) hidePreviewLiveData.getValue() : null);
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= hidePreview ? 8192 : 4096;
                }
                boolean showPreview = !hidePreview;
                // The icon and the collapse container use opposite conditions, so
                // exactly one of them shows.
                iconVisibility = hidePreview ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= showPreview ? 32768 : 16384;
                }
                collapseVisibility = showPreview ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = 0;
                collapseVisibility = 0;
            }
            // 60 is 32|16|8|4, so a remoteAddress change also re-reads the device, because the
            // icon choice depends on both.
            if ((dirtyFlags & 60) != 0) {
                LiveData deviceLiveData = callViewModel != null ? callViewModel.device : null;
                updateLiveDataRegistration(3, deviceLiveData);
                if (deviceLiveData != null) {
                    device = (Device) deviceLiveData.getValue();
                } else {
                    device = null;
                }
                hasDevice = device != null;
                if ((dirtyFlags & 60) != 0) {
                    // 2048 records a present device and gates reading its address below; 1024
                    // records its absence.
                    dirtyFlags |= hasDevice ? 2048 : 1024;
                }
            } else {
                device = null;
                hasDevice = false;
            }
        } else {
            hasDevice = false;
            device = null;
            collapseVisibility = 0;
            iconVisibility = 0;
            containerVisibility = 0;
        }
        String address;
        boolean hasAddress;
        // Worked case: a device with a non-null address sets 2048, so address is that value and
        // hasAddress is true. A device whose address is null leaves hasAddress false, and the code
        // falls back to the remote address.
        if ((2048 & dirtyFlags) != 0) {
            address = device != null ? device.address : null;
            hasAddress = address != null;
        } else {
            address = null;
            hasAddress = false;
        }
        if ((60 & dirtyFlags) != 0) {
            // hasAddress can only stay true when a device exists.
            if (!hasDevice) {
                hasAddress = false;
            }
            if ((60 & dirtyFlags) != 0) {
                // 128 means the device's address will be used; 64 means the remote address must be
                // read instead.
                dirtyFlags |= hasAddress ? 128 : 64;
            }
        } else {
            hasAddress = false;
        }
        if ((dirtyFlags & 128) != 0 && device != null) {
            address = device.address;
        }
        String imageAddress;
        // remoteAddress is read and its slot 2 registration refreshed only on the 64 path, that
        // is, when no device address is available.
        if ((dirtyFlags & 64) != 0) {
            LiveData remoteAddressLiveData = callViewModel != null ? callViewModel.remoteAddress : null;
            updateLiveDataRegistration(2, remoteAddressLiveData);
            if (remoteAddressLiveData != null) {
                imageAddress = (String) remoteAddressLiveData.getValue();
            } else {
                imageAddress = null;
            }
        } else {
            imageAddress = null;
        }
        // The selected device's address wins over the remote address when it is set.
        if ((60 & dirtyFlags) != 0) {
            if (hasAddress) {
                imageAddress = address;
            }
        } else {
            imageAddress = null;
        }
        if ((49 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 60) != 0) {
            // With neither a device address nor a remote address, null is passed to setIcon.
            BindingAdapters.setIcon(this.collapseIcon, imageAddress);
        }
        if ((dirtyFlags & 50) != 0) {
            this.collapseIcon.setVisibility(iconVisibility);
            this.collapseContainer.setVisibility(collapseVisibility);
        }
        if ((dirtyFlags & 32) != 0) {
            // These colour and icon keys are fixed, so they are applied on a full rebind and not
            // on model changes.
            BindingAdapters.setBackgroundTint(this.fullscreenButton, "primary_color");
            BindingAdapters.setIconTint(this.fullscreenButton, "color_c");
            BindingAdapters.setIcon(this.fullscreenButton, "icons/fullscreen_start", null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 drops pending bits, but 32 is in every mask and so refreshes all
            // outputs.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers differ from bit values: slot 2 (remoteAddress) sets bit 4 and slot 3
        // (device) sets bit 8. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangePreviewModelFullScreen((MutableLiveData) object, fieldId);
            case 1:
                return onChangePreviewModelHidePreview((MutableLiveData) object, fieldId);
            case 2:
                return onChangePreviewModelRemoteAddress((MutableLiveData) object, fieldId);
            case 3:
                return onChangePreviewModelDevice((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 3, the preview model, is accepted; any other id returns false with no
        // side effects.
        if (3 != variableId) {
            return false;
        }
        setPreviewModel((CallViewModel) value);
        return true;
    }

    @Override
    public void setPreviewModel(CallViewModel callViewModel) {
        this.previewModel = callViewModel;
        synchronized (this) {
            // Bit 16 falls in masks 49, 50 and 60, so a new model re-reads fullScreen, hidePreview
            // and device, and reads remoteAddress only when no device address exists. The
            // fullscreen button styling is left alone.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    private boolean onChangePreviewModelHidePreview(MutableLiveData hidePreview, int fieldId) {
        // Only fieldId 0 marks the flag dirty; other ids return false and change nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePreviewModelFullScreen(MutableLiveData fullScreen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePreviewModelRemoteAddress(MutableLiveData remoteAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangePreviewModelDevice(MutableLiveData device, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
