/*
 * Network settings screen that gives the base class its layout id. Once the view exists, it binds
 * the view lifecycle, the shared view model and a fragment-scoped NetworkSettingsViewModel into
 * the layout.
 */
package org.linphone.activities.main.settings.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.taltario.R;

import ge.NetworkSettingsViewModel;

import app.databinding.HeaderBinding;

public final class NetworkSettingsFragment extends GenericSettingFragment<HeaderBinding> {
    private NetworkSettingsViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the view's lifecycle rather than the fragment's, so bindings stop observing once
        // the view is destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setCallViewModel(this.getSharedViewModel()) ;
        viewModel = (new ViewModelProvider(this)).get(NetworkSettingsViewModel.class);
        getBinding().setItemModel(viewModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_network_fragment;
    }
}
