/*
 * Supplies the view model's key string from KeyModule and fails if that key is null, through the
 * Preconditions check; the instance get and the static provide return the same value.
 */
package com.taltario.ui.activities.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityTaltarioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public String get(){
        return provide();
    }

    public static String provide(){
        return Preconditions.checkNotNullFromProvides(MainActivityTaltarioViewModel_HiltModules.KeyModule.getKey());
    }

    /**
     * Holds one shared factory instance, which is created only when the holder class is first
     * loaded.
     */
    private static final class InstanceHolder{
        private static final  MainActivityTaltarioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityTaltarioViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
