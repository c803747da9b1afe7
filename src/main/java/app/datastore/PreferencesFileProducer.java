/*
 * Wraps a file supplier and checks the produced file's extension against the preferences file
 * extension. On a match it returns the file; otherwise it throws IllegalStateException naming both
 * the file and the required extension.
 */
package app.datastore;

import java.io.File;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PreferencesFileProducer extends Lambda implements Function0 {

    final Function0 produceFile;

    PreferencesFileProducer(Function0 produceFile) {
        super(0);
        this.produceFile = produceFile;
    }

    @Override
    public final File invoke() {
        // The supplier runs on every invoke, so each call checks a freshly produced file.
        File produced = (File) this.produceFile.invoke();
        String extension = FilesKt.getExtension(produced);
        PreferencesFile preferencesFile = PreferencesFile.INSTANCE;
        if (Intrinsics.areEqual(extension, preferencesFile.getExtension())) {
            return produced;
        }

        throw new IllegalStateException("File extension for file: " +
                produced + " does not match required extension for Preferences file: " + preferencesFile.getExtension());
    }


}
