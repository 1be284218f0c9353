/*
 * Holds the app bar's visibility flags as LiveData for the layout to observe, and turns a flag
 * into a View visibility constant.
 */
package app.ui.main;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The app bar's state: which toolbar buttons and whether the content area show.
 */
public class MainViewModel {
    public final MutableLiveData<Boolean> leftButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> menuButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> backButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rightButtonVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>();

    /**
     * Starts with only the menu button and the content shown; the left, back and right buttons
     * stay hidden until a screen sets them.
     */
    public MainViewModel() {
        leftButtonVisible.setValue(false);
        menuButtonVisible.setValue(true);
        backButtonVisible.setValue(false);
        rightButtonVisible.setValue(false);
        contentVisible.setValue(true);
    }

    /**
     * VISIBLE when the flag holds true, GONE otherwise.
     */
    public int toVisibility(LiveData<Boolean> visible) {
        // A null or false value gives GONE, so a flag that was never set hides its view.
        return Boolean.TRUE.equals(visible.getValue()) ? View.VISIBLE : View.GONE;
    }
}
