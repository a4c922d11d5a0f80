package com.lorrevel.module_message.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.bean.RedDetail
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity

class RedPackageDetailAdapter :
    BaseQuickAdapter<RedDetail, BaseViewHolder>(R.layout.item_red_package_detail), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RedDetail) {
        val nickName =
            RedPackageDetailActivity.memberNameMap[item.uid]
        holder.setText(
            R.id.tv_name, if (TextUtils.isEmpty(nickName)) item.name else nickName
        ).setText(R.id.tv_time, item.dateTime).setText(R.id.tv_money, "${item.money}元")
            .setVisible(R.id.tv_luck, "1" == item.wasLuck)
        ImageLoader.load(
            context,
            item.headUrl,
            holder.getView<ImageView>(R.id.ni_avatar)
        )
    }
}
