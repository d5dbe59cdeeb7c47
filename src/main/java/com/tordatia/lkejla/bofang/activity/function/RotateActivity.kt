/*
 * Counts quarter turns, shows them by rotating the preview view, and turns them into transpose
 * filters on save.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.util.ToastUtils

import kotlinx.android.synthetic.main.activity_fun_rotate.*

/** Each tap turns the preview 90° clockwise; save applies the turns. */
class RotateActivity : VideoFunActivity() {
    private var turns = 0

    override fun getContentViewId() = R.layout.activity_fun_rotate

    override fun init() {
        super.init()
        btn_rotate.setOnClickListener {
            // Wraps to 0 after four taps, so turns stays between 0 and 3.
            turns = (turns + 1) % 4
            // Only the view turns; the file is unchanged until save.
            video_view.rotation = turns * 90f
        }
    }

    override fun doSave() {
        if (turns == 0) {
            ToastUtils.show("未修改，无需保存！")
            return
        }
        // Each transpose=1 turns the picture 90° clockwise: three turns give
        // "transpose=1,transpose=1,transpose=1", which is 270°.
        saveVideo("-vf " + List(turns) { "transpose=1" }.joinToString(","))
    }

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<RotateActivity>(path, title)
    }
}
