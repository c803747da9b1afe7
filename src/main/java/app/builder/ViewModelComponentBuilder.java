/*
 * Chained builder that takes a view model module and a SavedStateHandle, then builds the view
 * model component instance.
 */
package app.builder;

import androidx.lifecycle.SavedStateHandle;

import app.module.ViewModelModule;

import app.instance.ViewModelComponentInstance;

public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder setModule(ViewModelModule module);

    ViewModelComponentBuilder setStoreOwner(SavedStateHandle owner);

    ViewModelComponentInstance build();
}
