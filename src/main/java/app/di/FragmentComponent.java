package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import org.linphone.activities.main.contact.fragments.DetailContactFragment;
import org.linphone.activities.main.dialer.fragments.DialerFragment;
import org.linphone.activities.main.fragments.StatusFragment;
import org.linphone.activities.main.fragments.WebViewFragment;
import org.linphone.activities.main.iap_new.InAppPurchasePreviewNew;
import org.linphone.activities.main.login.fragments.CallCodeFragment;
import org.linphone.activities.main.login.fragments.ChooseLoginFragment;
import org.linphone.activities.main.login.fragments.LoginCallFragment;
import org.linphone.activities.main.login.fragments.LoginFragment;
import org.linphone.activities.main.login.fragments.SendSmsCodeFragment;
import org.linphone.activities.main.login.fragments.TelzAboutFragment;
import org.linphone.activities.main.menu.AddCreditsFragmentInjector;
import org.linphone.activities.main.menu.InAppPurchasePreviewFragmentInjector;
import org.linphone.activities.main.promo_code.PromoCodeFragment;
import org.linphone.activities.main.promo_code.PromoCodeFragment_GeneratedInjector;
import org.linphone.activities.main.settings.fragments.ManagePhoneFragmentInjector;
import org.linphone.activities.main.settings.fragments.SettingsFragmentInjector;
import org.linphone.activities.main.sidemenu.fragments.SideMenuFragmentInjector;
import org.linphone.features.countries.country_picker.CountryPickerInjector;

/**
 * Fragment-level component type: one per fragment, built by the activity's component. Each Hilt
 * fragment base casts it to the injector of its own fragment.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, AddCreditsFragmentInjector,
        InAppPurchasePreviewFragmentInjector, ManagePhoneFragmentInjector, CountryPickerInjector,
        PromoCodeFragment_GeneratedInjector, SideMenuFragmentInjector, SettingsFragmentInjector {

    public abstract void inject(ChooseLoginFragment fragment);

    public abstract void inject(WebViewFragment fragment);

    public abstract void inject(TelzAboutFragment fragment);

    public abstract void inject(SendSmsCodeFragment fragment);

    public abstract void inject(InAppPurchasePreviewNew fragment);

    public abstract void inject(DetailContactFragment fragment);

    public abstract void inject(LoginCallFragment fragment);

    public abstract void inject(StatusFragment fragment);

    public abstract void inject(CallCodeFragment fragment);

    public abstract void inject(DialerFragment fragment);

    public abstract void inject(LoginFragment fragment);

    /** The graph has no members to give the promo-code screen. */
    @Override
    public void injectPromoCodeFragment(PromoCodeFragment fragment) {
    }
}
