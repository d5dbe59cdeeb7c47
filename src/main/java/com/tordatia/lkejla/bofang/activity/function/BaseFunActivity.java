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

import Jni.VideoUitls;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

/**
 * A tool screen: the "videoPath" or "imagePath" extra, a top bar with back and save, a preview, and
 * the ffmpeg edit that save runs.
 */
public abstract class BaseFunActivity extends AdActivity {
    protected String videoPath;
    protected String imagePath;
    private VideoView preview;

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
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(v -> doSave());
    }

    protected abstract void doSave();

    protected void playVideo(VideoView videoView, String path) {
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

    /** Runs "-i videoPath ARGS output" into a new file of the source's kind and shows the result. */
    protected void saveVideo(String args) {
        String path = newVideoPath(videoPath.substring(videoPath.lastIndexOf(".")));
        showProgressDialog();
        EpEditor.execCmd("-i " + videoPath + " " + args + " " + path, VideoUitls.getDuration(videoPath),
                onEditorListenerShowVideo(path));
    }

    protected OnEditorListener onEditorListenerShowVideo(String path) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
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
