/*
 * Opens a Zendesk support screen over the current activity: a new request pre-filled with the
 * subject argument and fixed tags, or the help center when no subject is given. The backBtn flag,
 * raised when the view is created, makes each later onResume navigate up from this fragment.
 */
package org.linphone.activities.main.settings.fragments;

import android.os.Bundle;
import android.view.View;

import com.taltario.R;

import org.linphone.activities.NavigationHelper;
import org.linphone.activities.main.fragments.SecureFragment;

import app.databinding.AssistantFragmentBinding;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;

public final class AssistantFragment extends SecureFragment<AssistantFragmentBinding> {

    /**
     * Set to true in onViewCreated; nothing in this class sets it back to false.
     */
    private boolean backBtn;

    public boolean getBackBtn() {
        return backBtn;
    }

    public void setBackBtn(boolean backBtn) {
        this.backBtn = backBtn;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the Zendesk screen closes this fragment
        if (backBtn) {
            NavigationHelper.findNavController(this)
                    .navigateUp();
        }
    }

    private void defaultView() {
        HelpCenterActivity.builder()
                .show(requireActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backBtn = true;

        final Bundle arguments = getArguments();

        // With no arguments or an empty bundle, the help center is shown instead of a request
        // form.
        if (arguments == null || arguments.isEmpty()) {
            defaultView();
            return;
        }

        String subject = arguments.getString("subject");
        // A missing subject also falls back to the help center.
        if (subject == null) {
            defaultView();
            return;
        }

        RequestActivity.builder()
                .withRequestSubject(subject)
                .withTags("android", "mobile")
                .show(requireActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.assistant_fragment;
    }
}
