/*
 * Builds the About screen: a back control that pops the navigation stack, a version label filled
 * from a format string, and two text views that each open a fixed web page outside the app.
 */
package org.linphone.activities.main.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.taltario.R;

import org.linphone.activities.GenericFragment;

import app.databinding.AboutMenuFragmentBinding;

public final class AboutMenuFragment extends GenericFragment<AboutMenuFragmentBinding> {

    /**
     * Passes the parsed URL in an ACTION_VIEW intent, so the system chooses which app opens it.
     */
    private void openLink(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().tvLicensePolicy.setOnClickListener(v ->
                openLink("https://company.example/terms/")
        );

        // The hard-coded version string is substituted into the R.string.telz_android format
        // resource.
        getBinding().tvVersion.setText(getString(R.string.telz_android, "17.5.22"));

        getBinding().back.setOnClickListener(v ->
                FragmentKt.findNavController(this).navigateUp()
        );

        getBinding().tvPrivatePolicy.setOnClickListener(v ->
                openLink("https://company.example/privacy/")
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_menu_fragment;
    }
}
