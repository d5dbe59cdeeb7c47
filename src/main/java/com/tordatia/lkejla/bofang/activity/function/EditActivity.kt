/*
 * A spinner lists the filter names, and save runs the matching filter through saveVideo.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context
import android.widget.ArrayAdapter

import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.entity.MediaModel

import kotlinx.android.synthetic.main.activity_fun_options.*

/** Save applies the picked colour filter. */
class EditActivity : VideoFunActivity() {
    // Each pair is a label and an ffmpeg filter. The spinner shows the labels in this order, so
    // its position picks the same pair on save.
    private val filters = listOf(
        "黑白" to "hue=s=0",
        "反色" to "negate",
        "怀旧" to "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"
    )

    override fun getContentViewId() = R.layout.activity_fun_options

    override fun init() {
        super.init()
        options.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, filters.map { it.first })
    }

    override fun doSave() = saveVideo("-vf " + filters[options.selectedItemPosition].second)

    // show ignores type. A null media gives a null path, which loadVideoPath reports as missing,
    // so no preview plays.
    companion object {
        /** Type 6, the colour filters, is the only type the app opens. */
        fun show(context: Context, type: Int, media: MediaModel?) = context.showFun<EditActivity>(media?.path, "视频滤镜")
    }
}
