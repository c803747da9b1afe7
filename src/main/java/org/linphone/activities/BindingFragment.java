package org.linphone.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatViewModel;

/**
 * The state part of GenericFragment, in Java so that the screens can use it both as properties
 * and through its getters and setters: the screen's data binding, inflated from getLayoutId(), the
 * view model shared by the activity's screens, and the shared-axis direction flag. A DialogFragment,
 * so a screen can also open as a dialog destination; placed in the navigation host it is a page.
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends DialogFragment {
    private B binding;
    private boolean useMaterialSharedAxisXForwardAnimation = true;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    public B getBinding() {
        return binding;
    }

    public ChatViewModel getSharedViewModel() {
        return new ViewModelProvider(requireActivity()).get(ChatViewModel.class);
    }

    public boolean getUseMaterialSharedAxisXForwardAnimation() {
        return useMaterialSharedAxisXForwardAnimation;
    }

    public void setUseMaterialSharedAxisXForwardAnimation(boolean forward) {
        useMaterialSharedAxisXForwardAnimation = forward;
    }
}
