/*
 * Holder of two nested module classes that cannot be instantiated; KeyModule returns the view
 * model's fully qualified class name as its key string.
 */
package com.taltario.ui.activities.main.viewmodel;

public final class MainActivityTaltarioViewModel_HiltModules {
    private MainActivityTaltarioViewModel_HiltModules(){}

    public static abstract class BindsModule {
        private BindsModule(){}
    }

    public static final class KeyModule {
        private KeyModule(){}

        public static String getKey(){
            return "com.taltario.ui.activities.main.viewmodel.MainActivityTaltarioViewModel";
        }
    }
}
