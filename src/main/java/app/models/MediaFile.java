/*
 * Describes one file by its path. The constructor gets the file name and extension through
 * FileUtils, maps the extension to a MIME type, and sets four category flags from that type once.
 * The getters only return these stored values. delete hands this object to the callback supplied
 * by the owner, which decides what deletion means.
 */
package app.models;

import android.webkit.MimeTypeMap;

import app.view.FileUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFile {
    private final String path;
    private final boolean audio;
    private final String fileName;
    private final boolean document;
    private final boolean image;
    private final boolean video;
    private final Function1 deleteCallback;

    public MediaFile(String path, Function1 deleteCallback) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");

        this.path = path;
        this.deleteCallback = deleteCallback;
        FileUtils.FileUtilsCompanion companion = FileUtils.Companion;

        this.fileName = companion.getFileName(path);
        String extension = companion.getExtension(path);
        // MimeTypeMap returns null for an extension it does not know, so in that case every
        // category check receives null.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        this.image = companion.isImageMimeType(mimeType);
        this.video = companion.isVideoMimeType(mimeType);
        this.audio = companion.isAudioMimeType(mimeType);
        this.document = companion.isDocumentMimeType(mimeType);
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final boolean isAudio() {
        return this.audio;
    }

    public final boolean isDocument() {
        return this.document;
    }

    public final boolean isImage() {
        return this.image;
    }

    public final boolean isVideo() {
        return this.video;
    }

    public final String getPath() {
        return this.path;
    }

    public final void delete() {
        this.deleteCallback.invoke(this);
    }
}
