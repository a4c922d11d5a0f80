package com.lorrevel.module_message.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.activity.NewFriendActivity
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.NewFriendPresenter

class NewFriendAdapter(val callback: NewFriendActivity) :
    BaseQuickAdapter<FriendApplicationBean, BaseViewHolder>(R.layout.item_new_friend) {
    var presenter: NewFriendPresenter? = null
    var currentItem: FriendApplicationBean? = null
    override fun convert(holder: BaseViewHolder, item: FriendApplicationBean) {
        GlideEngine.loadUserIcon(holder.getView(R.id.avatar), item.faceUrl)
        // An empty or null nickname falls back to the user ID.
        val name: String = if (TextUtils.isEmpty(item.nickName)) item.userId else item.nickName
        when (item.applyJoinGroup) {
            1 -> holder.setText(R.id.description, "群申请审核")
            2 -> holder.setText(R.id.description, "群邀请审核")
            else -> {
                // Only ordinary friend requests get this default written back into the bean. Group
                // rows keep an empty addWording, so the group "requestMsg" fallback further down
                // still applies to them.
                if (TextUtils.isEmpty(item.addWording)) item.addWording = "申请加为好友"
                holder.setText(R.id.description, item.addWording)
            }
        }
        holder.setText(R.id.name, name)
        when (item.addType) {
            1 -> {
                if (item.applyJoinGroup == 1
                    || item.applyJoinGroup == 2
                ) {
                    holder.setText(R.id.agree, "查看详情")
                    // Group rows show a single details button whatever their dealType, so no
                    // accepted or refused result text is ever shown for them.
                    holder.setGone(R.id.reject, true).setGone(R.id.agree, false).setGone(R.id.result_tv, true)
                } else {
                    // dealType: 0 = not handled yet, 1 = accepted, otherwise refused
                    if (item.dealType == 0) {
                        holder.setText(
                            R.id.agree,
                            context.resources.getString(R.string.request_agree)
                        )
                            .setText(R.id.reject, context.resources.getString(R.string.refuse))
                            .setGone(R.id.agree, false).setGone(R.id.reject, false)
                            .setGone(R.id.result_tv, true)
                    } else {
                        holder.setGone(R.id.agree, true).setGone(R.id.reject, true)
                            .setGone(R.id.result_tv, false).setText(
                                R.id.result_tv,
                                if (item.dealType == 1) context.resources.getString(
                                    R.string.accepted
                                ) else context.resources.getString(R.string.refused)
                            )
                    }
                }

                // Listeners are set again on every bind because holders are recycled. A reused row
                // must not keep the previous item's handler.
                holder.getView<View>(R.id.agree).setOnClickListener { v ->
                    when (item.applyJoinGroup) {
                        1 -> {
                            currentItem = item
                            val allParams = Bundle()
                            allParams.putBoolean("fromGroupApply", true)
                            allParams.putString("fromUser", item.fromUserID)
                            allParams.putString("fromUserNickName", item.nickName)
                            allParams.putString("fromAvatar", item.faceUrl)
                            val requestMsg = item.addWording
                            allParams.putString(
                                "requestMsg",
                                if (TextUtils.isEmpty(requestMsg)) "备注：" + item.nickName + "申请加入群聊" + item.groupId else requestMsg
                            )
                            TUICore.startActivity(
                                context,
                                "FriendProfileActivity",
                                allParams,
                                17
                            )
                        }
                        2 -> {
                            // This reads the item at the holder's position when clicked, not the
                            // item captured at bind time.
                            currentItem = getItem(holder.absoluteAdapterPosition)
                            // The cast throws ClassCastException if the adapter's context is not
                            // an Activity.
                            PageJumpUtil.startActivity("/module_message/group_apply_deal",
                                mutableMapOf<String, Any>().apply { put("id", item.id) },
                                context as Activity,
                                requestCode = 18
                            )
                        }
                        else -> {
                            doResponse(holder, item, true)
                        }
                    }
                }
                // For group items the reject button is hidden, but doResponse would still route a
                // tap to the activity.
                holder.getView<View>(R.id.reject).setOnClickListener { v -> doResponse(holder, item, false) }
            }
            3 -> {
                holder.setText(
                    R.id.agree,
                    context.resources.getString(R.string.request_agree)
                ).setGone(R.id.agree, false).setGone(R.id.reject, true)
                    .setGone(R.id.result_tv, true)
                // addType 3 shows an agree button with no action. Clearing both listeners stops a
                // recycled row from acting on an earlier item.
                holder.getView<View>(R.id.agree).setOnClickListener(null)
                holder.getView<View>(R.id.reject).setOnClickListener(null)
            }
        }
        holder.itemView.setOnClickListener { v ->
            if (item.dealType != 0) {
                return@setOnClickListener
            }
            currentItem = getItem(holder.absoluteAdapterPosition)
            currentItem?.let { info ->
                when (info.applyJoinGroup) {
                    1 -> {
                        val allParams = Bundle()
                        allParams.putBoolean("fromGroupApply", true)
                        allParams.putString("fromUser", info.fromUserID)
                        allParams.putString("fromUserNickName", info.nickName)
                        allParams.putString("fromAvatar", info.faceUrl)
                        val requestMsg = info.addWording
                        allParams.putString(
                            "requestMsg",
                            if (TextUtils.isEmpty(requestMsg)) "备注：" + info.nickName + "申请加入群聊" + info.groupId else requestMsg
                        )
                        TUICore.startActivity(
                            context,
                            "FriendProfileActivity",
                            allParams,
                            17
                        )
                    }
                    2 -> PageJumpUtil.startActivity("/module_message/group_apply_deal",
                        mutableMapOf<String, Any>().apply { put("id", info.id) },
                        context as Activity,
                        requestCode = 18
                    )
                    else -> {
                        val allParams = Bundle()
                        // The whole bean is passed as a Serializable under "content", so the
                        // profile page gets the same fields this row was bound from.
                        allParams.putSerializable("content", info)
                        TUICore.startActivity(
                            context,
                            "FriendProfileActivity",
                            allParams,
                            19
                        )
                    }
                }
            }
        }
    }

    private fun doResponse(holder: BaseViewHolder?, item: FriendApplicationBean, isAccept: Boolean) {
        // Any group application (applyJoinGroup not 0) goes to the activity. currentItem is set
        // first so that it refers to this item during the call.
        if (item.applyJoinGroup != 0) {
            currentItem = item
            callback.dealGroupJoin(isAccept)
            return
        }
        // With no presenter set, accept and refuse do nothing and show nothing.
        presenter?.run {
            if (isAccept) {
                acceptFriendApplication(item, object : IUIKitCallback<Void> {
                    override fun onSuccess(data: Void?) {
                        // This sets the same code convert reads, where 1 shows "accepted".
                        // Rebinding the row then hides both buttons and shows the result text.
                        item.dealType = 1
                        // A null holder updates the bean but leaves the row as it was until its
                        // next bind.
                        holder?.run { notifyItemChanged(absoluteAdapterPosition) }
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        // On failure dealType is left unchanged, so both buttons remain and the
                        // user can retry.
                        ToastUtils.show("Error code = $errCode, desc = $errMsg")
                    }
                })
            } else {
                refuseFriendApplication(item, object : IUIKitCallback<Void> {
                    override fun onSuccess(data: Void?) {
                        // 2 falls into convert's non-1 branch, so the row shows "refused".
                        item.dealType = 2
                        holder?.run { notifyItemChanged(absoluteAdapterPosition) }
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        ToastUtils.show("Error code = $errCode, desc = $errMsg")
                    }
                })
            }
        }
    }
}
