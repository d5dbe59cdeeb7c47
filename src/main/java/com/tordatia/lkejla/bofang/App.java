/*
 * Keeps the running Application in a static field so code without a Context, such as SQLdm and the
 * tool screens, can reach it. It also starts LitePal for DataModel and gives the app-specific
 * folders that the saved outputs go to.
 */
package com.tordatia.lkejla.bofang;

import android.app.Application;
import android.os.Environment;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the app starts; getContext returns null until onCreate has run.
        context = this;
        LitePal.initialize(this);
    }

    /** Folder of the extracted audio files; made when missing. */
    public String getAudioPath() {
        return folder(Environment.DIRECTORY_MUSIC);
    }

    /** Folder of the edited videos; made when missing. */
    public String getVideoPath() {
        return folder(Environment.DIRECTORY_MOVIES);
    }

    private String folder(String type) {
        File dir = getExternalFilesDir(type);
        // The result of mkdirs is ignored because it is false when the folder already exists. The
        // path has no trailing slash, so callers add one.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
