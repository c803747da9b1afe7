/*
 * Supplies the fully qualified class name of QualityCallRatingViewModel as a fixed string.
 */
package app.dialogs;

public abstract class ViewModelNames {

    public static String getViewModelClassName() {
        return "org.linphone.activities.main.dialogs.viewmodel.QualityCallRatingViewModel";
    }
}
