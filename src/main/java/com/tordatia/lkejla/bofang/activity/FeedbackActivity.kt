/*
 * Takes free text and hands it to whatever app the user picks from a share chooser; nothing is
 * sent from this screen itself.
 */
package com.tordatia.lkejla.bofang.activity

import android.content.Intent

import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.base.BaseActivity
import com.tordatia.lkejla.bofang.util.ToastUtils

import kotlinx.android.synthetic.main.activity_feedback.*

/** The feedback text goes to the phone's mail or share app. */
class FeedbackActivity : BaseActivity() {

    override fun getContentViewId() = R.layout.activity_feedback

    override fun init() {
        topBar.setTitle("意见反馈")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        btn_submit.setOnClickListener {
            val text = et_feedback.text.toString().trim()
            // The text is trimmed first, so a message of only spaces counts as empty and stops
            // here.
            if (text.isEmpty()) {
                ToastUtils.show("请输入反馈内容")
                return@setOnClickListener
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "意见反馈").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(send, "发送反馈"))
            // Closes as soon as the chooser starts, whether or not the user goes on to send.
            finish()
        }
    }
}
