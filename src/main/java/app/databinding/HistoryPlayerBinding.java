/*
 * Binds a history playback screen to a CallViewModel. It shows either the video texture or an
 * audio icon, depending on whether the view model's history event has video, and hands the view
 * model to an included player-controls binding. Dirty bit 1 marks a new view model and bit 2 a
 * full rebind. The included binding is invalidated, executed, checked for pending work and given
 * the lifecycle owner along with this one, so the two stay in step.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.galvator.R;
import org.galvator.entities.HistoryEvent;

import app.ui.player.CallViewModel;
import app.utils.binding.BindingAdapters;

public class HistoryPlayerBinding extends VideoPreviewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final CallControlsBinding mboundView51;

    static {
        // The view at binding index 3 includes chunk_player_controls, whose binding is placed at
        // index 5 of the mapped array; the 6 passed to mapBindings covers indices 0 to 5.
        sIncludes.setIncludes(3, new String[]{"chunk_player_controls"}, new int[]{5}, new int[]{R.layout.chunk_player_controls});
    }

    public HistoryPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private HistoryPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base means this binding observes no fields of its own.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[3], (TextureView) bindings[1]);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.layoutContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView51 = (CallControlsBinding) bindings[5];
        if (this.mboundView51 != null) {
            setContainedBinding(this.mboundView51);
        }
        this.textureVideo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CallViewModel viewModel = this.viewModel;
        HistoryEvent historyEvent = null;
        // Either bit 1 or bit 2 requires recomputing visibility. historyEvent is a plain field and
        // is not observed, so a new event shows only after setViewModel or invalidateAll.
        long flags = dirtyFlags & 3L;
        // Starts as View.VISIBLE, so the audio icon shows when there is no event or
        // the event has no video.
        int audioVisibility = View.VISIBLE;
        int videoVisibility;
        if (flags != 0L) {
            if (viewModel != null) {
                historyEvent = viewModel.historyEvent;
            }
            // A null view model or event counts as no video. When hasVideo is true, the video is
            // VISIBLE and the audio icon INVISIBLE; when false, the reverse. INVISIBLE keeps each
            // view's space in the layout.
            boolean hasVideo = historyEvent != null ? historyEvent.hasVideo : false;
            if (flags != 0L) {
                if (hasVideo) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }
            }
            videoVisibility = hasVideo ? View.VISIBLE : View.INVISIBLE;
            if (hasVideo) {
                audioVisibility = View.INVISIBLE;
            }
        } else {
            // This value is never applied, because the visibility updates below run under the same
            // bits.
            videoVisibility = 0;
        }
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setIcon(this.imageLeft, "icons/audio_media");
            BindingAdapters.setIconTint(this.imageLeft, "color_c");
            BindingAdapters.setIcon(this.imageRight, "icons/cancel");
            BindingAdapters.setIconTint(this.imageRight, "color_c");
            BindingAdapters.setBackgroundColorKey(this.mboundView0, "color_j");
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.imageLeft.setVisibility(audioVisibility);
            // The controls binding receives the view model here, and executeBindingsOn below runs
            // it at once, so its views update in the same pass.
            this.mboundView51.setCallViewModel(viewModel);
            this.textureVideo.setVisibility(videoVisibility);
        }
        executeBindingsOn(this.mboundView51);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen also has pending work when the included controls binding has pending work of
        // its own.
        if (this.mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the child here lets a full rebind of this screen also rebind the player
        // controls.
        this.mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (13 == variableId) {
            setViewModel((CallViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
