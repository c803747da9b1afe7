package app.countrypicker;

import org.linphone.features.countries.country_picker.viewmodel.CountryPickerDialogViewModel;

/**
 * The key of CountryPickerDialogViewModel in the app graph's view-model map: its class name.
 */
public final class CountryPickerViewModelKey {
    private CountryPickerViewModelKey() {
    }

    public static String provide() {
        return CountryPickerDialogViewModel.class.getName();
    }
}
