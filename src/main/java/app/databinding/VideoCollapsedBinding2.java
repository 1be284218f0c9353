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
 * Binds the collapsed video preview to a CallViewModel. Dirty bits are 1 hideTransition, 2
 * isFullScreen, 4 remoteAddress, 8 selectedDevice, 16 previewModel and 32 full rebind. Bits from
 * 64 up only record which branch a pass took.
 */
public class VideoCollapsedBinding2 extends CameraPreviewBinding {

    /**
     * Maps the videocollapsed view id to slot 4 of the mapped views array, which the constructor
     * passes on as the TextureView.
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
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private VideoCollapsedBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 local fields are LiveData slots 0 to 3, matching the cases in onFieldChange.
        super(dataBindingComponent, view, 4, (ConstraintLayout) bindings[0], (TextureView) bindings[4], (FloatingActionButton) bindings[3]);
        // All bits stay set until invalidateAll narrows them to 32, so nothing counts as clean
        // before the first pass.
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallViewModel callViewModel = this.previewModel;
        int containerVisibility;
        int iconVisibility;
        int collapseVisibility;
        Device device;
        boolean hasDevice;
        if ((63 & dirtyFlags) != 0) {
            // 49 = 32|16|1: a full rebind, a new model or a hideTransition change.
            if ((dirtyFlags & 49) != 0) {
                LiveData liveData = callViewModel != null ? callViewModel.fullScreen : null;
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing value into false, so an unset LiveData leaves the
                // container visible.
                boolean hidden = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    dirtyFlags |= hidden ? 512 : 256;
                }
                // INVISIBLE, not GONE, so the preview keeps its space while hidden.
                containerVisibility = hidden ? View.INVISIBLE : View.VISIBLE;
            } else {
                containerVisibility = 0;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData liveData2 = callViewModel != null ? callViewModel.hidePreview : null;
                updateLiveDataRegistration(1, liveData2);
                boolean fullScreen = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= fullScreen ? 8192 : 4096;
                }
                boolean notFullScreen = !fullScreen;
                // The icon and the collapse container use opposite conditions, so
                // exactly one of them shows.
                iconVisibility = fullScreen ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= notFullScreen ? 32768 : 16384;
                }
                collapseVisibility = notFullScreen ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = 0;
                collapseVisibility = 0;
            }
            // 60 = 32|16|8|4. remoteAddress changes count here because the image falls back to it.
            if ((dirtyFlags & 60) != 0) {
                LiveData liveData3 = callViewModel != null ? callViewModel.device : null;
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    device = (Device) liveData3.getValue();
                } else {
                    device = null;
                }
                hasDevice = device != null;
                if ((dirtyFlags & 60) != 0) {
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
        // Bit 2048 is set only when a device is present, so address stays null without one.
        if ((2048 & dirtyFlags) != 0) {
            address = device != null ? device.address : null;
            hasAddress = address != null;
        } else {
            address = null;
            hasAddress = false;
        }
        if ((60 & dirtyFlags) != 0) {
            if (!hasDevice) {
                hasAddress = false;
            }
            if ((60 & dirtyFlags) != 0) {
                // 128 means the device has an address, and 64 means the remote address must be
                // used instead.
                dirtyFlags |= hasAddress ? 128 : 64;
            }
        } else {
            hasAddress = false;
        }
        if ((dirtyFlags & 128) != 0 && device != null) {
            address = device.address;
        }
        String imageAddress;
        if ((dirtyFlags & 64) != 0) {
            // The remote address is read and observed only on this fallback path.
            LiveData liveData4 = callViewModel != null ? callViewModel.remoteAddress : null;
            updateLiveDataRegistration(2, liveData4);
            if (liveData4 != null) {
                imageAddress = (String) liveData4.getValue();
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
            // This null is never used, because loadImage is skipped when bits 60 are clear.
            imageAddress = null;
        }
        if ((49 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 60) != 0) {
            BindingAdapters.setIcon(this.collapseIcon, imageAddress);
        }
        if ((dirtyFlags & 50) != 0) {
            this.collapseIcon.setVisibility(iconVisibility);
            this.collapseContainer.setVisibility(collapseVisibility);
        }
        // Bit 32 comes only from invalidateAll, so the fixed button styling runs once per full
        // rebind.
        if ((dirtyFlags & 32) != 0) {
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
            // This replaces the flags rather than ORing into them. 32 alone is enough because
            // every mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePreviewModelHideTransition((MutableLiveData) object, fieldId);
            case 1:
                return onChangePreviewModelIsFullScreen((MutableLiveData) object, fieldId);
            case 2:
                return onChangePreviewModelRemoteAddress((MutableLiveData) object, fieldId);
            case 3:
                return onChangePreviewModelSelectedDevice((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 3 (previewModel) belongs to this binding. Returning false for any other
        // id reports it as not handled.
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
            // Bit 16 reruns every block that reads previewModel.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    private boolean onChangePreviewModelIsFullScreen(MutableLiveData isFullScreen, int fieldId) {
        // Only field id 0, the LiveData value itself, marks the binding dirty. Returning true
        // requests a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePreviewModelHideTransition(MutableLiveData hideTransition, int fieldId) {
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

    private boolean onChangePreviewModelSelectedDevice(MutableLiveData selectedDevice, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
