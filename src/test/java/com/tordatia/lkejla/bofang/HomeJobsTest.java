/*
 * Robolectric tests that run the 首页 tab's tools from their buttons and pickers through to the
 * output file, which ffprobe then checks. Each test starts from MainActivity with storage granted
 * and a fake media store listing only the sample video. The jobs run off the main thread, so each
 * test waits with await for a toast, a closing screen or a started activity before it reads
 * results. TestSupport does the tapping and opens each next screen from the intent the previous
 * one started.
 */
package com.tordatia.lkejla.bofang;

import static com.tordatia.lkejla.bofang.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tordatia.lkejla.bofang.activity.*;
import com.tordatia.lkejla.bofang.activity.function.*;
import com.tordatia.lkejla.bofang.entity.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The 首页 tab's jobs, from its buttons to the file ffmpeg wrote. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private MainActivity main;

    /**
     * Storage and the media store are set before MainActivity is built, so every picker it opens
     * finds the sample instead of an empty list.
     */
    @Before
    public void setUp() throws Exception {
        grantStorage();
        mediaStore(video(false));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The job runs on another thread after the tap, so callers must await its end before checking
     * anything.
     */
    private static VideoToAudioActivity startExtraction(Intent intent) {
        VideoToAudioActivity extract = Robolectric.buildActivity(VideoToAudioActivity.class, intent).setup().get();
        extract.findViewById(R.id.start).performClick();
        return extract;
    }

    /**
     * Robolectric's shadow player only plays sources it has media info for, here 2000 ms, so every
     * path the screen plays must be registered first.
     */
    private static void playable(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void extractAudioWritesTheSoundAsAac() throws Exception {
        playable(video(false));
        click(main.findViewById(R.id.container), "提取音频");
        pickFirst(next(main, PickerMediaActivity.class));
        VideoToAudioActivity extract = startExtraction(shadowOf(main).getNextStartedActivity());
        await(extract::isFinishing);
        assertEquals("提取成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file must be in the audio folder, so a missing or extra output fails the
        // test.
        File[] out = new File(App.getContext().getAudioPath()).listFiles();
        assertEquals(1, out.length);
        assertEquals("aac", probe(out[0].getPath(), "stream=codec_name", "a:0"));
    }

    @Test
    public void failedExtractionSaysSoAndLeavesNoFile() throws Exception {
        String silent = video(true);
        playable(silent);
        // The picker is skipped: a hand-made MediaModel under the videoPath extra sends the job a
        // file without an audio stream, where extraction must fail.
        Intent intent = new Intent(main, VideoToAudioActivity.class).putExtra("videoPath", new MediaModel(silent, "silent.mp4", 2000));
        VideoToAudioActivity extract = startExtraction(intent);
        // The wait is on the toast, not on isFinishing, because a failed job must leave the screen
        // open.
        await(() -> "提取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new File(App.getContext().getAudioPath()).listFiles().length);
        assertFalse(extract.isFinishing());
    }

    @Test
    public void toGifConvertsAndPreviewsTheGif() throws Exception {
        click(main.findViewById(R.id.container), "视频转GIF");
        PickerVideoActivity picker = next(main, PickerVideoActivity.class);
        pickFirst(picker);
        ToGifActivity gif = next(picker, ToGifActivity.class);
        click(gif.findViewById(R.id.topBar), "保存");
        // The preview is started only once the background conversion ends, so the test waits for
        // it before reading the intent.
        await(() -> shadowOf(gif).peekNextStartedActivity() != null);
        String path = next(gif, PreviewPicActivity.class).getIntent().getStringExtra("imagePath");
        assertTrue(path.startsWith(App.getContext().getVideoPath()));
        assertEquals("gif", probe(path, "stream=codec_name", "v:0"));
    }

    @Test
    public void compressWritesASmallerCopy() throws Exception {
        click(main.findViewById(R.id.container), "视频压缩");
        pickFirst(next(main, PickerMediaActivity.class));
        CompressVidActivity compress = next(main, CompressVidActivity.class);
        click(compress.findViewById(R.id.topBar), "保存");
        String path = awaitSaved();
        // The output must be smaller in bytes than the source sample and still H.264.
        assertTrue(new File(path).length() < new File(video(false)).length());
        assertEquals("h264", probe(path, "stream=codec_name", "v:0"));
    }
}
