package ge;

import androidx.lifecycle.ViewModel;

/**
 * The tunnel settings screen's view model; the binding holds it and reads nothing from it.
 */
public class ContactModel2 extends ViewModel {

}
