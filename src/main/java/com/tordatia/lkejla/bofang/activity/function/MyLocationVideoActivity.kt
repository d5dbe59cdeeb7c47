/*
 * Lists the files in App's video folder with PickerVideoAdapter, read once when the screen opens.
 */
package com.tordatia.lkejla.bofang.activity.function

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import Jni.VideoUitls

import com.tordatia.lkejla.bofang.App
import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.ad.AdActivity
import com.tordatia.lkejla.bofang.adapter.PickerVideoAdapter
import com.tordatia.lkejla.bofang.entity.MediaModel

import java.io.File

import kotlinx.android.synthetic.main.activity_picker_video.*

/** The videos the app has saved in its video folder, newest first. */
class MyLocationVideoActivity : AdActivity() {

    override fun getContentViewId() = R.layout.activity_picker_video

    override fun init() {
        topBar.setTitle("我的视频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // empty_view is hidden at once because no permission is asked here; iv_empty alone marks
        // an empty folder.
        empty_view.hide()
        // Every file in the folder is listed, GIFs from ToGifActivity included. Each length is
        // getDuration / 1000, the unit PickerVideoAdapter shows as mm:ss.
        val videos = File(App.getContext().videoPath).listFiles()!!.sortedByDescending { it.lastModified() }
            .mapTo(ArrayList()) { MediaModel(it.path, it.name, VideoUitls.getDuration(it.path) / 1000) }
        recycler_picker_video.layoutManager = LinearLayoutManager(this)
        // No setListener call is made, so taps still check and uncheck rows but nothing reacts.
        recycler_picker_video.adapter = PickerVideoAdapter(videos)
        iv_empty.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
    }
}
