/*
 * Builds the app's object graph as a chain of nested scopes: one application-level component,
 * retained components made from it, activity components made from those, and view-model and
 * fragment components below them. Each scope keeps its bindings in Provider fields whose get
 * method dispatches on an integer id inside a SwitchingProvider. App-level providers, the retained
 * lifecycle and the activity's BraintreeHelper are wrapped in DoubleCheck, so each object is built
 * once per component on first request, while view-model providers build a new instance on every
 * call. Lower scopes keep references to the components above and read their providers directly.
 * Creation starts at newBuilder, which needs an ApplicationContextModule before build; every other
 * component comes from a builder handed out by the component above it.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.billing.InAppPurchaseWrapper;
import app.contacts.ContactRepository;
import app.countrypicker.CountryPickerViewModelKey;
import app.device.DeviceInfoRepository2;
import app.dialer.DialerViewModelKey;
import app.iap.InAppPurchaseViewModelKey;
import app.login.LoginViewModelKey;
import app.main.MainActivityMembersInjector;
import app.mainview.MainViewModelKey;
import app.module.Preferences;
import app.module.ProvideApiManagerFactory;
import app.module.ProvideApiServiceFactory;
import app.module.ProvideAuthRepositoryFactory;
import app.module.ProvideCachedRequestFactory;
import app.module.ProvideConfigRequesterFactory;
import app.module.ProvideContactRepositoryFactory;
import app.module.ProvideDeviceInfoRepositoryFactory;
import app.module.ProvideInAppPurchaseWrapperFactory;
import app.module.ProvideNetworkErrorCheckerFactory;
import app.module.ProvideOkHttpClientFactory;
import app.module.ProvidePaymentRepositoryFactory;
import app.module.ProvidePreferencesFactory;
import app.module.ProvidePushTokenRepositoryFactory;
import app.module.ProvideResponseCacheFactory;
import app.module.ProvideRestBuilderFactory;
import app.module.ProvideSettingsRepositoryFactory;
import app.module.ProvideStatButtonsRepositoryFactory;
import app.module.ProvideUserRepositoryFactory;
import app.network.NetworkErrorChecker;
import app.network.ResponseCache;
import app.network2.ApiManager;
import app.network2.ApiService;
import app.network2.AuthRepository;
import app.network2.CachedRequest;
import app.network2.ConfigRequester;
import app.network2.PaymentRepository;
import app.network2.StatButtonsRepository;
import app.push.PushTokenRepository;
import app.dialogs.ViewModelNameResolver;
import app.settings.SettingsRepository;
import app.status.StatusViewModelKey;
import app.users.UserRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import com.taltario.di.ActivityModule;
import com.taltario.di.ActivityModule_ProvideBraintreeHelperFactory;
import com.taltario.di.FeaturesModule;
import com.taltario.di.FeaturesModule_ProvidePlayIntegrityHelperFactory;
import com.taltario.features.braintree.BraintreeHelper;
import com.taltario.features.playintegrity.PlayIntegrityHelper;
import com.taltario.ui.activities.main.viewmodel.MainActivityTaltarioViewModel;
import com.taltario.ui.activities.main.viewmodel.MainActivityTaltarioViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.linphone.LinphoneApplication;
import org.linphone.activities.ActivityEntryPoint;
import org.linphone.activities.main.MainActivity;
import org.linphone.activities.main.contact.fragments.DetailContactFragment;
import org.linphone.activities.main.dialer.fragments.DialerFragment;
import org.linphone.activities.main.dialer.viewmodels.DialerViewModel;
import org.linphone.activities.main.dialogs.viewmodel.QualityCallRatingViewModel;
import org.linphone.activities.main.fragments.WebViewFragment;
import org.linphone.activities.main.fragments.WebViewFragmentMembersInjector;
import org.linphone.activities.main.iap_new.InAppPurchasePreviewNew;
import org.linphone.activities.main.iap_new.viewmodel.InAppPurchasePreviewNewViewModel;
import org.linphone.activities.main.login.fragments.CallCodeFragment;
import org.linphone.activities.main.login.fragments.ChooseLoginFragment;
import org.linphone.activities.main.login.fragments.LoginCallFragment;
import org.linphone.activities.main.login.fragments.LoginFragment;
import org.linphone.activities.main.login.fragments.SendSmsCodeFragment;
import org.linphone.activities.main.login.fragments.TelzAboutFragment;
import org.linphone.activities.main.login.viewmodels.LoginViewModel;
import org.linphone.activities.main.mainactivity.viewmodel.MainViewModel;
import org.linphone.activities.main.promo_code.viewmodel.PromoCodeViewModel;
import org.linphone.activities.main.menu.AddCreditsFragment;
import org.linphone.activities.main.menu.AddCreditsFragmentMembersInjector;
import org.linphone.activities.main.menu.InAppPurchasePreviewFragment;
import org.linphone.activities.main.settings.fragments.ManagePhoneFragment;
import org.linphone.activities.main.settings.fragments.SettingsFragment;
import org.linphone.activities.main.sidemenu.fragments.SideMenuFragment;
import org.linphone.activities.main.viewmodels.StatusViewModel;
import org.linphone.features.countries.country_picker.CountryPickerDialog;
import org.linphone.features.countries.country_picker.viewmodel.CountryPickerDialogViewModel;
import org.linphone.usecase.UseCase;

import javax.inject.Provider;


/**
 * Entry point to the graph; the class is abstract and is never instantiated itself, only its
 * nested Builder and implementations are.
 */
