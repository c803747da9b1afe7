/*
 * An Android activity whose view model is created lazily, the first time it is read, and kept in
 * the activity's own ViewModelStore. The first creation sends an integrity-check event to that
 * view model. Later re-creations, such as after a rotation, reuse the same view model and skip the
 * event.
 */
package com.taltario.ui.activities.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.taltario.ui.activities.main.viewmodel.CheckPLayIntegrityToken;
import com.taltario.ui.activities.main.viewmodel.MainActivityTaltarioViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.linphone.activities.GenericActivity;

public class MainActivityTaltario  extends GenericActivity {

    /**
     * ViewModelLazy takes three producers: the store, the factory and the creation extras. It
     * builds or looks up the view model only on the first getValue call, not when the activity is
     * constructed.
     */
    private final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainActivityTaltarioViewModel.class),
            new Function0<ViewModelStore>(){
                @Override
                public ViewModelStore invoke() {
                    // Because the store belongs to the activity, the view model outlives
                    // configuration changes and is cleared only when the activity finishes for
                    // good.
                    return MainActivityTaltario.this.getViewModelStore();
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    return MainActivityTaltario.this.getDefaultViewModelProviderFactory();
                }
            },
            new Function0<CreationExtras>() {
                @Override
                public CreationExtras invoke() {
                    Function0<CreationExtras> extrasProducer = null;

                    CreationExtras result;
                    if(extrasProducer != null){
                        result = extrasProducer.invoke();
                        if(result != null){
                            return result;
                        }
                    }
                    // The local producer is set to null, so the activity's default creation extras
                    // are returned.
                    result = MainActivityTaltario.this.getDefaultViewModelCreationExtras();
                    return result;
                }
            }
    );

    /** Once when the activity is first created (not on a re-creation): the integrity check and its safety report. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle marks a fresh start, so the event goes out only once per logical activity
        // instance and not again after process or configuration re-creation.
        if (savedInstanceState == null) {
            getViewModel().sendEvent(CheckPLayIntegrityToken.instance);
        }
    }

    public final MainActivityTaltarioViewModel getViewModel(){
        // The cast holds because the lazy was built for MainActivityTaltarioViewModel.
        return (MainActivityTaltarioViewModel) viewModel.getValue();
    }
}
