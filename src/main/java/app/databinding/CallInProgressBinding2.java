/*
 * Binds the in-progress call screen to a CallViewModel. Its views are a timer, a video view, a
 * full-screen button and several container layouts, plus five included bindings for the top bar,
 * name and address, device icon or video, controls and actions. The view model's fullScreen and
 * device LiveData are observed as local fields 0 and 1. Their changes, a new view model or
 * invalidateAll() set bits in mDirtyFlags. executeBindings() recomputes only the visibilities
 * those bits touch, passes the view model to four children and then runs every child's bindings.
 * Lifecycle owner, invalidation and the pending check are passed on to all five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import app.utils.binding.BindingAdapters;
import app.ui.call.CallViewModel;
import org.galvator.R;
import org.galvator.entities.Action;
import org.galvator.entities.Device;

public class CallInProgressBinding2 extends CallInProgressBaseBinding {

    /**
     * Slots 3, 4, 5 and 7 include layouts whose bindings fill slots 8 to 12; slot 7 holds two
     * includes, so it fills both 11 and 12.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * These views are found by resource id rather than by mapping order: centerbundle goes to slot
     * 13 and timer to slot 14, for 15 slots in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"chunk_call_top"}, new int[]{8}, new int[]{R.layout.chunk_call_top});
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"chunk_call_name_address"}, new int[]{9}, new int[]{R.layout.chunk_call_name_address});
        INCLUDED_LAYOUTS.setIncludes(5, new String[]{"chunk_call_device_icon_or_video"}, new int[]{10}, new int[]{R.layout.chunk_call_device_icon_or_video});
        INCLUDED_LAYOUTS.setIncludes(7, new String[]{"chunk_call_in_progress_controls", "chunk_call_in_progress_actions"}, new int[]{11, 12}, new int[]{R.layout.chunk_call_in_progress_controls, R.layout.chunk_call_in_progress_actions});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.centerbundle, 13);
        VIEWS_WITH_IDS.put(R.id.timer, 14);
    }

    public final RelativeLayout rootLayout;
    public final ChunkCallTopBinding callTopBinding;
    public final CallNameAddressBaseBinding nameAddressBinding;
    public final CameraPreviewBinding deviceIconBinding;
    public final CallControlsBinding2 controlsBinding;
    public final ContentBinding actionsBinding;

    // bit 0: videoFullScreen, bit 1: device, bit 2: view model, bit 3: everything
    public long mDirtyFlags = -1L;

    public CallInProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills all 15 slots from INCLUDED_LAYOUTS and VIEWS_WITH_IDS before the
        // private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * The 2 is the number of observed LiveData fields, matching ids 0 and 1 handled in onFieldChange(). The
     * views are passed in the base's parameter order, not slot order, and one base slot gets null.
     */
    private CallInProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[7],
                (Chronometer) bindings[6],
                (RelativeLayout) bindings[13],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[5],
                null,
                (LinearLayout) bindings[14],
                (TextureView) bindings[1],
                (FloatingActionButton) bindings[2]);
        // Each mapped view's tag is reset to null once the view is held in a field.
        this.actionsLayout.setTag(null);
        this.timer.setTag(null);
        this.nameAddressLayout.setTag(null);
        this.topLayout.setTag(null);
        this.deviceIconLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callTopBinding = (ChunkCallTopBinding) bindings[8];
        // Each included binding is null-checked before setContainedBinding() points it at this binding.
        if (this.callTopBinding != null) {
            setContainedBinding(this.callTopBinding);
        }
        this.nameAddressBinding = (CallNameAddressBaseBinding) bindings[9];
        if (this.nameAddressBinding != null) {
            setContainedBinding(this.nameAddressBinding);
        }
        this.deviceIconBinding = (CameraPreviewBinding) bindings[10];
        if (this.deviceIconBinding != null) {
            setContainedBinding(this.deviceIconBinding);
        }
        this.controlsBinding = (CallControlsBinding2) bindings[11];
        if (this.controlsBinding != null) {
            setContainedBinding(this.controlsBinding);
        }
        this.actionsBinding = (ContentBinding) bindings[12];
        if (this.actionsBinding != null) {
            setContainedBinding(this.actionsBinding);
        }
        this.videoView.setTag(null);
        this.fullscreenButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets the full-pass bit and calls invalidateAll() on every child. It runs last because it needs
        // all child fields assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's fullScreen LiveData and 1 its device LiveData,
        // matching the ids given to updateLiveDataRegistration() in executeBindings(). Any other
        // id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVideoFullScreen((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelDevice((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVideoFullScreen(LiveData liveFieldValue, int fieldId) {
        // Field id 0 is a change of the whole LiveData value, so it marks bit 0 and returns true
        // to ask for a rebind; other field ids are not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDevice(LiveData liveFieldValue, int fieldId) {
        // Same pattern as the fullScreen handler, but it marks bit 1 so that only the device
        // branch recomputes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CallViewModel viewModel) {
        // Bit 2 is in both the fullScreen mask (0xd) and the device mask (0xe), so a new model
        // moves both LiveData registrations to its fields and refreshes both kinds of visibility.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 3 is the same id that setVariable() accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child field is dereferenced with no null check, so all five includes must have been
        // mapped.
        this.callTopBinding.setLifecycleOwner(lifecycleOwner);
        this.nameAddressBinding.setLifecycleOwner(lifecycleOwner);
        this.deviceIconBinding.setLifecycleOwner(lifecycleOwner);
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
        this.actionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((CallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CallViewModel viewModel = this.mViewModel;
        int videoVisibility;
        int infoVisibility;
        int actionsVisibility;
        // Mask 0xf covers the four stored bits. When none is set, the visibilities keep their 0
        // defaults, but no branch below that applies them runs, since every mask below lies inside
        // 0xf.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is bits 0, 2 and 3: fullScreen changed, the model was replaced, or a full pass.
            // Example: a device-only change sets 0x2, and 0x2 & 0xd = 0, so the full-screen views
            // are left alone.
            long fullScreenFlags = dirtyFlags & 0xdL;
            if (fullScreenFlags != 0L) {
                LiveData viewModelVideoFullScreen;
                if (viewModel != null) {
                    viewModelVideoFullScreen = viewModel.fullScreen;
                } else {
                    viewModelVideoFullScreen = null;
                }
                // Registering on each pass moves the observer to the current model's fullScreen,
                // or drops it when the model is null.
                updateLiveDataRegistration(0, viewModelVideoFullScreen);
                // safeUnbox turns a null LiveData or a null value into false. So with no model the
                // call details are VISIBLE and the video and full-screen button are GONE.
                boolean videoFullScreen = ViewDataBinding.safeUnbox(
                        viewModelVideoFullScreen != null ? (Boolean) viewModelVideoFullScreen.getValue() : null);
                if (fullScreenFlags != 0L) {
                    dirtyFlags = videoFullScreen ? dirtyFlags | 128L : dirtyFlags | 64L;
                    dirtyFlags = videoFullScreen ? dirtyFlags | 512L : dirtyFlags | 256L;
                }
                // the call details stay laid out (INVISIBLE) while the video is full screen
                infoVisibility = videoFullScreen ? View.INVISIBLE : View.VISIBLE;
                // GONE takes the video and the full-screen button out of the layout when not
                // in full screen.
                videoVisibility = videoFullScreen ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but these defaults are reached only when the 0xd apply
                // step below is skipped.
                infoVisibility = 0;
                videoVisibility = 0;
            }
            // 0xe is bits 1, 2 and 3: the device changed, the model was replaced, or a full pass.
            long deviceFlags = dirtyFlags & 0xeL;
            if (deviceFlags != 0L) {
                LiveData viewModelDevice;
                if (viewModel != null) {
                    viewModelDevice = viewModel.device;
                } else {
                    viewModelDevice = null;
                }
                updateLiveDataRegistration(1, viewModelDevice);
                // A null model, LiveData or value gives a null device and then an action count of
                // 0.
                Device device = viewModelDevice != null ? (Device) viewModelDevice.getValue() : null;
                ArrayList<Action> viewModelDeviceActions;
                if (device != null) {
                    viewModelDeviceActions = device.actions;
                } else {
                    viewModelDeviceActions = null;
                }
                int viewModelDeviceActionsCount = viewModelDeviceActions != null ? viewModelDeviceActions.size() : 0;
                // Example: a device with 2 actions gives a count of 2 and a VISIBLE actions
                // container; no device or an empty list gives 0 and GONE.
                boolean viewModelDeviceActionsCountPositive = viewModelDeviceActionsCount > 0;
                if (deviceFlags != 0L) {
                    dirtyFlags = viewModelDeviceActionsCountPositive ?
                            dirtyFlags | 32L : dirtyFlags | 16L;
                }
                actionsVisibility = viewModelDeviceActionsCountPositive ? View.VISIBLE : View.GONE;
            } else {
                actionsVisibility = 0;
            }
        } else {
            actionsVisibility = 0;
            infoVisibility = 0;
            videoVisibility = 0;
        }
        // Bit 3 is set only by invalidateAll() and the initial -1, so the fixed styling runs once per invalidateAll(), not
        // on each change.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setTextStyle(this.timer, "view_call_device_address");
            BindingAdapters.setGradientBackground(this.rootLayout, "dark_light_vertical_gradient");
            BindingAdapters.setBackgroundTint(this.fullscreenButton, "primary_color");
            BindingAdapters.setIconTint(this.fullscreenButton, "color_c");
            BindingAdapters.setIcon(this.fullscreenButton, "icons/fullscreen_stop", null);
        }
        // Visibilities are applied under the same 0xd mask they were computed under, so the 0
        // defaults are never written to the views.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.nameAddressLayout.setVisibility(infoVisibility);
            this.topLayout.setVisibility(infoVisibility);
            this.videoView.setVisibility(videoVisibility);
            this.fullscreenButton.setVisibility(videoVisibility);
        }
        // 0xc is bits 2 and 3. The children receive the view model only when it was replaced or on
        // a full pass, not when a LiveData value changes.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.nameAddressBinding.setViewModel(viewModel);
            this.deviceIconBinding.setPreviewModel(viewModel);
            this.controlsBinding.setViewModel(viewModel);
            this.actionsBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // This sets the visibility of the actions child's actionsContainer view directly, not
            // through one of that child's setters.
            this.actionsBinding.actionsContainer.setVisibility(actionsVisibility);
        }
        // executeBindingsOn() is called on each child on every pass, whatever flags were set.
        executeBindingsOn(this.callTopBinding);
        executeBindingsOn(this.nameAddressBinding);
        executeBindingsOn(this.deviceIconBinding);
        executeBindingsOn(this.controlsBinding);
        executeBindingsOn(this.actionsBinding);
    }

    /**
     * Drops any pending bits and keeps only the full-pass bit, then calls invalidateAll() on each child before
     * requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.callTopBinding.invalidateAll();
        this.nameAddressBinding.invalidateAll();
        this.deviceIconBinding.invalidateAll();
        this.controlsBinding.invalidateAll();
        this.actionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on the first dirty source found, checking this binding first and then the
        // five children in order.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.callTopBinding.hasPendingBindings()) {
            return true;
        }
        if (this.nameAddressBinding.hasPendingBindings()) {
            return true;
        }
        if (this.deviceIconBinding.hasPendingBindings()) {
            return true;
        }
        if (this.controlsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.actionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
