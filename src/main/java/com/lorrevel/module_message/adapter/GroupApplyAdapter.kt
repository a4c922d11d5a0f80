/*
 * Binds group audit records. Each row shows the inviter's avatar and name, a description chosen by
 * whether the inviter is the first audited user, and agree or reject labels taken from
 * auditStatus. A tap on result_tv asks NewFriendViewModel to delete the record.
 */
package com.lorrevel.module_message.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.bean.GroupApplyBean
import com.lorrevel.module_message.R
import com.lorrevel.module_message.viewmodel.NewFriendViewModel
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine

class GroupApplyAdapter(val viewModel: NewFriendViewModel) : BaseQuickAdapter<GroupApplyBean, BaseViewHolder>(R.layout.item_group_apply) {
    override fun convert(holder: BaseViewHolder, item: GroupApplyBean) {
        //设置消息头像
        GlideEngine.loadUserIcon(holder.getView<ImageView>(R.id.avatar), item.invitationHeadUrl)
        when {
            // A match with the first audit entry's userId gives the self-application text with
            // gid. Anything else, including an empty groupAuditList (checked first so index 0 is
            // never read), gives the invitation text with the count, group name and gid in
            // parentheses.
            item.groupAuditList.isNotEmpty() && item.invitationUid == item.groupAuditList[0].userId -> holder.setText(
                R.id.description,
                item.invitationUserName + "申请加入进群" + item.gid
            )

            else ->  holder.setText(R.id.description, item.invitationUserName + "邀请" + item.groupAuditNumber + "人进群" + item.groupName + "(" + item.gid + ")")
        }
        //设置消息名称
        holder.setText(R.id.name, item.invitationUserName)
        // auditStatus "1" shows agree and "2" shows reject; any other value hides both.
        holder.setGone(R.id.agree, item.auditStatus != "1")
        holder.setGone(R.id.reject, item.auditStatus != "2")
        //删除该条审核记录
        holder.getView<View>(R.id.result_tv).setOnClickListener {
            // The adapter and its absolute position are passed so the view model can remove this
            // row.
            viewModel.deleteGroupAuditRecord(this, holder.absoluteAdapterPosition)
        }
    }
}
