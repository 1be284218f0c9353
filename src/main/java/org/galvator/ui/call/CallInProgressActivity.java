/*
 * The in-progress call screen starts its timer from the call's current duration, and its two
 * buttons set and clear the view model's fullScreen flag.
 */
package org.galvator.ui.call;

import android.os.Bundle;
import android.os.SystemClock;

import org.galvator.R;

import app.databinding.CallInProgressBaseBinding;

/**
 * A call in progress: the timer counts from the answer; the device's video goes full screen and
 * back with its two buttons.
 */
public class CallInProgressActivity extends CallActivity {
    public CallInProgressActivity() {
        super(R.layout.activity_call_in_progress, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallInProgressBaseBinding screen = (CallInProgressBaseBinding) binding;
        // getDuration is in seconds. With a 42 s call and elapsedRealtime at 1,000,000 ms the base
        // is 958,000 ms, so the timer shows 00:42. The 1000L keeps the product a long.
        screen.timer.setBase(SystemClock.elapsedRealtime() - viewModel.call.getDuration() * 1000L);
        screen.timer.start();
        findViewById(R.id.fullscreen_start).setOnClickListener(view -> viewModel.fullScreen.setValue(true));
        screen.fullscreenButton.setOnClickListener(view -> viewModel.fullScreen.setValue(false));
    }
}
