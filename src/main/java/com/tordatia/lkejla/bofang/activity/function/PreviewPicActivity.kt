/*
 * Shows the image whose path show passes as the imagePath extra, loaded into pv_preview with
 * Glide, with a back button and a dialog ad; nothing is edited, so doSave does nothing.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context

import com.bumptech.glide.Glide
import com.tordatia.lkejla.bofang.R

import kotlinx.android.synthetic.main.activity_fun_preview_pic.*

import org.jetbrains.anko.startActivity

class PreviewPicActivity : BaseFunActivity() {

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        // When loadImagePath returns false, Glide is never called and the view stays blank.
        if (loadImagePath()) {
            Glide.with(this).load(imagePath).into(pv_preview)
        }

        loadDialogAd()
    }

    override fun doSave() {}

    override fun getContentViewId(): Int {
        return R.layout.activity_fun_preview_pic
    }

    companion object {
        @JvmStatic
        fun show(context: Context, path: String) {
            context.startActivity<PreviewPicActivity>("imagePath" to path)
        }
    }
}
