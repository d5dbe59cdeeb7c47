/*
 * Binds each DataModel to an item_share row, filling only tv_title from its title; the list passed
 * in becomes the adapter's data.
 */
package com.tordatia.lkejla.bofang.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordatia.lkejla.bofang.R
import com.tordatia.lkejla.bofang.entity.DataModel

class ShareAdapter(data: MutableList<DataModel>) : BaseQuickAdapter<DataModel, BaseViewHolder>(R.layout.item_share, data) {
    override fun convert(holder: BaseViewHolder, item: DataModel) {
        holder.setText(R.id.tv_title, item.title)
    }
}
