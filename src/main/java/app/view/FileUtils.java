package app.view;

import java.io.File;

/** File helpers: a path's file name and extension, and which kind of file a MIME type is. */
public final class FileUtils {
    public static final FileUtilsCompanion Companion = new FileUtilsCompanion();

    private FileUtils() {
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
