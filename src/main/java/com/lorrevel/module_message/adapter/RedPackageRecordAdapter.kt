package com.lorrevel.module_message.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.bean.RedItem
import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity

class RedPackageRecordAdapter :
    BaseQuickAdapter<RedItem, BaseViewHolder>(R.layout.item_red_package_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RedItem) {
        holder.setText(R.id.tv_title, getTitle(item.redType))
            .setText(R.id.tv_time, item.dateTime)
            .setText(R.id.tv_money, item.money)
        holder.itemView.setOnClickListener {
            val intent = Intent()
            intent.setClass(context, RedPackageDetailActivity::class.java)
            intent.putExtra("isFromRedList", true)
            intent.putExtra("rid", item.rid)
            context.startActivity(intent)
        }
    }

    private fun getTitle(type: Int): String {
        return when (type) {
            3 -> "普通红包"
            2 -> "运气红包"
            4 -> "专属红包"
            else -> "普通红包"
        }
    }
}
