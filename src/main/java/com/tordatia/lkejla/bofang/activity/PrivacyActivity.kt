/*
 * Shows one of two string resources under a matching title, chosen by the "type" extra that
 * showRule puts in.
 */
package com.tordatia.lkejla.bofang.activity

import android.content.Context

import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.base.BaseActivity

import kotlinx.android.synthetic.main.activity_privacy.*

import org.jetbrains.anko.startActivity

/** Type 0: the privacy policy; 1: the service terms. */
class PrivacyActivity : BaseActivity() {

    override fun getContentViewId() = R.layout.activity_privacy

    override fun init() {
        // A missing extra reads as 0, and any value other than 0, such as 2, opens the service
        // terms.
        val privacy = intent.getIntExtra("type", 0) == 0
        topBar.setTitle(if (privacy) "隐私政策" else "服务协议")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        tv_content.setText(if (privacy) R.string.privacy_policy else R.string.service_terms)
    }

    companion object {
        @JvmStatic
        fun showRule(context: Context, type: Int) {
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }
}
