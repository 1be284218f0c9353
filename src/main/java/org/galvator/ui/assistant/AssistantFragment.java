/*
 * Inflates the assistant's root layout and turns each of its four buttons into a navigateTo call.
 * That call pushes the chosen assistant screen onto MainActivity's back stack, so back returns
 * here.
 */
package org.galvator.ui.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.RoundButtonsBinding;

import org.galvator.R;
import org.galvator.ui.MainActivity;
import org.galvator.ui.assistant.remote.RemoteRootFragment;

/**
 * The assistant's welcome: four choices lead to create account, login, SIP login and remote
 * provisioning.
 */
public class AssistantFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RoundButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assistant_root, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The activity is looked up once. The cast requires the fragment to be hosted by
        // MainActivity, and the listeners live only as long as this view.
        MainActivity activity = (MainActivity) requireActivity();
        binding.firstButton.setOnClickListener(v -> activity.navigateTo(new CreateAccountFragment()));
        binding.actionButton.setOnClickListener(v -> activity.navigateTo(new LoginFragment()));
        binding.thirdButton.setOnClickListener(v -> activity.navigateTo(new SipLoginFragment()));
        binding.secondButton.setOnClickListener(v -> activity.navigateTo(new RemoteRootFragment()));
        return binding.getRoot();
    }
}
