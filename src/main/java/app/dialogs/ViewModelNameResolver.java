/*
 * Returns the view model class name from ViewModelNames and throws if that value is null.
 */
package app.dialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelNameResolver implements Factory {

    public static String resolveViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
    }
}
