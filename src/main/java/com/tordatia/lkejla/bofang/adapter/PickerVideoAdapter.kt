/*
 * Keeps at most one checked item and tells the listener after every tap; the screen that owns the
 * listener decides what a check means.
 */
package com.tordatia.lkejla.bofang.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.entity.MediaModel
import com.tordatia.lkejla.bofang.util.ThisUtils

/** The videos to pick from: a tap checks an item (one at a time), a second tap unchecks it. */
class PickerVideoAdapter(list: ArrayList<MediaModel>) : BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_picker_video, list) {

    interface Listener {
        fun updateCheck(item: MediaModel?)
    }

    private var listener: Listener? = null
    private var checked: MediaModel? = null

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // Compared by identity, so only the same MediaModel object unchecks.
            checked = if (checked === item) null else item
            // Rebinds every row so the box of the previously checked item clears too.
            notifyDataSetChanged()
            // Passes null after an uncheck.
            listener?.updateCheck(checked)
        }
    }

    fun setListener(listener: Listener): PickerVideoAdapter {
        this.listener = listener
        return this
    }

    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_duration, ThisUtils.updateTime(item.duration.toInt()))
        holder.getView<android.widget.CheckBox>(R.id.cb_check).isChecked = item === checked
    }
}
