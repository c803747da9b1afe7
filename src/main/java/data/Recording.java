package data;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/** A call recording: a media file on the device, dated by the file, played with the platform's player. */
public class Recording {
    private final String path;
    private final Date date;
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    private MediaPlayer player;

    public Recording(String path) {
        this.path = path;
        this.date = new Date(new File(path).lastModified());
    }

    public Date getDate() {
        return date;
    }

    /** Compares the files: 0 for the same recording. */
    public int compareId(Recording other) {
        return path.compareTo(other.path);
    }

    public LiveData<Boolean> playing() {
        return playing;
    }

    public boolean isVideo() {
        String extension = FileUtils.Companion.getExtension(path);
        return FileUtils.Companion.isVideoMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
    }

    /** Plays the file from its start until its end or stop(); a file that cannot be played stays stopped. */
    public void play() {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnCompletionListener(done -> stop());
        mediaPlayer.start();
        player = mediaPlayer;
        playing.setValue(true);
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing.setValue(false);
    }

    /** Shows the video being played on the view (once its surface is there). */
    public void attachSurface(TextureView view) {
        SurfaceTexture texture = view.getSurfaceTexture();
        if (player != null && texture != null) {
            player.setSurface(new Surface(texture));
        }
    }
}
