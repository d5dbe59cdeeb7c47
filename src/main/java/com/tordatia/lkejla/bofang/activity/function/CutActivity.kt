/*
 * Adds only its own show, so the screen opens as CutActivity with the trim bars and save it
 * inherits.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

/** The same trim as CcActivity. */
class CutActivity : CcActivity() {

    companion object {
        fun show(context: Context, path: String, title: String) = context.showFun<CutActivity>(path, title)
    }
}
