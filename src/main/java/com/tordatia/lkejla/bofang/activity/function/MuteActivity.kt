/*
 * Lets the user preview a video with its sound toggled off and save a silent copy. The prepared
 * listener starts playback at msec and keeps the MediaPlayer so the mute button can change its
 * volume. onPause stores the position in msec and onResume seeks back to it. Muting the preview
 * changes only the player's volume; the new file is written by doSave, which runs an ffmpeg
 * command only while the button is selected.
 */
package com.tordatia.lkejla.bofang.activity.function

import Jni.VideoUitls

import Jni.FFmpegCmd

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast

import com.tordatia.lkejla.bofang.App
import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.util.FileUtils

import kotlinx.android.synthetic.main.activity_fun_mute.*

import org.jetbrains.anko.startActivity

class MuteActivity : BaseFunActivity() {

    /**
     * Stays null until the VideoView reports prepared, so the safe calls skip volume changes made
     * before then.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Last playback position in milliseconds, 0 at first; written in onPause and read on resume
     * and on prepare.
     */
    private var msec: Int = 0

    override fun init() {
        initTopBar(topBar)

        if (loadVideoPath()) {
            initView()
        }

        loadDialogAd()
    }

    private fun initView() {

        // The isPlaying check keeps a repeat prepare during playback from jumping back to msec.
        video_view.setOnPreparedListener { mp ->
            if (!video_view.isPlaying) {
                video_view.seekTo(msec)
                video_view.start()
            }

            mediaPlayer = mp
        }
        playVideo(video_view, videoPath)


        ib_mute.setOnClickListener {
            // The selected state is also the mute flag that doSave checks.
            ib_mute.isSelected = !ib_mute.isSelected

            if (ib_mute.isSelected) {
                ib_mute.setImageResource(R.mipmap.ic_mute_c)
                //设置静音
                mediaPlayer?.setVolume(0f, 0f)
            } else {
                ib_mute.setImageResource(R.mipmap.ic_mute)
                //设置之前的音量
                mediaPlayer?.setVolume(1f, 1f)

            }
        }
    }


    override fun doSave() {

        // Unselected means the output would equal the source, so nothing is written.
        if(!ib_mute.isSelected){
            Toast.makeText(this, "未修改，无需保存！", Toast.LENGTH_SHORT)
                .show()
            return
        }

        showProgressDialog()

        val outDir = App.getContext().getVideoPath()
        val randomFileName = FileUtils.getRandomFileName()
        // Keeps the source extension with its dot, such as ".mp4", so the output uses the same
        // container; ".mp4" when the name has none.
        val suffix = sourceSuffix()
        // With a ".mp4" suffix this gives outDir/video_<random name>.mp4.
        val path = "$outDir/video_${randomFileName}${suffix}"



        //转换静音视频
        val cmd = arrayOf("ffmpeg", "-i", videoPath, "-vcodec", "copy", "-an", path)
        // "-vcodec copy" copies the video stream without re-encoding and "-an" drops every audio
        // stream; the source duration and a listener built for the output path are passed with the
        // command.
        FFmpegCmd.exec(cmd, VideoUitls.getDuration(videoPath), onEditorListenerShowVideo(path))
    }

    override fun onResume() {
        super.onResume()
        if(!video_view.isPlaying){
            video_view.seekTo(msec)
            video_view.start()
        }
    }

    override fun onPause() {
        // Only a playing view updates msec, so a second pause keeps the earlier position.
        if(video_view.isPlaying){
            msec=video_view.currentPosition
            video_view.pause()
        }
        super.onPause()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_fun_mute
    }

    companion object {
        @JvmStatic
        fun show(context: Context, path: String, title: String) {
            context.startActivity<MuteActivity>("videoPath" to path, "title" to title)
        }
    }
}
