/*
 * Robolectric tests for the 工具箱 tab: the video picker's permission and selection flow, and each
 * tool screen through to the file ffmpeg writes, checked with ffprobe. Most tests open a tool with
 * open, which grants storage, lists the sample in the fake media store and walks from the tab's
 * button or a start flag through the picker to the tool. save then taps 保存 and waits for the saved
 * path. The sample is 2 s, 320x240, H.264 with AAC sound, and the expected sizes and durations
 * follow from it.
 */
package com.tordatia.lkejla.bofang;

import static com.tordatia.lkejla.bofang.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.tordatia.lkejla.bofang.activity.MainActivity;
import com.tordatia.lkejla.bofang.activity.function.*;
import com.tordatia.lkejla.bofang.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The 工具箱 tab's picker and the tool screens it opens, down to the file ffmpeg wrote. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {
    /**
     * Built anew per test method, so tests share no screen state.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the tool that the picker's next button starts for the tab button (or, with none, the flag). */
    private <T extends Activity> T open(String button, int flag, Class<T> type) throws Exception {
        // Granted and listed before the picker opens, so it shows the sample rather than its
        // permission view.
        grantStorage();
        mediaStore(video(false));
        click(main.findViewById(R.id.tabs), "工具箱");
        if (button != null) click(main.findViewById(R.id.container), button);
        else PickerVideoActivity.Companion.start(main, flag, "工具");
        PickerVideoActivity picker = next(main, PickerVideoActivity.class);
        pickFirst(picker);
        return next(picker, type);
    }

    private static String save(Activity tool) throws Exception {
        click(tool.findViewById(R.id.topBar), "保存");
        return awaitSaved();
    }

    private static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration", "v:0"));
    }

    @Test
    public void pickerAsksForStorageThenChecksOneVideoAtATime() throws Exception {
        // Storage is not granted yet, so the picker must open on its empty view with the
        // permission button.
        mediaStore(video(false));
        PickerVideoActivity.Companion.start(main, 6, "视频镜像");
        PickerVideoActivity picker = next(main, PickerVideoActivity.class);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
        click(picker.findViewById(R.id.empty_view), "打开权限");
        Intent settings = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        grantStorage();
        // The settings page returns CANCELED, yet the empty view must go, so the picker rechecks
        // the grant rather than trusting the result code.
        shadowOf(picker).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, picker.findViewById(R.id.empty_view).getVisibility());
        View next = picker.findViewById(R.id.ib_picker_video);
        // Tapping the same item twice toggles it: next shows after the first tap and hides after
        // the second.
        tapItem(picker, R.id.recycler_picker_video, 0);
        assertEquals(View.VISIBLE, next.getVisibility());
        tapItem(picker, R.id.recycler_picker_video, 0);
        assertEquals(View.GONE, next.getVisibility());

        // With an empty store a new picker must show iv_empty instead.
        mediaStore();
        PickerVideoActivity.Companion.start(main, 6, "视频镜像");
        assertEquals(View.VISIBLE, next(main, PickerVideoActivity.class).findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void reverseKeepsPictureAndSound() throws Exception {
        String out = save(open("视频倒放", 0, InvertedActivity.class));
        assertEquals("h264", probe(out, "stream=codec_name", "v:0"));
        assertEquals("aac", probe(out, "stream=codec_name", "a:0"));
    }

    @Test
    public void mirrorKeepsTheFrameSize() throws Exception {
        assertEquals("320,240", probe(save(open("视频镜像", 0, MirrorActivity.class)), "stream=width,height", "v:0"));
    }

    @Test
    public void filterAppliesThePickedOne() throws Exception {
        EditActivity edit = open("视频滤镜", 0, EditActivity.class);
        ((Spinner) edit.findViewById(R.id.options)).setSelection(1);
        // Only the codec is checked, not how the filter changed the picture.
        assertEquals("h264", probe(save(edit), "stream=codec_name", "v:0"));
    }

    @Test
    public void trimKeepsThePickedPart() throws Exception {
        CcActivity clip = open("视频裁剪", 0, CcActivity.class);
        ((SeekBar) clip.findViewById(R.id.seek_start)).setProgress(500);
        ((SeekBar) clip.findViewById(R.id.seek_end)).setProgress(1500);
        assertEquals(1.0, duration(save(clip)), 0.15);
        // Only checks that flag 3 opens CutActivity; nothing is saved.
        open(null, 3, CutActivity.class);
    }

    @Test
    public void cropMakesACentredSquare() throws Exception {
        // The largest centred square of a 320x240 frame is 240x240.
        assertEquals("240,240", probe(save(open(null, 2, CropActivity.class)), "stream=width,height", "v:0"));
    }

    @Test
    public void doubleSpeedHalvesTheLength() throws Exception {
        SlowFastActivity speed = open(null, 5, SlowFastActivity.class);
        ((Spinner) speed.findViewById(R.id.options)).setSelection(2);
        // Option 2 must be double speed: the 2 s sample becomes 1 s within 0.15 s.
        assertEquals(1.0, duration(save(speed)), 0.15);
    }

    @Test
    public void rotateTurnsTheFrame() throws Exception {
        RotateActivity rotate = open(null, 10, RotateActivity.class);
        // One tap must turn 320x240 into 240x320.
        rotate.findViewById(R.id.btn_rotate).performClick();
        assertEquals("240,320", probe(save(rotate), "stream=width,height", "v:0"));
    }

    @Test
    public void muteDropsTheSound() throws Exception {
        MuteActivity mute = open(null, 8, MuteActivity.class);
        // The mute button must be tapped first, otherwise saving is refused.
        mute.findViewById(R.id.ib_mute).performClick();
        String out = save(mute);
        assertEquals("h264", probe(out, "stream=codec_name", "v:0"));
        // "a" selects all audio streams, so an empty answer means the file has no sound track.
        assertEquals("", probe(out, "stream=codec_name", "a"));
    }

    @Test
    public void muteWithoutChangeSavesNothing() throws Exception {
        MuteActivity mute = open(null, 8, MuteActivity.class);
        click(mute.findViewById(R.id.topBar), "保存");
        assertEquals("未修改，无需保存！", ShadowToast.getTextOfLatestToast());
        // Nothing may be written to the video folder.
        assertEquals(0, new File(App.getContext().getVideoPath()).listFiles().length);
    }

    @Test
    public void resultWithAPathIsSavedToTheAlbum() throws Exception {
        click(main.findViewById(R.id.tabs), "工具箱");
        ToolFragment tool = (ToolFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Calls onActivityResult directly with request code 100; the fragment must copy the file
        // at intent_path into DCIM under its own name.
        tool.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("intent_path", video(false)));
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Equal length shows the whole file was copied.
        assertEquals(new File(video(false)).length(), new File(dcim, "sample.mp4").length());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myVideosListsTheSavedOnes() throws Exception {
        // An empty video_1.mp4 in the app's video folder must be enough for the list to show one
        // item.
        new File(App.getContext().getVideoPath(), "video_1.mp4").createNewFile();
        MyLocationVideoActivity mine = Robolectric.buildActivity(MyLocationVideoActivity.class).setup().get();
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) mine.findViewById(R.id.recycler_picker_video)).getAdapter().getItemCount());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_empty).getVisibility());
    }
}
