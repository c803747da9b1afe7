package app.builder;

import androidx.lifecycle.f0_2;

import app.module.ViewModelModule;

import app.instance.ViewModelComponentInstance;

/**
 * Both setters return the builder, so module and owner can be chained before build.
 */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder setModule(ViewModelModule module);

    ViewModelComponentBuilder setStoreOwner(f0_2 owner);

    ViewModelComponentInstance build();
}
