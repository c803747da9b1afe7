/*
 * Describes one file attached to a chat message. The constructor reads the file at the given path
 * once to fill its name, path, size and kind flags. The kind comes from the file extension's MIME
 * type, which sets at most one of the picture, video, audio and PDF flags, with genericFile
 * covering the rest. The sending, visibility, playback and progress values are plain LiveData that
 * callers drive. startPlayback and pausePlayback only switch the playing flag.
 */
package app.models;

import android.webkit.MimeTypeMap;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

/**
 * A file in a chat message: its name, path, size and kind (picture, video, audio, PDF or other, from
 * its extension), whether it is still being sent, and the playback of a voice recording.
 */
public class FileMessageViewModel {
    private final MutableLiveData<String> fileName = new MutableLiveData<>();
    private final MutableLiveData<String> filePath = new MutableLiveData<>();
    private final MutableLiveData<String> fileSize = new MutableLiveData<>();
    private final MutableLiveData<String> iconDescription = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sending = new MutableLiveData<>(false);
    /**
     * The name and size are visible by default, and callers hide them.
     */
    private final MutableLiveData<Boolean> fileNameVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> fileSizeVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> picture = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> video = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> audio = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> pdf = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> genericFile = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    /**
     * The recording's length and position start at 0 and are set by whoever drives playback.
     */
    private final MutableLiveData<Integer> recordMax = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> recordPosition = new MutableLiveData<>(0);
    private final MutableLiveData<String> progressText = new MutableLiveData<>();
    /**
     * Fixed at construction, unlike the LiveData values.
     */
    private final boolean outgoing;

    public FileMessageViewModel(String path, boolean outgoing) {
        this.outgoing = outgoing;
        // File only wraps the path. If nothing exists there, length() returns 0 and the size reads
        // "0.0 kB".
        File file = new File(path);
        filePath.setValue(path);
        fileName.setValue(file.getName());
        // Uses decimal kilobytes with one decimal place. Locale.ROOT always gives a dot separator,
        // so 1536 bytes show as "1.5 kB" on every device.
        fileSize.setValue(String.format(java.util.Locale.ROOT, "%.1f kB", file.length() / 1000.0));
        // The extension is cut from the path as if it were a URL and then looked up in the system
        // MIME table. An unknown or missing extension gives null.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        // Mapping null to "" leaves every kind flag false below, so the file falls through to
        // genericFile.
        String kind = mime == null ? "" : mime;
        // Matched by prefix, so "image/jpeg" and "image/png" both count as pictures.
        picture.setValue(kind.startsWith("image/"));
        video.setValue(kind.startsWith("video/"));
        audio.setValue(kind.startsWith("audio/"));
        // PDF needs the exact MIME type, unlike the prefix matches above.
        pdf.setValue(kind.equals("application/pdf"));
        // Reads the four flags set just above, so none of them is null here. For example,
        // "text/plain" sets all four to false and this to true.
        genericFile.setValue(!picture.getValue() && !video.getValue() && !audio.getValue() && !pdf.getValue());
        // Holds the raw MIME type, which is "" for an unknown extension.
        iconDescription.setValue(kind);
    }

    public MutableLiveData<String> getFileName() {
        return fileName;
    }

    public MutableLiveData<String> getFilePath() {
        return filePath;
    }

    public MutableLiveData<String> getFileSize() {
        return fileSize;
    }

    public MutableLiveData<String> getIconDescription() {
        return iconDescription;
    }

    public MutableLiveData<Boolean> isSending() {
        return sending;
    }

    public MutableLiveData<Boolean> isFileNameVisible() {
        return fileNameVisible;
    }

    public MutableLiveData<Boolean> isFileSizeVisible() {
        return fileSizeVisible;
    }

    public MutableLiveData<Boolean> isPicture() {
        return picture;
    }

    public MutableLiveData<Boolean> isVideo() {
        return video;
    }

    public MutableLiveData<Boolean> isAudio() {
        return audio;
    }

    public MutableLiveData<Boolean> isPdf() {
        return pdf;
    }

    public MutableLiveData<Boolean> isGenericFile() {
        return genericFile;
    }

    public MutableLiveData<Boolean> isPlaying() {
        return playing;
    }

    public MutableLiveData<Integer> getRecordMax() {
        return recordMax;
    }

    public MutableLiveData<Integer> getRecordPosition() {
        return recordPosition;
    }

    public MutableLiveData<String> getProgressText() {
        return progressText;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public void startPlayback() {
        // Only switches the flag that observers see. Actual playback must be started by whoever
        // observes it.
        playing.setValue(true);
    }

    public void pausePlayback() {
        playing.setValue(false);
    }
}
