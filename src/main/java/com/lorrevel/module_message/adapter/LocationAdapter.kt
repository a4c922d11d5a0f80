/*
 * Binds location rows with a place name, an address line and a selection icon; LoadMoreModule adds
 * paging.
 */
package com.lorrevel.module_message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.module_message.R
import com.lorrevel.module_message.bean.PositionItem

class LocationAdapter : BaseQuickAdapter<PositionItem, BaseViewHolder>(R.layout.item_location),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PositionItem) {
        // The user's own location shows only the address. Other rows join province, city and
        // address with no separator.
        holder.setText(R.id.tv_location_name, item.poiName)
            .setText(
                R.id.tv_location_name_dec,
                if (item.isMyLocation)
                    item.address
                else
                    "${item.provinceName}${item.cityName}${item.address}"
            )
            .setVisible(R.id.iv_position_select, item.isSelect)
    }
}
