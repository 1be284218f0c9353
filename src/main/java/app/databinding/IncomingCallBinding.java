/*
 * Binds the incoming-call screen to a CallViewModel. setCallState stores the model, and slot 0
 * observes its fullScreen LiveData. executeBindings toggles the bottom and main layouts against
 * the video view and floating button from that value and applies fixed styling on a full rebind.
 * It also hands the model to three of the four included child bindings. Invalidation, pending
 * checks, the lifecycle owner and execution are forwarded to all four children, so the screen
 * refreshes as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;
import app.utils.binding.BindingAdapters;

import org.galvator.R;

@SuppressWarnings("unchecked")
public class IncomingCallBinding extends CallLayoutBinding {

    /**
     * Built in the static block at class load, before any constructor runs, because mapBindings
     * reads it to place the four included chunks.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ChunkCallTopBinding chunkCallTop;
    @Nullable
    public final CallNameAddressBaseBinding chunkCallNameAddress;
    @Nullable
    public final CameraPreviewBinding chunkCallDeviceIconOrVideo;
    @NonNull
    public final TextView deviceAddress;
    @Nullable
    public final ViewModelBinding incomingButtons;
    // 0x1: fullScreen value changed, 0x2: callState set, 0x4: full rebind
    public long dirtyFlags = -1;

    public IncomingCallBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        // Fourteen slots. 0–8 are views of this layout, 9–12 are the included chunk bindings, and
        // 13 is the view found through viewsWithIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 14, includes, viewsWithIds));
    }

    private IncomingCallBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // A single observed-field slot, used for fullScreen.
        super(dataBindingComponent, root, 1, (LinearLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[13], (RelativeLayout) bindings[4], (TextureView) bindings[1], (FloatingActionButton) bindings[2]);
        this.iconLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chunkCallTop = (ChunkCallTopBinding) bindings[9];
        // An include may come back null, hence the check. setContainedBinding registers each child
        // with this parent binding.
        if (this.chunkCallTop != null) {
            setContainedBinding(this.chunkCallTop);
        }
        this.chunkCallNameAddress = (CallNameAddressBaseBinding) bindings[10];
        if (this.chunkCallNameAddress != null) {
            setContainedBinding(this.chunkCallNameAddress);
        }
        this.chunkCallDeviceIconOrVideo = (CameraPreviewBinding) bindings[11];
        if (this.chunkCallDeviceIconOrVideo != null) {
            setContainedBinding(this.chunkCallDeviceIconOrVideo);
        }
        this.deviceAddress = (TextView) bindings[7];
        this.deviceAddress.setTag(null);
        this.incomingButtons = (ViewModelBinding) bindings[12];
        if (this.incomingButtons != null) {
            setContainedBinding(this.incomingButtons);
        }
        this.mainLayout.setTag(null);
        this.videoView.setTag(null);
        this.fabButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setCallState(@Nullable final CallViewModel callViewModel) {
        this.callState = callViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 3 is the id that setVariable routes to setCallState, so listeners of that variable are
        // notified.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setCallState((CallViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 is fullScreen. Its change sets 0x1, so the next pass recomputes visibilities
        // without re-pushing the model to the children, which needs 0x6.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData it observes follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.chunkCallTop.setLifecycleOwner(lifecycleOwner);
        this.chunkCallNameAddress.setLifecycleOwner(lifecycleOwner);
        this.chunkCallDeviceIconOrVideo.setLifecycleOwner(lifecycleOwner);
        this.incomingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Cascades to the four children so a full rebind also restyles them.
            this.dirtyFlags = 0x4L;
        }
        this.chunkCallTop.invalidateAll();
        this.chunkCallNameAddress.invalidateAll();
        this.chunkCallDeviceIconOrVideo.invalidateAll();
        this.incomingButtons.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any child has dirty bits.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.chunkCallTop.hasPendingBindings()) {
            return true;
        }
        if (this.chunkCallNameAddress.hasPendingBindings()) {
            return true;
        }
        if (this.chunkCallDeviceIconOrVideo.hasPendingBindings()) {
            return true;
        }
        if (this.incomingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsOrSnapshot;
        synchronized(this) {
            dirtyFlagsOrSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CallViewModel callViewModel = this.callState;
        int bottomLayoutVisibility = 0;
        int videoViewVisibility = 0;
        long dirtyFlagsOrSnapshot2;
        if ((dirtyFlagsOrSnapshot & 0x7L) != 0x0L) {
            LiveData<Boolean> fullScreen;
            if (callViewModel != null) {
                fullScreen = callViewModel.fullScreen;
            } else {
                fullScreen = null;
            }
            // Runs on every pass that touches the model, so switching to another CallViewModel
            // moves slot 0 to that model's fullScreen LiveData.
            this.updateLiveDataRegistration(0, fullScreen);
            // safeUnbox turns null into false. A missing model or an unset value therefore counts
            // as not full screen: bottom and main layouts VISIBLE, video and button GONE.
            final boolean isFullScreen = safeUnbox((fullScreen != null) ? fullScreen.getValue() : null);
            if ((dirtyFlagsOrSnapshot & 0x7L) != 0x0L) {
                if (isFullScreen) {
                    dirtyFlagsOrSnapshot2 = (dirtyFlagsOrSnapshot | 0x10L);
                    dirtyFlagsOrSnapshot = (dirtyFlagsOrSnapshot2 | 0x40L);
                }
                else {
                    dirtyFlagsOrSnapshot2 = (dirtyFlagsOrSnapshot | 0x8L);
                    dirtyFlagsOrSnapshot = (dirtyFlagsOrSnapshot2 | 0x20L);
                }
            }
            // When fullScreen is true, the bottom and main layouts are INVISIBLE and the video
            // and fab are VISIBLE. When false, the layouts are VISIBLE and the video and fab
            // are GONE.
            bottomLayoutVisibility = (isFullScreen ? View.INVISIBLE : View.VISIBLE);
            videoViewVisibility = (isFullScreen ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlagsOrSnapshot & 0x7L) != 0x0L) {
            // The two layouts share one value and the video view and button share the other, so
            // one group is shown while the other is hidden.
            this.bottomLayout.setVisibility( bottomLayoutVisibility);
            this.mainLayout.setVisibility( bottomLayoutVisibility);
            this.videoView.setVisibility( videoViewVisibility);
            this.fabButton.setVisibility( videoViewVisibility);
        }
        // The gradient, text style, text key, tints and icon do not depend on the model, so only a
        // full rebind writes them.
        if ((dirtyFlagsOrSnapshot & 0x4L) != 0x0L) {
            BindingAdapters.setGradientBackground(this.rootLayout, "dark_light_vertical_gradient");
            BindingAdapters.setTextStyle(this.deviceAddress, "view_call_device_address");
            BindingAdapters.setTextKey(this.deviceAddress, "incoming_someone_at_your_door", null);
            BindingAdapters.setBackgroundTint(this.fabButton, "primary_color");
            BindingAdapters.setIconTint(this.fabButton, "color_c");
            BindingAdapters.setIcon(this.fabButton, "icons/fullscreen_stop", null);
        }
        // Only a new model or a full rebind re-pushes it. A fullScreen change alone (0x1) skips
        // this.
        if ((dirtyFlagsOrSnapshot & 0x6L) != 0x0L) {
            this.chunkCallNameAddress.setViewModel(callViewModel);
            this.chunkCallDeviceIconOrVideo.setPreviewModel(callViewModel);
            this.incomingButtons.setViewModel(callViewModel);
        }
        // These run on every pass because each child checks its own dirty bits, which flushes what
        // the setters above or the children's observers marked.
        this.chunkCallTop.executePendingBindings();
        this.chunkCallNameAddress.executePendingBindings();
        this.chunkCallDeviceIconOrVideo.executePendingBindings();
        this.incomingButtons.executePendingBindings();
    }

    static {
        // Each setIncludes call places one layout inside the view at binding index 3, 5, 6 or 8
        // and stores its binding at 9–12. The id map then adds R.id.chunk_some_text at slot 13.
        includes = new ViewDataBinding.IncludedLayouts(14);
        IncomingCallBinding.includes.setIncludes(3, new String[] { "chunk_call_top" }, new int[] { 9 }, new int[] { R.layout.chunk_call_top });
        IncomingCallBinding.includes.setIncludes(5, new String[] { "chunk_call_name_address" }, new int[] { 10 }, new int[] { R.layout.chunk_call_name_address });
        IncomingCallBinding.includes.setIncludes(6, new String[] { "chunk_call_device_icon_or_video" }, new int[] { 11 }, new int[] { R.layout.chunk_call_device_icon_or_video });
        IncomingCallBinding.includes.setIncludes(8, new String[] { "chunk_call_incoming_buttons" }, new int[] { 12 }, new int[] { R.layout.chunk_call_incoming_buttons });
        (viewsWithIds = new SparseIntArray()).put(R.id.chunk_some_text, 13);
    }
}
