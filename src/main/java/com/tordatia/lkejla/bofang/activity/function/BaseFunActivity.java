/*
 * Shared base of the video tool screens. It reads the source path and title from the Intent, wires
 * back and save in the top bar, and plays the source in a VideoView. A subclass's doSave usually
 * calls saveVideo, which builds the ffmpeg argument list and writes to a fresh file in the video
 * folder. Through onEditorListenerShowVideo it then hides the loading dialog, registers the file
 * with the media store and replays the result in the same preview.
 */
package com.tordatia.lkejla.bofang.activity.function;

import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.App;
import com.tordatia.lkejla.bofang.ad.AdActivity;
import com.tordatia.lkejla.bofang.util.FileUtils;
import com.tordatia.lkejla.bofang.util.MediaUtils;
import com.tordatia.lkejla.bofang.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import Jni.FFmpegCmd;
import Jni.VideoUitls;
import VideoHandle.OnEditorListener;

/**
 * A tool screen: the "videoPath" or "imagePath" extra, a top bar with back and save, a preview, and
 * the ffmpeg edit that save runs.
 */
public abstract class BaseFunActivity extends AdActivity {
    protected String videoPath;
    protected String imagePath;
    private VideoView preview;

    /**
     * Returns false when the extra is missing or empty; videoPath is still overwritten, with null
     * when the extra is missing.
     */
    protected boolean loadVideoPath() {
        videoPath = getIntent().getStringExtra("videoPath");
        return !TextUtils.isEmpty(videoPath);
    }

    protected boolean loadImagePath() {
        imagePath = getIntent().getStringExtra("imagePath");
        return !TextUtils.isEmpty(imagePath);
    }

    protected void initTopBar(QMUITopBarLayout topBar) {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(getIntent().getStringExtra("title"));
        // generateViewId gives the button a fresh id, so it does not clash with ids in the
        // subclass layout.
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(v -> doSave());
    }

    protected abstract void doSave();

    protected void playVideo(VideoView videoView, String path) {
        // Kept so a successful save can replay its output on the same view; it stays null if no
        // preview was ever played.
        preview = videoView;
        videoView.setVideoPath(path);
        videoView.start();
    }

    protected void showProgressDialog() {
        showLoading("处理中...");
    }

    /** A new file in the video folder, named like MuteActivity's output. */
    protected String newVideoPath(String suffix) {
        return App.getContext().getVideoPath() + "/video_" + FileUtils.getRandomFileName() + suffix;
    }

    /** The source's extension with its dot, such as ".mp4"; ".mp4" when its name has none. */
    protected String sourceSuffix() {
        String name = new File(videoPath).getName();
        // The last dot wins: "clip.v2.mp4" gives ".mp4", and "clip" falls back to ".mp4".
        return name.contains(".") ? name.substring(name.lastIndexOf(".")) : ".mp4";
    }

    /**
     * Runs "ffmpeg -i videoPath ARGS output", ARGS split at spaces, into a new file of the source's
     * kind and shows the result.
     */
    protected void saveVideo(String args) {
        String path = newVideoPath(sourceSuffix());
        showProgressDialog();
        // Options placed after -i apply to the output, so CcActivity's -ss and -to cut the decoded
        // stream rather than seek in the input.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-i", videoPath));
        // A filter value with a space would be split into two arguments, so callers write filters
        // without spaces, as in "setpts=PTS/0.5".
        cmd.addAll(List.of(args.split(" ")));
        cmd.add(path);
        FFmpegCmd.exec(cmd.toArray(new String[0]), VideoUitls.getDuration(videoPath),
                onEditorListenerShowVideo(path));
    }

    protected OnEditorListener onEditorListenerShowVideo(String path) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                // The callbacks touch the dialog and views only through runOnUiThread, so they may
                // arrive on any thread.
                runOnUiThread(() -> {
                    hideLoading();
                    MediaUtils.refreshSystemMedia(mActivity, path);
                    ToastUtils.show("保存成功：" + path);
                    if (preview != null) playVideo(preview, path);
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    hideLoading();
                    ToastUtils.show("处理失败");
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        };
    }
}
