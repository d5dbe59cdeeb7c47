/*
 * showFun starts any BaseFunActivity subclass with the "videoPath" and "title" extras that
 * BaseFunActivity reads.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tordatia.lkejla.bofang.R

import org.jetbrains.anko.startActivity

/** Opens a tool screen the way MuteActivity.show does. */
inline fun <reified T : BaseFunActivity> Context.showFun(path: String?, title: String) {
    startActivity<T>("videoPath" to path, "title" to title)
}

/** A tool screen with a video preview (a layout with topBar and video_view) whose save runs one ffmpeg edit. */
abstract class VideoFunActivity : BaseFunActivity() {

    override fun getContentViewId() = R.layout.activity_fun_video

    /**
     * Subclass layouts must hold R.id.topBar and R.id.video_view, because init looks up both by
     * id.
     */
    override fun init() {
        initTopBar(findViewById<QMUITopBarLayout>(R.id.topBar))
        // Without a path the top bar still works, but no preview plays.
        if (loadVideoPath()) {
            playVideo(findViewById(R.id.video_view), videoPath)
        }
        loadDialogAd()
    }
}