public abstract class DaggerAppComponent {
    /**
     * Each call returns a fresh Builder, so separate calls can produce independent application
     * components with their own singletons.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects the modules AppComponentImpl needs; only the context module must be supplied by the
     * caller.
     */
    public static final class Builder {
        /**
         * Stays null until applicationModule is called, which makes build fail.
         */
        private ApplicationContextModule applicationModule;
        /**
         * Has no setter on this builder, so it is filled with a default instance inside build.
         */
        private FeaturesModule featuresModule;

        public Builder applicationModule(ApplicationContextModule contextModule) {
            // Rejects null at the point of the call, so a missing context shows up here rather
            // than later when a binding first needs it.
            this.applicationModule = (ApplicationContextModule) Preconditions.checkNotNull(contextModule);
            return this;
        }

        public AppComponent build() {
            // Throws if applicationModule was never called, because bindings 0, 1, 7, 8, 9, 10 and
            // 15 need the application context.
            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationContextModule.class);
            // Created on the first build call only; a second build on the same Builder reuses this
            // instance, so both components share one FeaturesModule.
            if (this.featuresModule == null) {
                this.featuresModule = new FeaturesModule();
            }
            // Every build returns a new component, and each component holds its own set of cached
            // singletons.
            return new AppComponentImpl(this.applicationModule, this.featuresModule);
        }

