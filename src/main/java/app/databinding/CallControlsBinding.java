/*
 * Abstract data-binding holder for a call-controls layout. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding and keeps four views: an answer
 * button, a hang-up button, a seek bar and a chronometer. The bindable callViewModel field changes
 * only through the abstract setter, whose binding work is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.player.CallViewModel;

public abstract class CallControlsBinding extends ViewDataBinding
{
    @Bindable
    public CallViewModel callViewModel;
    @NonNull
    public final FloatingActionButton answerButton;
    @NonNull
    public final FloatingActionButton hangupButton;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final Chronometer callTimer;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register; the view references are final, so they must all be resolved before this
     * constructor runs.
     */
    public CallControlsBinding(@NonNull final Object bindingComponent, final View rootView, final int localFieldCount, @NonNull final FloatingActionButton answerButton, @NonNull final FloatingActionButton hangupButton, @NonNull final SeekBar progressSeekBar, @NonNull final Chronometer callTimer) {
        super(bindingComponent, rootView, localFieldCount);
        this.answerButton = answerButton;
        this.hangupButton = hangupButton;
        this.progressSeekBar = progressSeekBar;
        this.callTimer = callTimer;
    }

    public abstract void setCallViewModel(@Nullable final CallViewModel callViewModel);
}
