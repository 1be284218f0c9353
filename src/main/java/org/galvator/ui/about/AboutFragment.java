/*
 * Inflates the About layout and binds it to the shared CoreContext, whose appVersion and
 * sdkVersion LiveData the layout reads.
 */
package org.galvator.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AboutBindingBase;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;

/**
 * The About screen: the app's and the SDK's versions, title, link, licence and copyright.
 */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        binding.setContext(CoreContext.instance);
        // The view's lifecycle owner lets the LiveData update the layout, and observing stops when
        // the view is destroyed rather than when the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
