/*
 * Binds the recording player's controls to a CallViewModel. executeBindings observes the model's
 * playing, position and length LiveData as local fields 0 to 2. Each change returns through
 * onFieldChange as a dirty bit that selects which controls update. The play/pause and stop buttons
 * call back through two ClickListeners with source ids 1 and 2. This binding is also the seek
 * bar's listener, so a user drag goes to seekTo. Styling, the stop icon and the listener wiring
 * happen only on a full rebind.
 */
package app.databinding;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.galvator.R;

import app.generated.callback.ClickListener;
import app.ui.player.CallViewModel;
import app.utils.binding.BindingAdapters;

/**
 * The player's controls (chunk_player_controls): play/pause (answerButton), stop (hangupButton),
 * the seek bar over the recording's length and the elapsed time (callTimer).
 */
public class PlayerBinding extends CallControlsBinding implements ClickListener.ClickHandler, SeekBar.OnSeekBarChangeListener {
    public final LinearLayout mboundView0;
    /**
     * Source id 1; onClick toggles play for this id.
     */
    public final View.OnClickListener playClick;
    /**
     * Source id 2; onClick stops for any id other than 1.
     */
    public final View.OnClickListener stopClick;
    // 0x1: playing, 0x2: position, 0x4: length, 0x8: callViewModel, 0x10: full rebind
    public long mDirtyFlags = -1L;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the two buttons, the seek bar and the chronometer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData observed.
        super(bindingComponent, root, 3, (FloatingActionButton) bindings[1], (FloatingActionButton) bindings[2],
                (SeekBar) bindings[3], (Chronometer) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.answerButton.setTag(null);
        this.hangupButton.setTag(null);
        this.progressSeekBar.setTag(null);
        this.callTimer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.playClick = new ClickListener(this, 1);
        this.stopClick = new ClickListener(this, 2);
        // The listeners already exist when the first full rebind attaches them.
        invalidateAll();
    }

    @Override
    public void setCallViewModel(CallViewModel callViewModel) {
        this.callViewModel = callViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 3 matches the id setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setCallViewModel((CallViewModel) variable);
        return true;
    }

    /** Local fields 0, 1 and 2 are playing, position and length: bits 0x1, 0x2 and 0x4. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes report field id 0, and any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Field 0 sets bit 0x1, field 1 sets 0x2 and field 2 sets 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallViewModel viewModel = this.callViewModel;
        LiveData<Boolean> playing = viewModel != null ? viewModel.playing : null;
        LiveData<Integer> position = viewModel != null ? viewModel.position : null;
        LiveData<Integer> length = viewModel != null ? viewModel.length : null;
        // Runs on every pass so that a new model replaces the old observation; a null model
        // unregisters all three.
        updateLiveDataRegistration(0, playing);
        updateLiveDataRegistration(1, position);
        updateLiveDataRegistration(2, length);
        // A null model or a null value unboxes to false here, and to 0 for the position.
        boolean isPlaying = safeUnbox(playing != null ? playing.getValue() : null);
        int elapsed = safeUnbox(position != null ? position.getValue() : null);
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setBackgroundTint(this.answerButton, "primary_color");
            BindingAdapters.setIconTint(this.answerButton, "color_c");
            BindingAdapters.setBackgroundTint(this.hangupButton, "primary_color");
            BindingAdapters.setIconTint(this.hangupButton, "color_c");
            BindingAdapters.setIcon(this.hangupButton, "icons/stop", null);
            this.answerButton.setOnClickListener(this.playClick);
            this.hangupButton.setOnClickListener(this.stopClick);
            // The binding itself is the seek bar listener, so user drags reach onProgressChanged.
            this.progressSeekBar.setOnSeekBarChangeListener(this);
            BindingAdapters.setTextStyle(this.callTimer, "view_call_device_address");
        }
        // 0x19 is playing, model or full rebind; for example, a position change alone (0x2) keeps
        // the current icon.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setIcon(this.answerButton, isPlaying ? "icons/pause" : "icons/play", null);
        }
        // 0x1c is length, model or full rebind; a null length sets the maximum to 0.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressSeekBar.setMax(safeUnbox(length != null ? length.getValue() : null));
        }
        // 0x1b is playing, position, model or full rebind, because the timer depends on both the
        // position and the play state.
        if ((dirtyFlags & 0x1bL) != 0) {
            // setProgress from this step reports fromUser as false, so onProgressChanged does not
            // send the value back to seekTo.
            this.progressSeekBar.setProgress(elapsed);
            // The chronometer counts on from the position, and only while playing.
            this.callTimer.setBase(SystemClock.elapsedRealtime() - elapsed);
            // The base is subtracted from elapsedRealtime, so the position counts as milliseconds:
            // a position of 5000 shows 00:05, and it keeps counting only if playing.
            if (isPlaying) {
                this.callTimer.start();
            } else {
                this.callTimer.stop();
            }
        }
    }

    /** 1 is play/pause, 2 is stop. */
    @Override
    public final void onClick(int sourceId, View view) {
        CallViewModel viewModel = this.callViewModel;
        // A tap before a model is set is dropped.
        if (viewModel == null) {
            return;
        }
        // Any id other than 1, which in practice is the stop listener's 2, stops playback.
        if (sourceId == 1) {
            viewModel.togglePlay();
        } else {
            viewModel.stop();
        }
    }

    /** The user moving the seek bar moves the position. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set by executeBindings arrives with fromUser false, so it
        // does not loop back.
        if (fromUser && this.callViewModel != null) {
            this.callViewModel.seekTo(progress);
        }
    }

    /**
     * Touch start and end need no action, since seeking happens on each progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
