package app.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers: a path's file name and extension, and which kind of file a MIME type is. */
public final class FileUtils {
    public static final FileUtilsCompanion Companion = new FileUtilsCompanion();

    private FileUtils() {
    }

    /**
     * A file path for shared content: a file: address as it is, else the content copied into the
     * cache under its display name; null when it cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        if (name == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public static final class FileUtilsCompanion {
        private FileUtilsCompanion() {
        }

        public String getFileName(String path) {
            return new File(path).getName();
        }

        /** The extension without its dot, lower case; empty when the name has none. */
        public String getExtension(String path) {
            String name = getFileName(path);
            int dot = name.lastIndexOf('.');
            return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        }

        public boolean isImageMimeType(String mimeType) {
            return mimeType != null && mimeType.startsWith("image/");
        }

        public boolean isVideoMimeType(String mimeType) {
            return mimeType != null && mimeType.startsWith("video/");
        }

        public boolean isAudioMimeType(String mimeType) {
            return mimeType != null && mimeType.startsWith("audio/");
        }

        public boolean isDocumentMimeType(String mimeType) {
            return mimeType != null && (mimeType.startsWith("text/") || mimeType.equals("application/pdf")
                    || mimeType.startsWith("application/msword") || mimeType.startsWith("application/vnd."));
        }
    }
}
