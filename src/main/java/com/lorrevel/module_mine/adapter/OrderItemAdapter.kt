/*
 * List adapter that inflates item_order for each string item but binds nothing, so every row shows
 * the layout exactly as defined.
 */
package com.lorrevel.module_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.module_mine.R

class OrderItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_order) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
