/*
 * Save runs ffmpeg's hflip filter through saveVideo, keeping the source's file type.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

/** Save flips the picture left-right. */
class MirrorActivity : VideoFunActivity() {

    override fun doSave() = saveVideo("-vf hflip")

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<MirrorActivity>(path, title)
    }
}
