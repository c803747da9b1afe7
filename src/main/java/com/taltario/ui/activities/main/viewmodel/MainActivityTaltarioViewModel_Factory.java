/*
 * A Dagger factory that builds MainActivityTaltarioViewModel from three injected providers. Each
 * provider is read when the view model is requested, not when the factory is constructed.
 */
package com.taltario.ui.activities.main.viewmodel;

import com.taltario.features.playintegrity.PlayIntegrityHelper;

import dagger.internal.Factory;

import app.device.DeviceInfoRepository2;

import javax.inject.Provider;

import org.linphone.usecase.UseCase;

public final class MainActivityTaltarioViewModel_Factory implements Factory {
    private Provider deviceInfoRepositoryProvider, useCaseProvider, helperProvider;

    public MainActivityTaltarioViewModel_Factory(Provider deviceInfoRepositoryProvider, Provider useCaseProvider, Provider helperProvider){
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public MainActivityTaltarioViewModel get(){
        // Each call pulls a value from every provider and builds a new view model. The arguments
        // are passed in helper, use case, repository order, which differs from the constructor's
        // field order.
        return create((PlayIntegrityHelper)helperProvider.get(),(UseCase)useCaseProvider.get(),(DeviceInfoRepository2) deviceInfoRepositoryProvider.get());
    }

    /**
     * This lets callers build the view model directly from dependencies they already hold, without
     * providers.
     */
    public static MainActivityTaltarioViewModel create(PlayIntegrityHelper helper, UseCase useCase, DeviceInfoRepository2 deviceInfoRepository){
        return new MainActivityTaltarioViewModel(helper,useCase,deviceInfoRepository);
    }
}
