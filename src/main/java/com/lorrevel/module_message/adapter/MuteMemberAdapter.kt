/*
 * Lists muted group members with an avatar and a display name. A tap on tv_status hands that
 * member to GroupManagerActivity to lift the mute.
 */
package com.lorrevel.module_message.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.activity.chat.GroupManagerActivity
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class MuteMemberAdapter(val callback: GroupManagerActivity) : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_mute_member),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        val displayName = getDisplayName(item)
        holder.setText(R.id.group_manage_name,displayName)
        GlideEngine.loadUserIcon(holder.getView<ImageView>(R.id.group_manager_face), item.iconUrl)
        holder.getView<View>(R.id.tv_status).setOnClickListener {
            // Each bind captures the item, so a reused view holder always acts on the member it
            // currently shows.
            callback.cancelMuteGroupMember(item)
        }
    }
    /**
     * Falls back from nameCard to nickName to account, and TextUtils.isEmpty treats null and ""
     * alike. An empty name card with a non-empty nickname yields the nickname; account is returned
     * even when empty.
     */
    private fun getDisplayName(groupMemberInfo: GroupMemberInfo): String {
        var displayName = groupMemberInfo.nameCard
        if (TextUtils.isEmpty(displayName)) {
            displayName = groupMemberInfo.nickName
        }
        if (TextUtils.isEmpty(displayName)) {
            displayName = groupMemberInfo.account
        }
        return displayName
    }
}
