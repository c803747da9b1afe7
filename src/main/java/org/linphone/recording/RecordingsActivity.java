/*
 * Lists the files of the recordings folder in a ListView built in code, ordered by last-modified
 * time, and plays the tapped one with a MediaPlayer. At most one player is held at a time: each
 * play releases the previous one first, and onDestroy releases the last.
 */
package org.linphone.recording;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The call recordings (files under the app's recordings folder), newest first; a tap plays one. */
public class RecordingsActivity extends Activity {
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listFiles returns null when the folder is missing or unreadable; that case becomes an
        // empty list below.
        File[] files = new File(getFilesDir(), "recordings").listFiles();
        List<File> recordings = files == null ? new ArrayList<>() : Arrays.asList(files);
        // Comparing b to a puts the largest timestamp first, e.g. files modified at 200 and 100
        // come out as 200, then 100.
        recordings.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : recordings) {
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes recordings directly because names was built from it in the same
        // order.
        list.setOnItemClickListener((parent, view, position, id) -> play(recordings.get(position)));
        setContentView(list);
    }

    private void play(File recording) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(recording.getPath());
            // prepare is synchronous, so the UI thread waits here until the file is ready.
            player.prepare();
            player.start();
        } catch (IOException e) {
            android.util.Log.e("RecordingsActivity", "Can't play " + recording + ": " + e);
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }
}
