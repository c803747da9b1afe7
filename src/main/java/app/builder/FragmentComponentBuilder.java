/*
 * Chained builder that takes a Fragment, then calls build to get its component instance.
 */
package app.builder;

import androidx.fragment.app.Fragment;

import app.instance.FragmentComponentInstance;

public interface FragmentComponentBuilder {
    FragmentComponentBuilder setFragment(Fragment fragment);

    FragmentComponentInstance build();
}
