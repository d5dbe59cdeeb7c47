/*
 * Talks to the Android media store: it reads the video list, asks the scanner to index new files,
 * and removes audio files together with their rows.
 */
package com.tordatia.lkejla.bofang.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.tordatia.lkejla.bofang.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {
    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    /** The phone's videos from the media store, newest first; the callback runs on the caller's (UI) thread. */
    public static void loadVideos(Context context, LoadMediaCallback callback) {
        ArrayList<MediaModel> list = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor and skips the close when it is null.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list, and the callback still runs.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the columns array: 0 is the path, 1 the name and 2 the
                // duration.
                list.add(new MediaModel(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        callback.callback(list);
    }

    public static void refreshSystemMedia(Context context, String path) {
        // A new output is not listed in the media store until it is scanned. Passing no MIME types
        // lets the scanner judge each file by itself.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Removes the audio file and its media store row. */
    public static void deleteAudio(Context context, String path) {
        // The row is matched by its file path. The file is deleted next even when no row matched.
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?", new String[]{path});
        FileUtils.delFile(path);
    }
}
