/*
 * Binds a CallViewModel to a collapsed video preview made of a root layout, a collapse icon, a
 * collapsed container and a fullscreen button. Four LiveData fields of the model are observed
 * under local ids 0 to 3: fullScreen, hidePreview, remoteAddress and device. Each id sets its own
 * dirty bit. executeBindings derives the root visibility from fullScreen and gives the icon and
 * container opposite visibilities from hidePreview. It takes the name passed to the icon from the
 * device, falling back to the remoteAddress value when there is no device name. The fullscreen
 * button's tint and icon are applied once per invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;
import app.utils.binding.BindingAdapters;

import org.galvator.R;
import org.galvator.entities.Device;

/**
 * Binding for the collapsed video view with its fullscreen button.
 */
public class VideoCollapsedBinding extends CameraPreviewBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.videocollapsed fills slot 4, which the parent constructor receives as its
        // TextureView.
        sViewsWithIds.put(R.id.videocollapsed, 4);
    }
    // views
    public final ImageView collapseIcon;
    public final RelativeLayout collapsedContainer;
    // Dirty bits: 0x1 collapsed, 0x2 hidePreview, 0x4 fallbackName, 0x8 device,
    // 0x10 previewModel, 0x20 constant attributes; higher bits record taken branches.
    public long mDirtyFlags = -1L;

    public VideoCollapsedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoCollapsedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[0]
                , (TextureView) bindings[4]
                , (FloatingActionButton) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.collapseIcon = (ImageView) bindings[1];
        this.collapseIcon.setTag(null);
        this.collapsedContainer = (RelativeLayout) bindings[2];
        this.collapsedContainer.setTag(null);
        this.fullscreenButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested later (0x31, 0x32, 0x3c), so this single bit
                // refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setPreviewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewModel(CallViewModel PreviewModel) {
        this.previewModel = PreviewModel;
        synchronized(this) {
            // 0x10 falls in all three masks, so a new model re-reads and re-registers every
            // LiveData it uses.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations in executeBindings: 0 fullScreen, 1 hidePreview, 2
        // remoteAddress, 3 device.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewModelCollapsed((MutableLiveData) object, fieldId);
            case 1 :
                return onChangePreviewModelHidePreview((MutableLiveData) object, fieldId);
            case 2 :
                return onChangePreviewModelFallbackName((MutableLiveData) object, fieldId);
            case 3 :
                return onChangePreviewModelDevice((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviewModelCollapsed(MutableLiveData collapsed, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelHidePreview(MutableLiveData hidePreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelFallbackName(MutableLiveData fallbackName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewModelDevice(MutableLiveData device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock keeps changes made during this pass
            // for the next one.
            mDirtyFlags = 0L;
        }
        CallViewModel previewModel = this.previewModel;
        int rootLayoutVisibility;
        int collapseIconVisibility;
        Device device;
        boolean hasDevice;
        int collapsedContainerVisibility;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is collapsed (0x1), model (0x10) and constant (0x20).
            long collapsedFlags = dirtyFlags & 0x31L;
            if (collapsedFlags != 0L) {
                LiveData<Boolean> collapsedData;
                if (previewModel != null) {
                    collapsedData = previewModel.fullScreen;
                } else {
                    collapsedData = null;
                }
                updateLiveDataRegistration(0, collapsedData);
                // safeUnbox turns a missing model, LiveData or value into false, which leaves the
                // root VISIBLE.
                boolean isCollapsed = ViewDataBinding.safeUnbox(collapsedData != null ? collapsedData.getValue() : null);
                if (collapsedFlags != 0L) {
                    dirtyFlags |= isCollapsed ? 0x200L : 0x100L;
                }
                if (isCollapsed) {
                    // INVISIBLE: the collapsed root keeps its layout space, unlike GONE.
                    rootLayoutVisibility = View.INVISIBLE;
                } else {
                    rootLayoutVisibility = View.VISIBLE;
                }
            } else {
                rootLayoutVisibility = View.VISIBLE;
            }
            // 0x32 is hidePreview (0x2), model and constant.
            long hidePreviewFlags = dirtyFlags & 0x32L;
            if (hidePreviewFlags != 0L) {
                LiveData<Boolean> hidePreviewData;
                if (previewModel != null) {
                    hidePreviewData = previewModel.hidePreview;
                } else {
                    hidePreviewData = null;
                }
                updateLiveDataRegistration(1, hidePreviewData);
                boolean isHidden = ViewDataBinding.safeUnbox(hidePreviewData != null ? hidePreviewData.getValue() : null);
                if (hidePreviewFlags != 0L) {
                    dirtyFlags |= isHidden ? 0x2000L : 0x1000L;
                }
                boolean isShown = !isHidden;
                // The container and icon are inverses. When isHidden is true, the icon is GONE
                // and the container is VISIBLE. When isHidden is false, the reverse holds.
                collapsedContainerVisibility = View.GONE;
                collapseIconVisibility = isHidden ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= isShown ? 0x8000L : 0x4000L;
                }
                if (!isShown) {
                    collapsedContainerVisibility = View.VISIBLE;
                }
            } else {
                collapseIconVisibility = View.VISIBLE;
                collapsedContainerVisibility = View.VISIBLE;
            }
            // 0x3c adds both the fallbackName and device bits to model and constant, since the
            // displayed name depends on both LiveData fields.
            long deviceFlags = dirtyFlags & 0x3cL;
            if (deviceFlags != 0L) {
                LiveData<Device> deviceData;
                if (previewModel != null) {
                    deviceData = previewModel.device;
                } else {
                    deviceData = null;
                }
                // Registered as id 3; id 2 is registered further down, only when the fallback name
                // is needed.
                updateLiveDataRegistration(3, deviceData);
                if (deviceData != null) {
                    device = deviceData.getValue();
                } else {
                    device = null;
                }
                hasDevice = device != null;
                if (deviceFlags != 0L) {
                    if (hasDevice) {
                        // 0x800 marks a non-null device, and the device name below is read only
                        // when it is set.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                device = null;
                hasDevice = false;
            }
        } else {
            rootLayoutVisibility = View.VISIBLE;
            collapseIconVisibility = View.VISIBLE;
            collapsedContainerVisibility = View.VISIBLE;
            device = null;
            hasDevice = false;
        }
        String deviceName;
        boolean hasDeviceName;
        if ((dirtyFlags & 0x800L) != 0L) {
            if (device != null) {
                deviceName = device.name;
            } else {
                deviceName = null;
            }
            hasDeviceName = deviceName != null;
        } else {
            deviceName = null;
            hasDeviceName = false;
        }
        long nameFlags = dirtyFlags & 0x3cL;
        if (nameFlags != 0L) {
            // Without a device the name counts as absent, so bit 0x40 selects the fallback path.
            if (!hasDevice) {
                hasDeviceName = false;
            }
            if (nameFlags != 0L) {
                if (hasDeviceName) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            hasDeviceName = false;
        }
        if ((dirtyFlags & 0x80L) != 0L && device != null) {
            deviceName = device.name;
        }
        String displayName;
        // The remoteAddress LiveData is read and registered under id 2 only when bit 0x40 says no
        // device name was found.
        if ((dirtyFlags & 0x40L) != 0L) {
            LiveData<String> fallbackNameData;
            if (previewModel != null) {
                fallbackNameData = previewModel.remoteAddress;
            } else {
                fallbackNameData = null;
            }
            updateLiveDataRegistration(2, fallbackNameData);
            if (fallbackNameData != null) {
                displayName = fallbackNameData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        long displayNameFlags = dirtyFlags & 0x3cL;
        // A device named "Desk" gives "Desk". A null device or null name gives the remoteAddress
        // value, or null when there is no model.
        if (displayNameFlags != 0L) {
            // the device name wins over the fallback name when present
            if (hasDeviceName) {
                displayName = deviceName;
            }
        } else {
            displayName = null;
        }
        // Uses the same 0x31 mask as the computation, so the fallback VISIBLE is never applied.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if (displayNameFlags != 0L) {
            BindingAdapters.setIcon(this.collapseIcon, displayName);
        }
        // Icon and container always receive opposite values here, since both come from the same
        // isHidden.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.collapseIcon.setVisibility(collapseIconVisibility);
            this.collapsedContainer.setVisibility(collapsedContainerVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Bit 0x20 is set only by invalidateAll, so these constant styles are not reapplied on
            // ordinary data changes.
            BindingAdapters.setBackgroundTint(this.fullscreenButton, "primary_color");
            BindingAdapters.setIconTint(this.fullscreenButton, "color_c");
            BindingAdapters.setIcon(this.fullscreenButton, "icons/fullscreen_start");
        }
    }
}
