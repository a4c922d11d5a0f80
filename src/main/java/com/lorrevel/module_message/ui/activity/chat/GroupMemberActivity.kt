/*
 * Lists a group's members, either for browsing or for picking. While browsing, tapping a member
 * opens their profile by account. In pick mode, a member handed to onMemberClick is returned at
 * once with RESULT_OK. With a limit other than 1, a confirm button also returns all selected
 * accounts, with RESULT_CANCELED. Accounts in the itemFilter extra are removed before anything is
 * shown.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.content.Intent
import android.os.Bundle
import com.lorrevel.module_message.databinding.ActivityGroupMembersBinding
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.lorrevel.module_message.widget.GroupMemberLayout
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 群成员：查看全部成员，或选择成员（isSelectMode，limit，itemFilter 中的成员不显示）。
 * 单选返回 RESULT_OK（memberId、memberInfo、list），多选返回 RESULT_CANCELED（list）。
 */
@AndroidEntryPoint
class GroupMemberActivity : Hilt_GroupMemberActivity<ActivityGroupMembersBinding, GroupOptionViewModel>() {
    @Inject
    override lateinit var viewModel: GroupOptionViewModel
    /**
     * When an extra is missing, the group id is empty, the screen is in browse mode and the limit
     * is Int.MAX_VALUE, so there is no practical cap.
     */
    private val groupId: String by lazy { intent.getStringExtra("group_id") ?: "" }
    private val isSelectMode: Boolean by lazy { intent.getBooleanExtra("isSelectMode", false) }
    private val limit: Int by lazy { intent.getIntExtra("limit", Int.MAX_VALUE) }

    override fun getViewBinding(): ActivityGroupMembersBinding {
        return ActivityGroupMembersBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val layout = binding.groupMemberLayout
        val titleBar = layout.binding.groupMemberTitleBar
        val title = intent.getStringExtra("title") ?: "群成员"
        titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE)
        titleBar.setOnLeftClickListener { finish() }
        layout.isSelectMode = isSelectMode
        layout.limit = limit
        // The confirm button exists only in pick mode with a limit other than 1, so a single pick
        // can only come back through the member tap.
        if (isSelectMode && limit != 1) {
            titleBar.setTitle("确定", ITitleBarLayout.Position.RIGHT)
            titleBar.setOnRightClickListener {
                val list = ArrayList(layout.selectedMembers.map { it.account })
                // A multi-selection comes back under RESULT_CANCELED, so a caller that only checks
                // for RESULT_OK will never read this list.
                setResult(RESULT_CANCELED, Intent().putStringArrayListExtra("list", list))
                finish()
            }
        }
        layout.onMemberClick = { member ->
            if (isSelectMode) {
                val intent = Intent()
                intent.putExtra("memberId", member.account)
                intent.putExtra("memberInfo", member)
                // Filling "list" here as well lets a caller read the same extra for a single pick
                // as for the confirmed multi-selection.
                intent.putStringArrayListExtra("list", arrayListOf(member.account))
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val bundle = Bundle()
                bundle.putString("chatId", member.account)
                TUICore.startActivity("FriendProfileActivity", bundle)
            }
        }
        val itemFilter = intent.getStringArrayListExtra("itemFilter") ?: arrayListOf()
        GroupInfoProvider.loadAllMembers(groupId, object : IUIKitCallback<List<GroupMemberInfo>> {
            override fun onSuccess(data: List<GroupMemberInfo>?) {
                // For example, members A, B and C with itemFilter [B] leave A and C, and a
                // browse-mode screen titled "Members" then shows "Members(2)".
                val members = data.orEmpty().filter { !itemFilter.contains(it.account) }
                layout.setMembers(members)
                if (!isSelectMode) {
                    titleBar.setTitle("$title(${members.size})", ITitleBarLayout.Position.MIDDLE)
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // After a load failure the list is empty and the title gets no count added.
                layout.setMembers(emptyList())
            }
        })
    }
}
