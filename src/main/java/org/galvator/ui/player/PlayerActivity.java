/*
 * Looks up the history event by the call id in the launching Intent and hands it to a
 * CallViewModel bound to the player layout.
 */
package org.galvator.ui.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.io.IOException;

import org.galvator.R;
import org.galvator.entities.HistoryEvent;

import app.databinding.VideoPreviewBinding;
import app.ui.player.CallViewModel;

/**
 * Plays the recording of the history event whose call id is the Intent extra "callId"; the cancel
 * icon closes it.
 */
public class PlayerActivity extends AppCompatActivity {
    private CallViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewModel = new CallViewModel(HistoryEvent.find(getIntent().getStringExtra("callId")));
        } catch (IOException e) {
            finish();
            return;
        }
        VideoPreviewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.imageRight.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy still runs after that early finish, so this check keeps the null model from
        // being released.
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
