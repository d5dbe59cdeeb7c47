/*
 * A tool screen whose save runs one fixed ffmpeg re-encode through saveVideo; everything else
 * comes from VideoFunActivity.
 */
package com.tordatia.lkejla.bofang.activity

import android.content.Context

import com.tordatia.lkejla.bofang.activity.function.VideoFunActivity
import com.tordatia.lkejla.bofang.activity.function.showFun
import com.tordatia.lkejla.bofang.entity.MediaModel

/** Save re-encodes the video smaller: H.264 at CRF 35 and AAC at 64 kbit/s. */
class CompressVidActivity : VideoFunActivity() {

    override fun doSave() = saveVideo("-vcodec libx264 -crf 35 -acodec aac -b:a 64k")

    companion object {
        // Only the first item is opened, so the list must hold at least one.
        fun show(context: Context, medias: ArrayList<MediaModel>) {
            context.showFun<CompressVidActivity>(medias[0].path, "视频压缩")
        }
    }
}
