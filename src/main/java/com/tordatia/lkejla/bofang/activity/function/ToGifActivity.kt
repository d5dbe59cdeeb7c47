/*
 * Save runs its own ffmpeg command instead of saveVideo, because the output is a .gif and the
 * result opens in PreviewPicActivity rather than in the video preview.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

import Jni.FFmpegCmd
import Jni.VideoUitls
import VideoHandle.OnEditorListener

import com.tordatia.lkejla.bofang.util.MediaUtils
import com.tordatia.lkejla.bofang.util.ToastUtils

/** Save: the video as a GIF (10 frames a second, 320 pixels wide) in the video folder, then its preview. */
class ToGifActivity : VideoFunActivity() {

    override fun doSave() {
        val path = newVideoPath(".gif")
        showProgressDialog()
        // The -1 in scale keeps the aspect ratio: a 1280×720 clip becomes 320×180.
        FFmpegCmd.exec(arrayOf("ffmpeg", "-i", videoPath, "-vf", "fps=10,scale=320:-1", path), VideoUitls.getDuration(videoPath), object : OnEditorListener {
            override fun onSuccess() = runOnUiThread {
                hideLoading()
                MediaUtils.refreshSystemMedia(mActivity, path)
                // The file is registered with the media store before the preview screen opens it.
                PreviewPicActivity.show(mActivity, path)
            }

            override fun onFailure() = runOnUiThread {
                hideLoading()
                ToastUtils.show("转换失败")
            }

            override fun onProgress(progress: Float) {}
        })
    }

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<ToGifActivity>(path, title)
    }
}
