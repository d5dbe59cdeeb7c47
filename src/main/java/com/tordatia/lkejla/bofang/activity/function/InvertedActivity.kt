/*
 * Save reverses both streams in one ffmpeg run through saveVideo, with -vf for the picture and -af
 * for the sound.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

/** Save plays picture and sound backwards. */
class InvertedActivity : VideoFunActivity() {

    override fun doSave() = saveVideo("-vf reverse -af areverse")

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<InvertedActivity>(path, title)
    }
}
