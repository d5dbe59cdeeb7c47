/*
 * Helpers that play the device and the user in the Robolectric tests. They make sample videos with
 * the host's ffmpeg and read results with ffprobe, fake the media store with a content provider,
 * grant storage, find and tap views by their text, open the activity a screen started, and pump
 * the main looper until a condition holds. Nearly every tap is followed by idling the main looper,
 * so work posted by the tap runs before the test looks.
 */
package com.tordatia.lkejla.bofang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Plays the phone's part for the tests. */
public class TestSupport {
    /**
     * One temporary folder for the whole JVM, created on first use; nothing here deletes it.
     */
    private static File dir;

    /** A 2 s, 320x240 H.264 video, with AAC sound unless silent; made once per run. */
    public static synchronized String video(boolean silent) throws Exception {
        if (dir == null) dir = Files.createTempDirectory("my videos").toFile();
        File file = new File(dir, silent ? "silent.mp4" : "sample.mp4");
        // A file made earlier in this run is reused, so each of the two videos is encoded once.
        if (!file.exists()) {
            List<String> cmd = new java.util.ArrayList<>(List.of("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                    "testsrc=size=320x240:rate=25:duration=2"));
            // The sine input becomes an AAC track; a silent video gets no audio stream at all.
            if (!silent) cmd.addAll(List.of("-f", "lavfi", "-i", "sine=duration=2", "-c:a", "aac"));
            cmd.addAll(List.of("-c:v", "libx264", "-crf", "18", "-pix_fmt", "yuv420p", file.getPath()));
            // inheritIO shows ffmpeg's errors in the test log, and a nonzero exit fails the
            // assert.
            assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        }
        return file.getPath();
    }

    /** One ffprobe value of the file, such as "stream=width,height" of its first video stream. */
    public static String probe(String path, String entries, String stream) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", entries,
                "-of", "csv=p=0", path).start();
        // Output is read in full before waitFor, so a long output cannot fill the pipe and stall
        // the process.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    /** Lets the main looper and the background ffmpeg runs go on until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 60 s budget; each turn idles the looper, checks, then sleeps 50 ms, so work posted by
        // background threads runs on the next turn.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(50);
        }
    }

    /** The path of the file a tool screen saved, read from its "保存成功：" message. */
    public static String awaitSaved() throws InterruptedException {
        // String.valueOf turns a missing toast into "null", so startsWith never meets null.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功："));
        // substring(5) drops the five characters of "保存成功：", e.g. "保存成功：/x/v.mp4" gives
        // "/x/v.mp4".
        String path = ShadowToast.getTextOfLatestToast().substring(5);
        assertTrue(new File(path).length() > 0);
        return path;
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The activity that {@code from} started, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes and removes the earliest started intent; when nothing was started it is null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the first view under root whose text is the given one. */
    public static void click(View root, String text) {
        // Depth-first, children in order, so the first match in tree order wins.
        View view = find(root, text);
        assertTrue("no view reads " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Only TextViews and their subclasses such as Button can match; contentEquals compares the
        // characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first video of a picker screen, then its next button. */
    public static void pickFirst(Activity picker) {
        tapItem(picker, R.id.recycler_picker_video, 0);
        click(picker.findViewById(R.id.ib_picker_video), "下一步");
    }

    public static void tapItem(Activity activity, int listId, int position) {
        // Idling first lets the RecyclerView lay out its items; for an item not laid out
        // findViewHolderForAdapterPosition returns null and the tap throws.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String title(Activity activity, int topBarId) {
        return ((QMUITopBarLayout) activity.findViewById(topBarId)).getTopBar().getTitle().toString();
    }

    /** The phone's media store: it lists these videos. */
    public static void mediaStore(String... paths) {
        // A static field that every later query reads until the next call; calling with no paths
        // gives an empty store.
        MediaStoreProvider.videos = paths;
        // Registered under MediaStore.AUTHORITY so the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static class MediaStoreProvider extends ContentProvider {
        static String[] videos;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Each row gives path, file name and 2000 in the order of the requested columns, so
            // the app's projection must ask for exactly three columns in that order, or addRow
            // throws; selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : videos) cursor.addRow(new Object[]{path, new File(path).getName(), 2000L});
            return cursor;
        }

        /**
         * Writes change nothing here and report 0 or null.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
