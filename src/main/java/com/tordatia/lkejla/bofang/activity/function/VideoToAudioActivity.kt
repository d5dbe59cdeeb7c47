/*
 * Previews a video's sound and extracts it to an AAC file. init reads a MediaModel from the
 * intent, then initView links a MediaPlayer to a play button and a seek bar. While playing, a
 * main-looper Handler polls the position every 50 ms, and msec carries the position across pause,
 * seek and lifecycle callbacks. The start button runs an FFmpeg extract command in a coroutine,
 * and its callback reports back on the UI thread.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.SeekBar
import android.widget.Toast

import com.bumptech.glide.Glide
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import com.tordatia.lkejla.bofang.App
import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.ad.AdActivity
import com.tordatia.lkejla.bofang.entity.MediaModel
import com.tordatia.lkejla.bofang.util.FileUtils
import com.tordatia.lkejla.bofang.util.MediaUtils
import com.tordatia.lkejla.bofang.util.ThisUtils
import com.tordatia.lkejla.bofang.util.ToastUtils

import kotlinx.android.synthetic.main.activity_video_to_audio.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoToAudioActivity : AdActivity() {
    private lateinit var mediaModel: MediaModel
    /**
     * Set once per activity instance, so every extraction started from this screen writes to the
     * same path.
     */
    private var name = FileUtils.getRandomFileName()
    /**
     * Last known playback position in milliseconds, written on pause, seek release and completion,
     * and read by play and onResume.
     */
    var msec = 100
    val mMediaPlayer = MediaPlayer()
    private var targetPath = App.getContext().audioPath
    override fun getContentViewId(): Int {
        return R.layout.activity_video_to_audio
    }

    override fun init() {
        topBar.setTitle("音频提取")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        start.setOnClickListener {
            extractAudio()
        }

        // Finishing and returning here means initView never reads the uninitialized lateinit
        // mediaModel when the extra is missing.
        mediaModel = intent.getParcelableExtra("videoPath") ?: run {
            Toast.makeText(this, "音频文件有误！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        Glide.with(mActivity).load(mediaModel.path).into(ib_logo)
        initView()
        loadDialogAd()
        showBannerAd(bannerView)
    }

    private fun initView() {
        //资源
        mMediaPlayer.setDataSource(mediaModel.path) //设置MediaPlayer的播放源
        mMediaPlayer.setLooping(false) //不循环播放
        mMediaPlayer.prepare()
        mMediaPlayer.setOnPreparedListener {
            //准备完成监听器
            tv_start_time.text = ThisUtils.updateTime(mMediaPlayer.duration)
            seek_bar_audio.max = mMediaPlayer.duration
        }
        mMediaPlayer.setOnCompletionListener {
            //播放完成监听器
            ib_play.setImageResource(R.mipmap.play)
            msec = 0
            seek_bar_audio.progress = msec
            mMediaPlayer.seekTo(msec)
        }
        ib_play.setOnClickListener {
            // The position is saved before pausing so that the next press resumes from the same
            // point via seekTo(msec).
            if (mMediaPlayer.isPlaying) {
                msec = mMediaPlayer.currentPosition
                ib_play.setImageResource(R.mipmap.play) //图片改变
                mMediaPlayer.pause() //暂停播放
            } else {
                mMediaPlayer.seekTo(msec)
                ib_play.setImageResource(R.mipmap.pause_icon) //图片改变
                mMediaPlayer.start()
                // Each press only starts polling; the loop ends by itself once the player stops
                // playing.
                mHandler.start() //开始更新进度条
            }
        }

        seek_bar_audio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                tv_start_time.text = ThisUtils.updateTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While this flag is set, handleMessage skips setProgress so polling does not pull
                // the thumb away from the user's finger.
                isScrollSeekBar = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isScrollSeekBar = false
                // The player seeks only on release; onProgressChanged just updates the time label,
                // so dragging never seeks on every tick.
                msec = seek_bar_audio.progress
                mMediaPlayer.seekTo(msec)
            }
        })
        loadDialogAd()
        showBannerAd(bannerView)
    }

    fun extractAudio() {
        // The command runs off the main thread, which is why every callback that touches views
        // wraps its work in runOnUiThread.
        GlobalScope.launch {
            FFmpegCommand.runCmd(FFmpegUtils.extractAudio(mediaModel.path,targetPath + "/" + name+".aac"), callback("视频声音提取",  targetPath + "/" + name+".aac"))
        }
    }

    var isScrollSeekBar = false
    /**
     * Bound to the main looper so handleMessage can update views. start sends message 0, and each
     * message reposts the runnable after 50 ms, which calls start again.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        private val runnable = Runnable { start() } //异步更新进度条
        fun start() {
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            // This is the only exit from the loop: once playback is paused or complete, nothing is
            // reposted.
            if (!mMediaPlayer.isPlaying) {
                return
            }
            msec = mMediaPlayer.currentPosition
            if (!isScrollSeekBar) {
                seek_bar_audio.setProgress(msec) //更新进度条进度
            }
            postDelayed(runnable, 50)
        }
    }

    override fun onResume() {
        super.onResume()
        mMediaPlayer.seekTo(msec)
    }

    override fun onPause() {
        // Saved so that onResume can seek back to where the user left off.
        msec = mMediaPlayer.currentPosition
        ib_play.setImageResource(R.mipmap.ic_play)
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Pending polls are dropped before release, so handleMessage cannot query a released
        // player.
        mHandler.removeCallbacksAndMessages(null)
        mMediaPlayer.release()
        super.onDestroy()
    }

    private fun callback(msg: String,targetPath:String) = object : CommonCallBack() {

        override fun onStart() {
            runOnUiThread {
                showLoading("提取中")
            }
        }

        override fun onProgress(progress: Int, pts: Long) {

        }

        override fun onComplete() {
            runOnUiThread {
                hideLoading()
                ToastUtils.show("提取成功")
                // The new file is registered with the system media library before the screen
                // closes.
                MediaUtils.refreshSystemMedia(mActivity, targetPath)
                finish()
            }
        }

        override fun onCancel() {
            runOnUiThread {
                hideLoading()
                ToastUtils.show("用户取消")
                FileUtils.delFile(targetPath)
            }
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            // The error text is logged on the calling thread, and only the UI work is moved to the
            // main thread.
            errorMsg?.let { Log.d("FFmpegCmd", it) }
            runOnUiThread {
                hideLoading()
                MediaUtils.deleteAudio(mActivity,targetPath)
                ToastUtils.show("提取失败")
            }
        }
    }
}
