/*
 * Lists group applicants and supports multi-select. A row tap flips item.isSelect, keeps
 * selectList in step, rebinds the row and tells GroupApplyDealActivity to refresh through
 * changeView. A selected row shows a dimmed avatar and the iv_select icon.
 */
package com.lorrevel.module_message.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.bean.GroupApply
import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.activity.GroupApplyDealActivity
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine

class ApplyMemberAdapter(val callback: GroupApplyDealActivity) : BaseQuickAdapter<GroupApply, BaseViewHolder>(R.layout.item_apply_member),
    LoadMoreModule {
    /**
     * Only the click listener changes this list, so it holds items in tap order; items already
     * marked isSelect when supplied are not in it.
     */
    val selectList = mutableListOf<GroupApply>()
    override fun convert(holder: BaseViewHolder, item: GroupApply) {
        //头像
        GlideEngine.loadUserIcon(holder.getView<ImageView>(R.id.iv_avatar), item.userHeadUrl)
        holder.getView<View>(R.id.iv_avatar).alpha = if(item.isSelect) 0.5f else 1f
        //昵称
        holder.setText(R.id.tv_name, item.userName)
        holder.setVisible(R.id.iv_select, item.isSelect)
        holder.itemView.setOnClickListener {
            item.isSelect = !item.isSelect
            if (item.isSelect) {
                selectList.add(item)
            } else {
                selectList.remove(item)
            }
            // Rebinding the row applies the new alpha and icon visibility.
            notifyItemChanged(holder.layoutPosition)
            callback.changeView()
        }
    }
}
