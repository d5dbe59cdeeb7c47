/*
 * Puts a copy of a file into the shared DCIM folder and makes it visible to gallery apps.
 */
package com.tordatia.lkejla.bofang.util;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageUtils {
    /** Copies the file into the phone's album (DCIM) and registers the copy with the media store. */
    public static void saveFileToAlbum(Activity activity, String path) {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        album.mkdirs();
        // The copy keeps the source's file name, and REPLACE_EXISTING overwrites a file of the
        // same name.
        File copy = new File(album, new File(path).getName());
        try {
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            // When the copy fails, the media store is not told.
            return;
        }
        MediaUtils.refreshSystemMedia(activity, copy.getPath());
    }
}
