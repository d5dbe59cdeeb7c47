/*
 * Save runs a single crop filter through saveVideo.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

/** Save crops the picture to a centred square. */
class CropActivity : VideoFunActivity() {

    /**
     * The escaped commas keep ffmpeg from reading min's comma as a filter separator. A 1920×1080
     * clip becomes 1080×1080, cut from x = 420.
     */
    override fun doSave() = saveVideo("-vf crop=min(iw\\,ih):min(iw\\,ih)")

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<CropActivity>(path, title)
    }
}
