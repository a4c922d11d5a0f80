/*
 * Creates a group chat from selected friends. createGroupChat gathers member ids and a group name,
 * sets creating and asks the view model to create the group. The observer then expects two
 * emissions in order. The first one carrying "gid" stores the id, sets the name and join type and
 * adds the members. A later empty map opens the group chat and closes the screen. Emissions while
 * creating is false are ignored.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.databinding.ActivityStartGroupChatBinding
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.component.activities.SelectionActivity
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import com.tencent.qcloud.tuikit.tuigroup.R
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 发起群聊：选择好友（selectAccount 为当前聊天的好友，总在群内），后台创建群后拉入所选成员并进入群聊
 */
@AndroidEntryPoint
class StartGroupChatActivity : Hilt_StartGroupChatActivity<ActivityStartGroupChatBinding, GroupOptionViewModel>() {
    @Inject
    override lateinit var viewModel: GroupOptionViewModel
    private val presenter by lazy { ContactPresenter() }
    /**
     * The labels shown in the selector; the position chosen in this array is the value sent as the
     * group's join type.
     */
    private val joinTypes by lazy { resources.getStringArray(R.array.group_join_type) }
    /**
     * Starts at 2; the value passed to modifyGroupInfo is this index itself, not a label.
     */
    private var joinTypeIndex = 2
    /**
     * Gates the observer: it is true from the confirm tap until the chat opens, so emissions
     * before any create request do nothing.
     */
    private var creating = false
    /**
     * Stays null until the first emission carrying gid. After that, a further gid matches neither
     * branch, so the members are added only once.
     */
    private var groupId: String? = null
    private var groupName = ""
    /**
     * Account ids to add, rebuilt on each confirm tap and read by the observer when the group id
     * arrives.
     */
    private val members = ArrayList<String>()

    override fun getViewBinding(): ActivityStartGroupChatBinding {
        return ActivityStartGroupChatBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            if (!creating) return@observe
            val gid = it["gid"]
            if (groupId == null && gid != null) {
                // 后台已建群：设置群名、加群方式，再拉入成员
                groupId = gid
                val info = GroupInfo()
                info.id = gid
                // Both calls pass a null callback, so adding members does not wait for the name or
                // join type to be applied.
                GroupInfoProvider.modifyGroupInfo(info, groupName, GroupInfoProvider.MODIFY_NAME, null)
                GroupInfoProvider.modifyGroupInfo(info, joinTypeIndex, GroupInfoProvider.MODIFY_JOIN_TYPE, null)
                viewModel.addMember(gid, members)
            } else if (groupId != null && it.isEmpty()) {
                creating = false
                ContactUtils.startChatActivity(groupId, V2TIMConversation.V2TIM_GROUP, groupName, "Public")
                finish()
            }
        }
    }

    override fun initView() {
        val titleBar = binding.groupCreateTitleBar
        titleBar.setTitle("发起群聊", ITitleBarLayout.Position.MIDDLE)
        titleBar.setTitle("确定", ITitleBarLayout.Position.RIGHT)
        titleBar.setOnLeftClickListener { finish() }
        titleBar.setOnRightClickListener { createGroupChat() }
        binding.groupTypeJoin.setName(getString(R.string.group_join_type))
        binding.groupTypeJoin.content = joinTypes[joinTypeIndex]
        binding.groupTypeJoin.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.group_join_type))
            bundle.putStringArrayList("list", arrayListOf(*joinTypes))
            bundle.putInt("default_select_item_index", joinTypeIndex)
            SelectionActivity.startListSelection(this, bundle) { result ->
                joinTypeIndex = result as Int
                binding.groupTypeJoin.content = joinTypes[joinTypeIndex]
            }
        }
        presenter.setContactListView(binding.groupCreateMemberList)
        binding.groupCreateMemberList.setPresenter(presenter)
        binding.groupCreateMemberList.setSelectMode(true)
        binding.groupCreateMemberList.loadDataSource(ContactPresenter.DATA_FRIENDS)
    }

    private fun createGroupChat() {
        val selected = binding.groupCreateMemberList.selectedData
        members.clear()
        selected.forEach { members.add(it.id) }
        // selectAccount goes first unless it was already selected. For example, selected [b, c]
        // with selectAccount a give [a, b, c], while selectAccount b leaves [b, c].
        val selectAccount = intent.getStringExtra("selectAccount")
        if (!selectAccount.isNullOrEmpty() && !members.contains(selectAccount)) {
            members.add(0, selectAccount)
        }
        // This check only fails when nothing is selected and no selectAccount is supplied.
        if (members.isEmpty()) {
            ToastUtils.show("请选择群成员")
            return
        }
        // The name is the logged-in user's name followed by the selected display names, with empty
        // ones skipped and "、" between them; for example, "A", "B" and "C" give "A、B、C". A
        // selectAccount member who was not ticked adds no name.
        val names = arrayListOf(Constants.sLoginbean?.nam ?: "")
        selected.forEach { names.add(it.displayName) }
        groupName = names.filter { it.isNotEmpty() }.joinToString("、")
        // creating must be set before createGroup, or the observer would drop the reply.
        creating = true
        viewModel.createGroup()
    }
}
