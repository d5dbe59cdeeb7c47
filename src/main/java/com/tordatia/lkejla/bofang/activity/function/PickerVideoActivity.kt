/*
 * Lists the device's videos, lets the user pick one and opens the editing screen chosen by the
 * flag extra. Storage permission is requested in init. When every permission in the group is
 * granted, the videos load into the adapter; otherwise an empty view offers the system permission
 * page, and coming back from it reloads once access is granted. The adapter reports picks through
 * updateCheck, which stores checkModel and shows the next-step button. That button calls turnFun
 * to launch the matching screen and finish this one.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.ad.AdActivity
import com.tordatia.lkejla.bofang.adapter.PickerVideoAdapter
import com.tordatia.lkejla.bofang.entity.MediaModel
import com.tordatia.lkejla.bofang.util.MediaUtils

import kotlinx.android.synthetic.main.activity_picker_video.*

import org.jetbrains.anko.startActivity

class PickerVideoActivity : AdActivity(), PickerVideoAdapter.Listener {

    private lateinit var adapter: PickerVideoAdapter
    private var checkModel: MediaModel? = null
    /**
     * Stays -1 when the extra is missing; turnFun has no branch for -1, so the button then only
     * closes the screen.
     */
    private var flag = -1

    override fun init() {
        topBar.setTitle("所有视频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        flag = intent.getIntExtra(paramFlag, flag)
        // May be null; every turnFun branch except 11 asserts it with !!.
        val title = intent.getStringExtra(paramTitle)

        //recycler
        adapter = PickerVideoAdapter(arrayListOf()).setListener(this)
        recycler_picker_video.layoutManager = LinearLayoutManager(this)
        // Change animations are turned off on the next line, so redrawing a row for a new check
        // state shows no cross-fade.
        recycler_picker_video.adapter = adapter
        (recycler_picker_video.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        //下一步
        ib_picker_video.setOnClickListener { turnFun(flag, title) }

        getPermission()

        //弹窗广告
        loadDialogAd()

        //banner
        showBannerAd(bannerView)
    }

    /**
     * The next-step button shows only while an item is selected, which is what keeps checkModel!!
     * in turnFun from failing.
     */
    override fun updateCheck(item: MediaModel?) {
        checkModel = item
        ib_picker_video.visibility = if (checkModel == null) View.GONE else View.VISIBLE
    }

    private fun getPermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only part of the group was granted, and that case is
                    // handled as a denial.
                    if (all) {
                        loadVideos()
                    } else {
                        noPermission()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    noPermission()
                }
            })
    }

    private fun noPermission() {
        // The button opens the system permission page; turnSystemPermissionBack checks again on
        // return.
        empty_view.show(false, "未授予权限，无法访问媒体库！", null, "打开权限") {
            XXPermissions.startPermissionActivity(this, Permission.Group.STORAGE)
        }
    }

    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()

        // Loads the list only if access was granted while the user was away; otherwise the
        // permission message stays.
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            empty_view.show(true)
            loadVideos()
        }
    }

    private fun loadVideos() {
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                empty_view.hide()

                // Replaces the adapter's data with the loaded list; iv_empty then shows only when
                // the list is empty.
                adapter.setNewInstance(list)

                //空数据
                iv_empty.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            }
        })
    }


    /**
     * Branch 11 passes the model itself with a fixed 6 and ignores the title; flags with no
     * branch, such as 1 or 9, open nothing but still finish.
     */
    private fun turnFun(flag: Int, title: String?) {
        when (flag) {
            0 -> ToGifActivity.show(this, checkModel!!.path, title!!)
            2 -> CropActivity.show(this, checkModel!!.path, title!!)
            3 -> CutActivity.show(this, checkModel!!.path, title!!)
            4 -> CcActivity.show(this, checkModel!!.path, title!!)
            5 -> SlowFastActivity.show(this, checkModel!!.path, title!!)
            6 -> MirrorActivity.show(this, checkModel!!.path, title!!)
            7 -> InvertedActivity.show(this, checkModel!!.path, title!!)
            8 -> MuteActivity.show(this, checkModel!!.path, title!!)
            10 -> RotateActivity.show(this, checkModel!!.path, title!!)
            11 -> EditActivity.show(this, 6, checkModel)
        }
        finish()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_picker_video
    }

    companion object {
        private const val paramTitle = "title"
        private const val paramFlag = "flag"
        /**
         * A null context is ignored and nothing is started.
         */
        fun start(context: Context?, flag: Int, title: String) {
            if (null != context) {
                context.startActivity<PickerVideoActivity>(paramFlag to flag, paramTitle to title)
            }
        }
    }
}
