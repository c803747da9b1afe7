/*
 * Builds a preferences DataStore by handing the library factory the preferences file serializer,
 * the optional corruption handler, the migrations and the scope. It then wraps the result in
 * PreferenceDataStore. The file supplier is wrapped in PreferencesFileProducer, which throws for
 * any produced file whose extension differs from the preferences extension.
 */
package app.datastore;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

public final class PreferenceDataStoreFactory {
    public static final PreferenceDataStoreFactory INSTANCE = new PreferenceDataStoreFactory();

    private PreferenceDataStoreFactory() {
    }

    /**
     * corruptionHandler may be null; the other three arguments are null-checked and throw if
     * missing.
     */
    public final DataStore create(ReplaceFileCorruptionHandler corruptionHandler, List migrations, CoroutineScope scope, Function0 produceFile) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");
        return
                new PreferenceDataStore(DataStoreFactory.INSTANCE.create(
                        PreferencesFile.INSTANCE,
                        corruptionHandler,
                        migrations,
                        scope,
                        new PreferencesFileProducer(produceFile)
                ));
    }
}
