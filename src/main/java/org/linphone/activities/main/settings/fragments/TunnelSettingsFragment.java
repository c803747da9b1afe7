/*
 * Tunnel settings screen that returns its layout id. After the view is created, it binds the
 * shared view model as item model and a fragment-scoped ContactModel2 as data model.
 */
package org.linphone.activities.main.settings.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.taltario.R;

import ge.ContactModel2;

import app.databinding.ImageItemBinding;

public final class TunnelSettingsFragment extends GenericSettingFragment<ImageItemBinding> {
    private ContactModel2 viewModel;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        getBinding().setItemModel(this.getSharedViewModel());
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes but not the fragment itself.
        viewModel = (new ViewModelProvider(this)).get(ContactModel2.class);
        getBinding().setDataModel(viewModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_tunnel_fragment;
    }
}
