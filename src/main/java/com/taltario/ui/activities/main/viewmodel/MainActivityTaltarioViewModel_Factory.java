package com.taltario.ui.activities.main.viewmodel;

import com.taltario.features.playintegrity.PlayIntegrityHelper;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import org.linphone.usecase.UseCase;

public final class MainActivityTaltarioViewModel_Factory implements Factory {
    private Provider dispatcherProvider, useCaseProvider, helperProvider;

    public MainActivityTaltarioViewModel_Factory(Provider dispatcherProvider, Provider useCaseProvider, Provider helperProvider){
        this.dispatcherProvider = dispatcherProvider;
        this.useCaseProvider = useCaseProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public MainActivityTaltarioViewModel get(){
        // Each get() builds a new ViewModel from fresh provider values. The argument order must
        // match create's parameters, which differs from the field order.
        return create((PlayIntegrityHelper)helperProvider.get(),(UseCase)useCaseProvider.get(),(DispatcherProvider) dispatcherProvider.get());
    }

    public static MainActivityTaltarioViewModel create(PlayIntegrityHelper helper, UseCase useCase, DispatcherProvider dispatchers){
        return new MainActivityTaltarioViewModel(helper,useCase,dispatchers);
    }
}
