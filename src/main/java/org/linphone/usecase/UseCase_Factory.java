/*
 * Builds UseCase objects for Dagger injection: each get call pulls fresh values from the two
 * stored providers and hands them to newInstance, which calls the UseCase constructor.
 */
package org.linphone.usecase;

import app.network.NetworkErrorChecker;

import app.network2.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCase_Factory implements Factory {
    private Provider apiManagerProvider;
    private Provider handlerApiProvider;

    public UseCase_Factory(Provider apiManagerProvider, Provider handlerApiProvider) {
        this.apiManagerProvider = apiManagerProvider;
        this.handlerApiProvider = handlerApiProvider;
    }

    public static UseCase newInstance(ApiManager application, NetworkErrorChecker handlerApi) {
        return new UseCase(application, handlerApi);
    }

    @Override
    public UseCase get() {
        // The casts are needed because the providers are raw types returning Object.
        return newInstance((ApiManager)this.apiManagerProvider.get(), (NetworkErrorChecker)this.handlerApiProvider.get());
    }
}
