/*
 * Two seek bars pick a start and an end, a label shows both as mm:ss, and save passes them to
 * ffmpeg as seconds.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context
import android.widget.SeekBar

import Jni.VideoUitls

import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.util.ThisUtils

import kotlinx.android.synthetic.main.activity_fun_trim.*

/** Save keeps the part between the start and the end picked on the two bars (in ms). */
open class CcActivity : VideoFunActivity() {

    override fun getContentViewId() = R.layout.activity_fun_trim

    override fun init() {
        super.init()
        // The bars run from 0 to getDuration / 1000, and showRange and doSave read their values as
        // milliseconds.
        val max = (VideoUitls.getDuration(videoPath) / 1000).toInt()
        seek_start.max = max
        seek_end.max = max
        // The end starts at the far right, so a save with untouched bars keeps the whole video.
        seek_end.progress = max
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showRange()
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        seek_start.setOnSeekBarChangeListener(listener)
        seek_end.setOnSeekBarChangeListener(listener)
        // Called once so the label shows the full range before any bar moves.
        showRange()
    }

    private fun showRange() {
        tv_range.text = "${ThisUtils.updateTime(seek_start.progress)} - ${ThisUtils.updateTime(seek_end.progress)}"
    }

    override fun doSave() {
        // Milliseconds become seconds here: a start of 12500 gives "-ss 12.5".
        saveVideo("-ss ${seek_start.progress / 1000.0} -to ${seek_end.progress / 1000.0}")
    }

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<CcActivity>(path, title)
    }
}
