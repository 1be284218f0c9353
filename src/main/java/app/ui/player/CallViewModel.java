/*
 * Plays a history event's recording through a MediaPlayer that is prepared in the constructor, and
 * publishes the play state, position and length as LiveData. While the recording plays, a
 * main-looper Handler reposts the tick so that position follows the player. togglePlay, stop and
 * seekTo keep the handler and the LiveData in step with the player, and the end of playback goes
 * through stop.
 */
package app.ui.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import org.galvator.entities.HistoryEvent;

/**
 * The recording player: the event it plays, whether it plays, the position and the length (in
 * milliseconds). Playing goes through the platform's MediaPlayer.
 */
public class CallViewModel {
    public final HistoryEvent historyEvent;
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    public final MutableLiveData<Integer> position = new MutableLiveData<>();
    public final MutableLiveData<Integer> length = new MutableLiveData<>();
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** While playing, moves the position along twice a second. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position.setValue(player.getCurrentPosition());
            handler.postDelayed(this, 500);
        }
    };

    public CallViewModel(HistoryEvent historyEvent) throws IOException {
        this.historyEvent = historyEvent;
        player.setDataSource(historyEvent.media.getPath());
        // Prepares synchronously, so construction blocks until the source is read and throws
        // IOException when it cannot be read; the duration below is read after this.
        player.prepare();
        player.setOnCompletionListener(mp -> stop());
        playing.setValue(false);
        position.setValue(0);
        length.setValue(player.getDuration());
    }

    /** The play/pause button. */
    public void togglePlay() {
        if (playing.getValue()) {
            player.pause();
            handler.removeCallbacks(tick);
            // Snaps the position to where playback paused, since the last tick can be up to half a
            // second old.
            position.setValue(player.getCurrentPosition());
        } else {
            player.start();
            // Posting runs the first tick at once; each tick then reposts itself every 500 ms
            // until removeCallbacks stops it.
            handler.post(tick);
        }
        playing.setValue(!playing.getValue());
    }

    /** The stop button: pauses and goes back to the start. */
    public void stop() {
        if (playing.getValue()) {
            togglePlay();
        }
        // Pausing first keeps the tick from moving the position away from 0 again.
        seekTo(0);
    }

    /** The seek bar, moved by the user. */
    public void seekTo(int milliseconds) {
        player.seekTo(milliseconds);
        position.setValue(milliseconds);
    }

    public void release() {
        // The tick is removed before the release, so no pending tick reads the released player.
        handler.removeCallbacks(tick);
        player.release();
    }
}
