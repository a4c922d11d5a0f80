/*
 * A group-management screen for the owner or an admin: it toggles the red-packet switch, member
 * protection, join verification and mute-all, keeps the muted-member list, and opens the admin,
 * owner-transfer, leave-record and red-packet-record screens. initView reads the GroupInfo extra
 * and puts a header holding the switches into the RecyclerView's adapter. It then loads muted
 * members and admins. Most switches call the presenter directly and flip back if the call fails.
 * The red-packet switch and owner transfer go through the view model instead, and its liveData
 * decides the next step. The observer that initView registers on LiveDataBus stays active until
 * onDestroy removes it.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.adapter.MuteMemberAdapter
import com.lorrevel.module_message.databinding.ActivityTeamManagerBinding
import com.lorrevel.module_message.ui.activity.redpacket.RedPacketListManagerActivity
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.component.LineControllerView
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

/**
 * Hilt injects the view model. As an Observer<Any>, the activity also receives the
 * "refresh_group_manager_ids" bus events in onChanged.
 */
@AndroidEntryPoint
class GroupManagerActivity : Hilt_GroupManagerActivity<ActivityTeamManagerBinding, GroupOptionViewModel>(),
    View.OnClickListener,
    Observer<Any> {
    private val presenter by lazy { GroupManagerPresenter() }
    private lateinit var llManager: View
    private lateinit var llChangeOwner: View
    lateinit var llRedPackage: LineControllerView
    lateinit var llMemberProtect: LineControllerView
    private lateinit var llJoinVerify: LineControllerView
    lateinit var llShutUp: LineControllerView
    /**
     * Built with this activity. initView adds the switch header view to it, and the rows below the
     * header are the muted members.
     */
    internal val adapter: MuteMemberAdapter by lazy { MuteMemberAdapter(this) }
    lateinit var groupManageAddMuteMember: View
    lateinit var mGroupInfo: GroupInfo
    /**
     * Holds the red-packet switch state the user last chose. The liveData handler reads it later,
     * to write "1"/"0" into customInfo or to flip the switch back when the write fails.
     */
    var isRedChecked: Boolean = false

    @Inject
    override lateinit var viewModel: GroupOptionViewModel

    override fun getViewBinding() = ActivityTeamManagerBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // An "option" of "1" means the red-packet request finished. Any other value finishes an
        // owner transfer with transferOwner, so onActivityResult must set that field before it
        // calls viewModel.groupTransfer.
        observe(this, viewModel.liveData) {
            if (it["option"] == "1") {
                // customInfo stores byte arrays, so the flag is encoded as the bytes of "1" or
                // "0". The whole map is then sent back with setCustomInfo.
                mGroupInfo.customInfo["openRedStatus"] =
                    if (isRedChecked) "1".toByteArray() else "0".toByteArray()
                presenter.setCustomInfo(
                    mGroupInfo.id, mGroupInfo.customInfo, object : IUIKitCallback<Void?> {
                        override fun onSuccess(data: Void?) {
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            // The request failed, so the switch goes back to the state it had
                            // before the user's tap.
                            llRedPackage.setChecked(!isRedChecked)
                            ToastUtil.toastShortMessage("$errCode, $errMsg")
                        }
                    }
                )
            } else {
                changeGroupOwner(transferOwner)
            }
        }
    }

    /**
     * Values that are not Strings are ignored. If the id string no longer contains the logged-in
     * user, that user has lost admin rights, so a toast is shown and the screen closes.
     */
    override fun onChanged(value: Any?) {
        if (value is String) {
            if (!value.contains(V2TIMManager.getInstance().loginUser)) {
                ToastUtils.show("管理员权限已被取消")
                finish()
            }
        }
    }


    override fun initView() {
        // With no "groupInfo" extra, the method returns before any view or listener is set up.
        if (intent.getSerializableExtra("groupInfo") == null)
            return
        mGroupInfo = intent.getSerializableExtra("groupInfo") as GroupInfo
        binding.layoutTop.tvTitle.text = "群管理"
        // Inflating with the RecyclerView as parent but without attaching gives the header the
        // right layout params. The adapter attaches it as a header.
        val headView: View = layoutInflater.inflate(
            R.layout.layout_head_group_manager,
            binding.rv,
            false
        )
        llManager = headView.findViewById(R.id.ll_manager);
        llChangeOwner = headView.findViewById(R.id.ll_change_owner);
        llRedPackage = headView.findViewById(R.id.ll_red_package);
        llMemberProtect = headView.findViewById(R.id.ll_member_protect);
        llJoinVerify = headView.findViewById(R.id.ll_join_verify);
        llShutUp = headView.findViewById(R.id.ll_shut_up);

        adapter.let {
            it.addHeaderView(headView)
        }
        binding.rv.adapter = adapter
        // observeForever is not tied to the lifecycle, which is why onDestroy must call
        // removeObserver. Otherwise the destroyed activity would keep getting events.
        LiveDataBus.get().with("refresh_group_manager_ids").observeForever(this);
        // The switches are set from the group data before the check listeners are attached. Those
        // listeners only act when the button is pressed, so later setChecked calls here or in
        // error handlers never send a request.
        setDataView()
        loadMutedMember()
        loadGroupManager()
        llManager.setOnClickListener(this)
        llChangeOwner.setOnClickListener(this)
        headView.findViewById<View>(R.id.ll_look_leave).setOnClickListener(this)
        //一键禁红包
        llRedPackage.setCheckListener { button, checked ->
            if (button.isPressed) {
                isRedChecked = checked
                // The result is not handled here. It comes back through viewModel.liveData with
                // option "1", and observeViewModel then writes openRedStatus.
                viewModel.setOneClickProhibitRed(
                    mGroupInfo.id,
                    if (checked) "1" else "0"
                )
            }
        }
        headView.findViewById<View>(R.id.ll_red_package_list).setOnClickListener(this)
        //群保护
        llMemberProtect.setCheckListener { button, checked ->
            if (button.isPressed) {
                // The shared customInfo map is changed in place and the whole map is sent, so the
                // red-packet write in observeViewModel sends this entry too.
                mGroupInfo.customInfo["openGroupProtect"] =
                    if (checked) "1".toByteArray() else "0".toByteArray()
                presenter.setCustomInfo(
                    mGroupInfo.id, mGroupInfo.customInfo, object : IUIKitCallback<Void?> {
                        override fun onSuccess(data: Void?) {
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            llMemberProtect.setChecked(!checked)
                            ToastUtil.toastShortMessage("$errCode, $errMsg")
                        }
                    }
                )
            }
        }
        //群加入方式
        viewModel.getGroupVerificationState(mGroupInfo.id?:"",llJoinVerify)
        llJoinVerify.setCheckListener { button, checked ->
            if (button.isPressed) {
                // The sent value is inverted: checked sends 0 and unchecked sends 1. Only after
                // the view model calls back does joinVerify make the second change, using the same
                // checked value.
                viewModel.setGroupVerificationState(
                    mGroupInfo.id?:"",
                    if (!checked) 1 else 0,
                    GroupOptionViewModel.Callback { joinVerify(checked) }
                )
            }
        }
        //全员禁言
        llShutUp.setCheckListener { button, checked ->
            if (button.isPressed) {
                // Mutes or unmutes the whole group at once. On error the switch flips back to its
                // old state.
                presenter.muteAll(mGroupInfo.id, checked, object : IUIKitCallback<Void?> {
                    override fun onSuccess(data: Void?) {
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        llShutUp.setChecked(!checked)
                        ToastUtil.toastShortMessage("$errCode, $errMsg")
                    }
                })
            }
        }
        groupManageAddMuteMember = headView.findViewById(R.id.group_manage_add_mute_member)
        groupManageAddMuteMember.setOnClickListener(this)
        // Rows for owners only are hidden from admins. setDataView also hides them, and it hides
        // the red-packet row as well.
        if (!mGroupInfo.isOwner) {
            llManager.visibility = View.GONE
            llChangeOwner.visibility = View.GONE
        }
    }

    //设置是否开启
    fun setDataView() {
        llRedPackage.setChecked(mGroupInfo.isOpenRedStatus)
        llMemberProtect.setChecked(mGroupInfo.isOpenGroupProtect)
        llShutUp.setChecked(mGroupInfo.isAllMuted)
        try {
            if (mGroupInfo.isOwner) {
                llManager.visibility = View.VISIBLE
                llChangeOwner.visibility = View.VISIBLE
                llRedPackage.visibility = View.VISIBLE
            } else {
                llManager.visibility = View.GONE
                llChangeOwner.visibility = View.GONE
                llRedPackage.visibility = View.GONE
            }
        } catch (_: Exception) {
            finish()
        }
    }

    /**
     * The member id picked for an owner transfer. It is set in onActivityResult and read when
     * liveData reports a result whose option is not "1".
     */
    private var transferOwner: String = ""
    /**
     * Admin accounts, filled once and asynchronously by loadGroupManager. The pickers below use
     * them to exclude members. Before the load finishes, the list is empty.
     */
    private val groupManagerList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_manager -> {
                // Group types "AVChatRoom" and "Work" cannot have admins, so a toast is shown
                // instead of opening SetGroupManagerActivity.
                if (!TextUtils.equals(
                        mGroupInfo.groupType, "AVChatRoom"
                    ) && !TextUtils.equals(
                        mGroupInfo.groupType, "Work"
                    )
                ) {
                    val intent = Intent(this, SetGroupManagerActivity::class.java)
                    intent.putExtra("groupInfo", mGroupInfo as Serializable)
                    startActivity(intent)
                } else {
                    ToastUtils.show(getString(R.string.group_not_support_set_manager))
                }
            }

            R.id.ll_change_owner -> {
                // Opens the member picker in select mode with limit 1, with the current user
                // filtered out. The chosen id comes back in onActivityResult under request code 1.
                val intent1 = Intent(this, GroupMemberActivity::class.java)
                intent1.putExtra("isSelectMode", true)
                intent1.putExtra("group_id", mGroupInfo.id)
                intent1.putExtra("limit", 1)
                val idListA = ArrayList<String>()
                idListA.add(V2TIMManager.getInstance().loginUser)
                intent1.putExtra("itemFilter", idListA as Serializable)
                intent1.putExtra(
                    "title",
                    resources.getString(R.string.group_transfer_group_owner)
                )
                startActivityForResult(intent1, 1)
            }
            //查看离群源号
            R.id.ll_look_leave->{
                var map:MutableMap<String,String> = mutableMapOf()
                map["group_id"] = mGroupInfo.id
                // Opens the leave-record page by route path, passing only the group id.
                PageJumpUtil.startActivity("/module_message/look_leave",map)
            }
            //红包记录
            R.id.ll_red_package_list -> {
                val intent = Intent(this, RedPacketListManagerActivity::class.java)
                intent.putExtra("group_id", mGroupInfo.id);
                val idList = ArrayList<String>()
                // The owner is always excluded. Admins are excluded only when the viewer is not
                // the owner, so an owner sees records for admins as well.
                idList.add(mGroupInfo.getOwner())
                if (!mGroupInfo.isOwner) {
                    idList.addAll(groupManagerList)
                }
                intent.putExtra("itemFilter", idList as Serializable)
                startActivity(intent)
            }
            //添加禁言成员
            R.id.group_manage_add_mute_member -> {
                val intent = Intent(this, GroupMemberActivity::class.java)
                intent.putExtra("isSelectMode", true)
                intent.putExtra("group_id", mGroupInfo.id)
                intent.putExtra(
                    "title",
                    "添加禁言成员"
                )
                // Admins, the owner and already-muted members cannot be picked. For example, with
                // 2 admins and 3 muted members, 6 accounts are filtered out.
                val idList = ArrayList<String>()
                idList.addAll(groupManagerList)
                idList.add(mGroupInfo.getOwner())
                for (bean in adapter.data) {
                    idList.add(bean.account)
                }
                intent.putExtra("itemFilter", idList as Serializable)
                startActivityForResult(intent, 17)
            }
        }
    }

    /**
     * Load errors are ignored, so groupManagerList can stay empty.
     */
    private fun loadGroupManager() {
        presenter.loadGroupManager(mGroupInfo.id, object : IUIKitCallback<List<GroupMemberInfo>> {
            override fun onSuccess(data: List<GroupMemberInfo>?) {
                if (data != null) {
                    for (bean in data) {
                        groupManagerList.add(bean.account)
                    }
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }

        })
    }

    /**
     * Replaces the muted list and the adapter rows. If data is null, the current rows stay. Errors
     * are only shown as a toast.
     */
    private fun loadMutedMember() {
        presenter.loadMutedMembers(mGroupInfo.id, object : IUIKitCallback<List<GroupMemberInfo>> {
            override fun onSuccess(data: List<GroupMemberInfo>?) {
                if (data != null) {
                    muteList.clear()
                    for (bean in data) {
                        muteList.add(bean)
                    }
                    adapter.setList(muteList)
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                ToastUtil.toastShortMessage("" + errCode + ", " + errMsg)
            }
        })
    }

    /**
     * Holds the same muted members as the adapter. Both are updated together on load and on
     * unmute.
     */
    public val muteList: MutableList<GroupMemberInfo> by lazy {
        ArrayList<GroupMemberInfo>()
    }

    /**
     * Removes the member from muteList and the adapter only after the server has confirmed the
     * unmute. On failure both stay as they are and a toast shows the error.
     */
    public fun cancelMuteGroupMember(groupMemberInfo: GroupMemberInfo) {
        presenter.cancelMuteGroupMember(
            mGroupInfo.id, groupMemberInfo.account,
            object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    muteList.remove(groupMemberInfo)
                    adapter.remove(groupMemberInfo)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    ToastUtil.toastShortMessage("$errCode, $errMsg")
                }

            })
    }

    override fun onDestroy() {
        LiveDataBus.get().with("refresh_group_manager_ids").removeObserver(this)
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are sorted by resultCode first. The owner transfer needs RESULT_OK with request
        // 1, while the mute picker's "list" is read from any RESULT_CANCELED result, whatever its
        // request code.
        when (resultCode) {
            RESULT_OK -> if (requestCode == 1) {
                // The picker's data is passed on as this activity's result before the transfer
                // starts. The !! calls throw if the picker returned no "memberId".
                setResult(RESULT_OK, data)
                transferOwner = data!!.getStringExtra("memberId")!!
                viewModel.groupTransfer(mGroupInfo.id, transferOwner)
            }

            RESULT_CANCELED -> {
                if (data == null) {
                    return
                }
                val dataList =
                    data.getStringArrayListExtra("list")
                if (dataList == null || dataList.isEmpty()) {
                    return
                }
                // Each picked member is muted with its own call. Each success reloads the full
                // list, so picking 3 members means up to 3 reloads.
                for (bean in dataList) {
                    presenter.muteGroupMember(
                        mGroupInfo.id, bean,
                        object : IUIKitCallback<Void?> {
                            override fun onSuccess(data: Void?) {
                                loadMutedMember()
                            }

                            override fun onError(
                                module: String?, errCode: Int, errMsg: String?
                            ) {
                                ToastUtil.toastShortMessage("$errCode, $errMsg")
                            }

                        })
                }
            }
        }
    }

    private fun changeGroupOwner(newOwnerId: String) {
        // After a successful transfer, the group info is fetched again and setDataView is run,
        // which hides the owner-only rows. Errors from both calls are ignored.
        presenter.transferGroupOwner(mGroupInfo.id, newOwnerId, object : IUIKitCallback<Void> {
            override fun onSuccess(data: Void?) {
                presenter.loadGroupInfo(
                    mGroupInfo.id,
                    object : IUIKitCallback<GroupInfo?> {
                        override fun onSuccess(data: GroupInfo?) {
                            if (data != null) {
                                mGroupInfo = data
                                setDataView()
                            }
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        }
                    }
                )
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }

        })
    }


    /**
     * Runs after the view model has changed the verification state. modifyGroupInfo gets 1 when
     * isVerify is true and 2 when it is false, with 3 as the next argument.
     */
    fun joinVerify(isVerify: Boolean) {
        val chatInfo = mGroupInfo
        val groupType = chatInfo.groupType
        // Compares localized labels: "ChatRoom" and "Meeting" both map to chat_room, so only a tip
        // is shown. The switch is not flipped back in that case.
        if (convertGroupText(groupType) == getString(R.string.chat_room)) {
            ToastUtil.toastLongMessage(getString(R.string.chat_room_tip))
        } else {
            GroupInfoProvider.modifyGroupInfo(
                chatInfo, if (isVerify) 1 else 2, 3,
                object : IUIKitCallback<Int?> {
                    override fun onSuccess(data: Int?) {
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        llJoinVerify.setChecked(!isVerify)
                        ToastUtil.toastShortMessage("" + errCode + ", " + errMsg)
                    }
                })
        }
    }

    /**
     * Maps a group type to its localized label. Null or empty input gives "", and so does any
     * other type, such as "AVChatRoom", which fits no branch.
     */
    private fun convertGroupText(type: String?): String {
        if (TextUtils.isEmpty(type)) {
            return ""
        }
        var groupType = ""
        if (TextUtils.equals(type, "Private") || TextUtils.equals(
                type,
                "Work"
            )
        ) {
            groupType = getString(R.string.private_group)
        } else if (TextUtils.equals(type, "Public")) {
            groupType = getString(R.string.public_group)
        } else if (TextUtils.equals(type, "ChatRoom") || TextUtils.equals(
                type,
                "Meeting"
            )
        ) {
            groupType = getString(R.string.chat_room)
        } else if (TextUtils.equals(type, "Community")) {
            groupType = getString(R.string.community_group)
        }
        return groupType
    }
}