        private Builder() {
        }
    }

    /**
     * Application-scoped component: holds the eighteen app-wide bindings and hands out
     * retained-component builders that all point back to it.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * Yields the Preferences made by case 0; several other cases and view models read it.
         */
        private Provider storageProvider;
        /**
         * Yields the DeviceInfoRepository2 made by case 1, which itself needs the Preferences from
         * storageProvider.
         */
        private Provider preferencesProvider;
        /**
         * Yields the single OkHttpClient from case 4; both HTTP builders in cases 3 and 5 draw on
         * it.
         */
        private Provider okHttpClientProvider;
        /**
         * Yields the ApiService from case 3.
         */
        private Provider apiServiceProvider;
        /**
         * Yields the ApiManager from case 5, the most shared network dependency in this graph.
         */
        private Provider httpRequestProvider;
        /**
         * Yields the ResponseCache from case 6.
         */
        private Provider sessionProvider;
        /**
         * Yields the NetworkErrorChecker from case 7.
         */
        private Provider networkProvider;
        /**
         * Yields the PaymentRepository from case 2, which pulls in the whole network stack on
         * first use.
         */
        private Provider callRepositoryProvider;
        /**
         * Yields the ContactRepository from case 8.
         */
        private Provider contactRepositoryProvider;
        /**
         * Yields the InAppPurchaseWrapper from case 9.
         */
        private Provider accountRepositoryProvider;
        /**
         * Yields the UserRepository from case 10.
         */
        private Provider userRepositoryProvider;
        private Provider pushTokenProvider;
        /**
         * Yields the AuthRepository from case 12.
         */
        private Provider authRepositoryProvider;
        /**
         * Yields the SettingsRepository from case 13.
         */
        private Provider settingsProvider;
        /**
         * Yields the StatButtonsRepository from case 14.
         */
        private Provider configProvider;
        /**
         * Yields the PlayIntegrityHelper from case 15.
         */
        private Provider billingProvider;
        /**
         * Yields the CachedRequest from case 16.
         */
        private Provider integrityProvider;
        /**
         * Yields the ConfigRequester from case 17.
         */
        private Provider playIntegrityProvider;
        /**
         * Handed to every SwitchingProvider so that case bodies can reach the other provider
         * fields and the two modules.
         */
        private final AppComponentImpl appComponentImpl = this;
        private final ApplicationContextModule mainApplicationModule;
        private final FeaturesModule featuresModule;

        /**
         * Only wires providers; nothing is created here, because DoubleCheck and SwitchingProvider
         * defer all work to the first get.
         */
        private void initialize(ApplicationContextModule contextModule, FeaturesModule featuresModule) {
            // DoubleCheck calls the inner provider once and keeps the result, so every later get
            // returns the same Preferences instance.
            this.storageProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 0));
            this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 1));
            // The id order differs from the field order (4 before 3, 2 after 7) and that is
            // harmless: a case reads other fields only when get runs, and get cannot run before
            // the constructor returns with all fields set.
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 4));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 3));
            this.httpRequestProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 5));
            this.sessionProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 6));
            this.networkProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 7));
            this.callRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 2));
            this.contactRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 8));
            this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 9));
            this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 10));
            this.pushTokenProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 11));
            this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 12));
            this.settingsProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 13));
            this.configProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 14));
            this.billingProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 15));
            this.integrityProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 16));
            this.playIntegrityProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 17));
        }

        /**
         * Sets the two application fields; reading storageProvider first means Preferences already
         * exists when case 1 asks for it.
         */
        private LinphoneApplication injectApplication(LinphoneApplication linphoneApplication) {
            LinphoneApplicationMembersInjector.injectPreferences(linphoneApplication, (Preferences) this.storageProvider.get());
            LinphoneApplicationMembersInjector.injectDeviceInfoRepository(linphoneApplication, (DeviceInfoRepository2) this.preferencesProvider.get());
            return linphoneApplication;
        }

        /**
         * Returns a new Retrofit.Builder on every call, but all of them sit on the one cached
         * OkHttpClient. Cases 3 and 5 each get their own builder.
         */
        private Retrofit.Builder buildHttpFactory() {
            // The first call here forces case 4 to create the shared OkHttpClient; later calls
            // reuse it through DoubleCheck.
            return ProvideRestBuilderFactory.provide((OkHttpClient) this.okHttpClientProvider.get());
        }

        @Override
        public void inject(LinphoneApplication linphoneApplication) {
            // Called once the application object exists; after this its preferences and device
            // info fields are set.
            injectApplication(linphoneApplication);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // Returns an immutable empty set on each call, so no fragment types are listed.
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call yields a builder bound to this component, so every retained component
            // created from it shares the app-wide singletons.
            return new ActivityRetainedComponentBuilder(this.appComponentImpl);
        }

        private AppComponentImpl(ApplicationContextModule contextModule, FeaturesModule featuresModule) {
            this.mainApplicationModule = contextModule;
            this.featuresModule = featuresModule;
            // Must run after both module fields are assigned, since case bodies read
            // mainApplicationModule and featuresModule through appComponentImpl.
            initialize(contextModule, featuresModule);
        }

        // Creates the singleton binding selected by its index.
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            /**
             * Matches a case in get; initialize uses only ids 0 to 17.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case builds its object from the context, a module or other providers; a
                // dependency not yet built is created during this call. Example: the first
                // PaymentRepository request (case 2) builds, in order, ApiService (3, which needs
                // the OkHttpClient from 4), DeviceInfoRepository2 (1, which needs Preferences from
                // 0), ApiManager (5), ResponseCache (6) and NetworkErrorChecker (7), skipping any
                // already cached.
                switch (this.id) {
                    case 0:
                        // Root of the graph: depends only on the application context, so it can be
                        // built first without triggering other cases.
                        return ProvidePreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule));
                    case 1:
                        // Reads Preferences through storageProvider, so the DeviceInfoRepository2
                        // and the application both see the same Preferences instance.
                        return ProvideDeviceInfoRepositoryFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule), (Preferences) this.appComponentImpl.storageProvider.get());
                    case 2:
                        return ProvidePaymentRepositoryFactory.provide((ApiService) this.appComponentImpl.apiServiceProvider.get(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get(), (ApiManager) this.appComponentImpl.httpRequestProvider.get(),
                                (ResponseCache) this.appComponentImpl.sessionProvider.get(), (NetworkErrorChecker) this.appComponentImpl.networkProvider.get());
                    case 3:
                        // Wraps a builder from buildHttpFactory, so the ApiService shares the
                        // OkHttpClient with the ApiManager of case 5.
                        return ProvideApiServiceFactory.provide(this.appComponentImpl.buildHttpFactory());
                    case 4:
                        // Takes no arguments, so building it never pulls in other bindings.
                        return ProvideOkHttpClientFactory.provide();
                    case 5:
                        return ProvideApiManagerFactory.provide(this.appComponentImpl.buildHttpFactory());
                    case 6:
                        return ProvideResponseCacheFactory.provide();
                    case 7:
                        // Needs only the context; case 2 and the UseCase objects made in
                        // createUseCase both share the instance that is cached here.
                        return ProvideNetworkErrorCheckerFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule));
                    case 8:
                        return ProvideContactRepositoryFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule));
                    case 9:
                        return ProvideInAppPurchaseWrapperFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule));
                    case 10:
                        return ProvideUserRepositoryFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule));
                    case 11:
                        // Takes no arguments; one instance is shared by LoginViewModel and
                        // MainViewModel.
                        return ProvidePushTokenRepositoryFactory.provide();
                    case 12:
                        // Cases 12, 14, 16 and 17 all take the same cached ApiManager,
                        // ResponseCache and DeviceInfoRepository2, so a change to any of those
                        // three affects all four repositories.
                        return ProvideAuthRepositoryFactory.provide((ApiManager) this.appComponentImpl.httpRequestProvider.get(), (ResponseCache) this.appComponentImpl.sessionProvider.get(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get());
                    case 13:
                        return ProvideSettingsRepositoryFactory.provide();
                    case 14:
                        return ProvideStatButtonsRepositoryFactory.provide((ApiManager) this.appComponentImpl.httpRequestProvider.get(), (ResponseCache) this.appComponentImpl.sessionProvider.get(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get());
                    case 15:
                        // The only case that uses featuresModule; the instance it returns is
                        // handed to MainActivityTaltarioViewModel.
                        return FeaturesModule_ProvidePlayIntegrityHelperFactory.providePlayIntegrityHelper(this.appComponentImpl.featuresModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponentImpl.mainApplicationModule));
                    case 16:
                        return ProvideCachedRequestFactory.provide((ApiManager) this.appComponentImpl.httpRequestProvider.get(), (ResponseCache) this.appComponentImpl.sessionProvider.get(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get());
                    case 17:
                        // Same three shared inputs as case 12 plus the Preferences instance,
                        // making five bindings that this case can force into existence on first
                        // use.
                        return ProvideConfigRequesterFactory.provide((ApiManager) this.appComponentImpl.httpRequestProvider.get(), (ResponseCache) this.appComponentImpl.sessionProvider.get(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get(),
                                (Preferences) this.appComponentImpl.storageProvider.get());
                    default:
                        // Reached only for an id without a case; the id is carried in the error to
                        // show which provider was misnumbered.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Retained scope created per builder call; it owns a single lifecycle object and hands out
     * activity-component builders.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
        private Provider lifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize() {
            // Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same object for
            // the life of this component.
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle object; later calls return the cached one.
            return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call, but all activity components built from it share this
            // retained component.
            return new ActivityComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl);
        }

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            // Runs after appComponentImpl is set; the lifecycle itself is not created until first
            // requested.
            initialize();
        }

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 is ever used by initialize, so any other value fails fast.
                if (this.id != 0) {
                    throw new AssertionError(this.id);
                }
                // Built without inputs from this graph, so the lifecycle does not depend on any
                // app-level binding.
                return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Holds the nine view-model bindings; every view model it builds draws its dependencies from
     * the application component.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private Provider countryPickerViewModelProvider;
        private Provider dialerViewModelProvider;
        private Provider inAppPurchaseViewModelProvider;
        private Provider loginViewModelProvider;
        private Provider mainActivityViewModelProvider;
        private Provider mainViewModelProvider;
        private Provider qualityCallRatingViewModelProvider;
        private Provider statusViewModelProvider;
        private Provider promoCodeViewModelProvider;
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelModule) {
            // Not wrapped in DoubleCheck, so each get builds a new view model; ids start at 1,
            // leaving 0 unassigned.
            this.countryPickerViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 1);
            this.dialerViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 2);
            this.inAppPurchaseViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 3);
            this.loginViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 4);
            this.mainActivityViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 5);
            this.mainViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 6);
            this.qualityCallRatingViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 7);
            this.statusViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 8);
            this.promoCodeViewModelProvider = new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 9);
        }

        /**
         * Builds a fresh UseCase on every call, but its ApiManager and NetworkErrorChecker are the
         * application-wide cached instances, so two view models hold different UseCase objects
         * over the same network objects.
         */
        private UseCase createUseCase() {
            return new UseCase((ApiManager) this.appComponentImpl.httpRequestProvider.get(), (NetworkErrorChecker) this.appComponentImpl.networkProvider.get());
        }

        @Override
        public Map getHiltViewModelMap() {
            // Keys are fully qualified class names. The size of 9 equals the number of put calls. A
            // new map is built on every call.
            return MapBuilder.newMapBuilder(9).put("org.linphone.features.countries.country_picker.viewmodel.CountryPickerDialogViewModel", this.countryPickerViewModelProvider)
                    .put("org.linphone.activities.main.dialer.viewmodels.DialerViewModel", this.dialerViewModelProvider)
                    .put("org.linphone.activities.main.iap_new.viewmodel.InAppPurchasePreviewNewViewModel", this.inAppPurchaseViewModelProvider)
                    .put("org.linphone.activities.main.login.viewmodels.LoginViewModel", this.loginViewModelProvider)
                    .put("com.taltario.ui.activities.main.viewmodel.MainActivityTaltarioViewModel", this.mainActivityViewModelProvider)
                    .put("org.linphone.activities.main.mainactivity.viewmodel.MainViewModel", this.mainViewModelProvider)
                    .put("org.linphone.activities.main.dialogs.viewmodel.QualityCallRatingViewModel", this.qualityCallRatingViewModelProvider)
                    .put("org.linphone.activities.main.viewmodels.StatusViewModel", this.statusViewModelProvider)
                    .put("org.linphone.activities.main.promo_code.viewmodel.PromoCodeViewModel", this.promoCodeViewModelProvider).build();
        }

        /**
         * Stores both parent components before initialize so SwitchingProviders can reach them
         * when get runs.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelModule) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(savedStateHandle, viewModelModule);
        }

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case constructs a view model from app-level providers, creating any missing
                // singletons on the way; for example, the first LoginViewModel request can build
                // the whole network stack through callRepositoryProvider.
                switch (this.id) {
                    case 1:
                        // The ContactRepository is the app-wide instance, so contacts loaded here
                        // are the same object LoginViewModel receives.
                        return new CountryPickerDialogViewModel((ContactRepository) this.appComponentImpl.contactRepositoryProvider.get());
                    case 2:
                        // Needs nothing from the graph, so building it triggers no other bindings.
                        return new DialerViewModel();
                    case 3:
                        // Takes the PaymentRepository, InAppPurchaseWrapper and Preferences
                        // singletons, in that argument order.
                        return new InAppPurchasePreviewNewViewModel((PaymentRepository) this.appComponentImpl.callRepositoryProvider.get(), (InAppPurchaseWrapper) this.appComponentImpl.accountRepositoryProvider.get(),
                                (Preferences) this.appComponentImpl.storageProvider.get());
                    case 4:
                        // The widest view model: one new UseCase plus eight application
                        // singletons, any of which may be created during this call.
                        return new LoginViewModel(this.viewModelComponentImpl.createUseCase(), (Preferences) this.appComponentImpl.storageProvider.get(), (UserRepository) this.appComponentImpl.userRepositoryProvider.get(),
                                (PushTokenRepository) this.appComponentImpl.pushTokenProvider.get(), (AuthRepository) this.appComponentImpl.authRepositoryProvider.get(), (SettingsRepository) this.appComponentImpl.settingsProvider.get(),
                                (ContactRepository) this.appComponentImpl.contactRepositoryProvider.get(), (PaymentRepository) this.appComponentImpl.callRepositoryProvider.get(), (StatButtonsRepository) this.appComponentImpl.configProvider.get());
                    case 5:
                        // Receives the PlayIntegrityHelper from billingProvider, which is case 15
                        // despite the field name.
                        return new MainActivityTaltarioViewModel((PlayIntegrityHelper) this.appComponentImpl.billingProvider.get(), this.viewModelComponentImpl.createUseCase(),
                                (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get());
                    case 6:
                        // Receives CachedRequest from integrityProvider (case 16) and
                        // ConfigRequester from playIntegrityProvider (case 17); the field names do
                        // not match these types.
                        return new MainViewModel(this.viewModelComponentImpl.createUseCase(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get(), (Preferences) this.appComponentImpl.storageProvider.get(),
                                (PushTokenRepository) this.appComponentImpl.pushTokenProvider.get(), (CachedRequest) this.appComponentImpl.integrityProvider.get(), (ConfigRequester) this.appComponentImpl.playIntegrityProvider.get());
                    case 7:
                        return new QualityCallRatingViewModel(this.viewModelComponentImpl.createUseCase(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get());
                    case 8:
                        return new StatusViewModel((Preferences) this.appComponentImpl.storageProvider.get());
                    case 9:
                        return new PromoCodeViewModel(this.viewModelComponentImpl.createUseCase(), (DeviceInfoRepository2) this.appComponentImpl.preferencesProvider.get());
                    default:
                        // Covers id 0 and anything above 9, none of which initialize assigns.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Activity scope: holds one cached BraintreeHelper shared by the activity and its fragments,
     * and supplies the view-model factory for that activity.
     */
    private static final class ActivityComponentImpl extends BaseActivity {
        private Provider braintreeHelperProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityModule activityModule;
        private final Activity activity;

        private void initialize(ActivityModule activityModule, Activity activity) {
            // DoubleCheck keeps one BraintreeHelper per activity component; the fragment
            // components below read this same field.
            this.braintreeHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, 0));
        }

        private MainActivity injectMainActivity(MainActivity mainActivity) {
            // The first injection creates the helper; later fragments of this activity receive the
            // same object.
            MainActivityMembersInjector.injectBraintreeHelper(mainActivity, (BraintreeHelper) this.braintreeHelperProvider.get());
            return mainActivity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call builds a new factory pairing the view-model key set with a builder tied to
            // this retained component, so view models created for this activity see the same
            // retained scope.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl));
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(ActivityEntryPoint activityEntryPoint) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment components get this activity component so they can reach its
            // BraintreeHelper.
            return new FragmentComponentBuilder(this.appComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl);
        }

        /**
         * Nine keys, the same count as the map in getHiltViewModelMap. Keep both lists in step when adding a view model.
         */
        public Set getViewModelKeys() {
            // PromoCodeViewModel.class.getName() gives the fully qualified class name, exactly the
            // string used as its key in getHiltViewModelMap; the other entries come from key
            // helpers whose values are not shown here.
            return SetBuilder.newSetBuilder(9).add(CountryPickerViewModelKey.provide()).add(DialerViewModelKey.provide()).add(InAppPurchaseViewModelKey.provide()).add(LoginViewModelKey.provide())
                    .add(MainActivityTaltarioViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .add(MainViewModelKey.provide()).add(ViewModelNameResolver.resolveViewModelClassName()).add(StatusViewModelKey.provide())
                    .add(PromoCodeViewModel.class.getName()).build();
        }

        private ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityModule activityModule, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityModule = activityModule;
            this.activity = activity;
            // Runs after activityModule and activity are stored, since the BraintreeHelper case
            // reads both when get is first called.
            initialize(activityModule, activity);
        }

        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 is assigned in initialize; anything else is rejected.
                if (this.id != 0) {
                    throw new AssertionError(this.id);
                }
                // Combines activity-scoped inputs (the module and the activity) with the app-wide
                // PaymentRepository and Preferences, so the helper is tied to one activity but
                // shares payment and preference state across the app.
                return ActivityModule_ProvideBraintreeHelperFactory.provideBraintreeHelper(this.activityComponentImpl.activityModule, this.activityComponentImpl.activity,
                        (PaymentRepository) this.appComponentImpl.callRepositoryProvider.get(), (Preferences) this.appComponentImpl.storageProvider.get());
            }
        }
    }

    /**
     * Fragment scope: keeps no providers of its own and reaches upward for everything it supplies.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final FragmentComponentImpl fragmentComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private AddCreditsFragment injectAddCreditsFragment(AddCreditsFragment addCreditsFragment) {
            // Uses the activity's cached helper, so this fragment and the activity share one
            // BraintreeHelper.
            AddCreditsFragmentMembersInjector.injectBraintreeHelper(addCreditsFragment, (BraintreeHelper) this.activityComponentImpl.braintreeHelperProvider.get());
            return addCreditsFragment;
        }

        private WebViewFragment injectWebViewFragment(WebViewFragment webViewFragment) {
            // Same helper instance as the activity and AddCreditsFragment receive.
            WebViewFragmentMembersInjector.injectBraintreeHelper(webViewFragment, (BraintreeHelper) this.activityComponentImpl.braintreeHelperProvider.get());
            return webViewFragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so fragments use the activity's key set and retained
            // scope, with a new factory object on each call.
            return this.activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Of the seventeen inject methods here, only the WebViewFragment and AddCreditsFragment
         * ones set a member; the others return without touching the fragment.
         */
        @Override
        public void inject(ChooseLoginFragment chooseLoginFragment) {
        }

        @Override
        public void inject(WebViewFragment webViewFragment) {
            injectWebViewFragment(webViewFragment);
        }

        @Override
        public void inject(TelzAboutFragment telzAboutFragment) {
        }

        @Override
        public void inject(ManagePhoneFragment managePhoneFragment) {
        }

        @Override
        public void inject(SendSmsCodeFragment sendSmsCodeFragment) {
        }

        @Override
        public void inject(CountryPickerDialog countryPickerDialog) {
        }

        @Override
        public void inject(InAppPurchasePreviewNew inAppPurchasePreviewNew) {
        }

        @Override
        public void inject(DetailContactFragment detailContactFragment) {
        }

        @Override
        public void inject(LoginCallFragment loginCallFragment) {
        }

        @Override
        public void inject(org.linphone.activities.main.fragments.StatusFragment statusFragment) {
        }

        @Override
        public void inject(AddCreditsFragment addCreditsFragment) {
            // Sets the fragment's BraintreeHelper from the enclosing activity component.
            injectAddCreditsFragment(addCreditsFragment);
        }

        @Override
        public void inject(SideMenuFragment sideMenuFragment) {
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
        }

        @Override
        public void inject(InAppPurchasePreviewFragment inAppPurchasePreviewFragment) {
        }

        @Override
        public void inject(CallCodeFragment callCodeFragment) {
        }

        @Override
        public void inject(DialerFragment dialerFragment) {
        }

        @Override
        public void inject(LoginFragment loginFragment) {
        }

        /**
         * Stores the three parent components; the fragment argument is checked by the builder but
         * not kept here.
         */
        private FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Collects the two inputs a view-model component needs; the factory from
     * getHiltInternalFactoryFactory owns one of these per activity.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelModule;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ViewModelComponent build() {
            // build throws if either savedStateHandle or viewModelLifecycle was never set, so both
            // setters must be called first.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelModule, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(this.appComponentImpl, this.activityRetainedComponentImpl, this.savedStateHandle, this.viewModelModule);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // Null is rejected here at once rather than at build time.
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelModule) {
            // Null is rejected here; the stored value is passed on to ViewModelComponentImpl.
            this.viewModelModule = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        private ViewModelComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * Needs only the fragment; the parent components are fixed when the activity creates this
     * builder.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        @Override
        public FragmentComponent build() {
            // Throws if fragment was never called on this builder.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(this.appComponentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Null is rejected immediately, before build.
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Requires the activity before build; the ActivityModule is created inside build.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Null is rejected immediately; the stored activity is later passed to the
            // BraintreeHelper case.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseActivity build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            // Each build creates a new ActivityModule, so no module state is shared between
            // activity components.
            return new ActivityComponentImpl(this.appComponentImpl, this.activityRetainedComponentImpl, new ActivityModule(), this.activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    /**
     * Takes no inputs, so build can be called directly after the application component hands this
     * builder out.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ActivityRetainedBase build() {
            // Each build yields a separate retained component with its own cached lifecycle
            // object.
            return new ActivityRetainedComponentImpl(this.appComponentImpl);
        }

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
