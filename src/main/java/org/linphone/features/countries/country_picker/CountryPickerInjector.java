/*
 * Member-injection entry point that fills a CountryPickerDialog's injected fields.
 */
package org.linphone.features.countries.country_picker;

public interface CountryPickerInjector {
    void inject(CountryPickerDialog countryPickerDialog);
}
