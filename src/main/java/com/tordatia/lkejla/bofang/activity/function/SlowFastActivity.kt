/*
 * A spinner picks one of three speeds, and save slows or speeds up picture and sound together.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context
import android.widget.ArrayAdapter

import com.tordatia.lkejla.bofang.R

import kotlinx.android.synthetic.main.activity_fun_options.*

/** Save plays picture and sound at the picked speed. */
class SlowFastActivity : VideoFunActivity() {
    private val speeds = listOf(0.5, 1.5, 2.0)

    override fun getContentViewId() = R.layout.activity_fun_options

    override fun init() {
        super.init()
        options.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, speeds.map { "${it}倍速" })
    }

    override fun doSave() {
        val speed = speeds[options.selectedItemPosition]
        // Dividing the timestamps changes the picture's speed: 0.5 gives "setpts=PTS/0.5", which
        // plays twice as long. atempo with the same factor keeps the sound in step.
        saveVideo("-filter:v setpts=PTS/$speed -filter:a atempo=$speed")
    }

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<SlowFastActivity>(path, title)
    }
}
