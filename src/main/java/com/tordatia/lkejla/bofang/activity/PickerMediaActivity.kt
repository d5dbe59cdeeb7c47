/*
 * Asks for storage access, loads the media store's videos into PickerVideoAdapter and shows the
 * confirm button only while one item is checked. The adapter reports each check through
 * updateCheck, which keeps it in picked, and the confirm button passes it to the listener that
 * show stored. That listener lives in the companion object, so show must run before the screen
 * starts. It stays set until the next show replaces it.
 */
package com.tordatia.lkejla.bofang.activity

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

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

/** Lists the phone's videos; the confirmed pick goes to the listener given to show, then the screen closes. */
class PickerMediaActivity : AdActivity(), PickerVideoAdapter.Listener {
    private var picked: MediaModel? = null

    override fun getContentViewId() = R.layout.activity_picker_video

    override fun init() {
        topBar.setTitle("选择视频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // setListener returns the adapter, so the screen is wired as its Listener in one
        // expression.
        val adapter = PickerVideoAdapter(arrayListOf()).setListener(this)
        recycler_picker_video.layoutManager = LinearLayoutManager(this)
        recycler_picker_video.adapter = adapter
        ib_picker_video.setOnClickListener {
            // Does nothing while no item is checked; otherwise the result is a one-item list.
            picked?.let {
                listener?.onPicker(arrayListOf(it))
                finish()
            }
        }
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Loads only when every permission asked for is granted; a partial grant leaves
                // the list empty and shows no message.
                if (all) MediaUtils.loadVideos(mActivity, object : MediaUtils.LoadMediaCallback {
                    override fun callback(list: ArrayList<MediaModel>) {
                        empty_view.hide()
                        adapter.setNewInstance(list)
                        // iv_empty marks a granted but empty media store, while a denial shows its
                        // text on empty_view instead.
                        iv_empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    }
                })
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                empty_view.show("未授予权限，无法访问媒体库！", null)
            }
        })
    }

    override fun updateCheck(item: MediaModel?) {
        picked = item
        // A second tap on the same item passes null, which hides the button again.
        ib_picker_video.visibility = if (item == null) View.GONE else View.VISIBLE
    }

    interface PickerListener {
        fun onPicker(medias: ArrayList<MediaModel>)
    }

    companion object {
        private var listener: PickerListener? = null

        /** Type 2 (videos) with one item to pick (min = max = 1) is all the app asks for. */
        @JvmStatic
        fun show(activity: Activity, type: Int, min: Int, max: Int, listener: PickerListener) {
            // type, min and max are not read; only the listener is kept.
            this.listener = listener
            activity.startActivity<PickerMediaActivity>()
        }
    }
}
