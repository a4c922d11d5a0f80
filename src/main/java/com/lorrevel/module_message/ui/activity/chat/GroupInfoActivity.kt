/*
 * Shows a chat group's details screen and lets the user edit the group name, notice, avatar, join
 * type and their own nickname, pin the chat, manage members, search or clear history, report the
 * group, and quit or dismiss it. The group id from the launch extras goes to a GroupInfoPresenter,
 * whose onGroupInfoChanged callback hands the loaded GroupInfo to setGroupInfo, which stores it in
 * mGroupInfo, fills the views and loads the member list. Reloads are also triggered by resume, by
 * TUICore group events, by the "refresh_group_manager" bus key and by view-model emissions. Most
 * actions read mGroupInfo, so they wait until the first load has finished. Member add and remove
 * go through a selection screen, and their results come back through onActivityResult.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.dialog.InviteReasonDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.R
import com.lorrevel.module_message.adapter.GroupInfoAdapter
import com.lorrevel.module_message.databinding.ActivityGroupInfoBinding
import com.lorrevel.module_message.ui.fragment.TUIGroupChatFragment
import com.lorrevel.module_message.viewmodel.GroupOptionViewModel
import com.lorrevel.module_message.widget.GroupInfoLayout
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuicore.component.TitleBarLayout
import com.tencent.qcloud.tuicore.component.activities.SelectionActivity
import com.tencent.qcloud.tuicore.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.component.popupcard.PopupChangePicCard
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberLayout
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberListener
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupLog
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import com.tencent.qcloud.tuikit.tuisearch.ui.page.SearchMoreMsgListActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import javax.inject.Inject

@AndroidEntryPoint
class GroupInfoActivity :
    Hilt_GroupInfoActivity(), IGroupMemberLayout,
    View.OnClickListener, ITUINotification,Observer<Any?> {


    @Inject
    override lateinit var viewModel: GroupOptionViewModel

    override fun getViewBinding(): ActivityGroupInfoBinding {
        return ActivityGroupInfoBinding.inflate(layoutInflater)
    }

    /**
     * Each emission is a string map. When its "option" entry is "1", the "iconUrl" entry becomes
     * the group's new face URL. Any other option just reloads the group info and the member list.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.liveData) { map: TreeMap<String, String> ->
            // option 1: headerIcon
            if (map["option"] == "1") {
                groupInfoPresenter.modifyGroupFaceUrl(
                    mGroupInfo!!.id, map["iconUrl"],
                    GroupInfoActivityObserveViewModelClosure1x1(this, map)
                )
            } else {
                loadGroupInfo(this@GroupInfoActivity.groupId)
                loadAllMember(this@GroupInfoActivity.groupId!!)
            }

        }
    }

    /**
     * Called for every value posted under the "refresh_group_manager" bus key, which initView
     * subscribes to. The value itself is ignored and the group info is always reloaded.
     */
    override fun onChanged(t: Any?) {
        loadGroupInfo(groupId)
    }

    /**
     * Log tag for onClick when it is invoked before group info exists.
     */
    private val tag = GroupInfoLayout::class.java.simpleName
    private val mMemberAdapter: GroupInfoAdapter by lazy(GroupInfoActivityMMemberAdapterClosure2)
    private var groupId: String? = null
    private lateinit var groupInfoPresenter: GroupInfoPresenter

    /**
     * The most recently loaded group. It stays null until the presenter's first callback reaches
     * setGroupInfo, and clicks are ignored until then.
     */
    internal var mGroupInfo: GroupInfo? = null
    private var mMemberPreviewListener: IGroupMemberListener? = null
    /**
     * Join-type labels from the group_join_type array. A GroupInfo.joinType value and the
     * selection result are both used as indexes into this list.
     */
    private val mJoinTypes: ArrayList<String> = ArrayList()
    /**
     * Without extras the screen shows a toast and stops, leaving the presenter uninitialised and
     * subscribing to nothing. The presenter must exist before the loads, and the adapter is given
     * it first. The extras must carry "group_id", because loadAllMember(groupId!!) throws if the
     * id is missing.
     */
    override fun initView() {
        val bundle: Bundle? = intent.extras
        if (bundle == null) {
            ToastUtil.toastShortMessage("groupId is empty. bundle is null")
            return
        }
        // Subscriptions made here are removed in onDestroy. They keep this screen reloading when
        // another screen or the IM layer reports a change.
        LiveDataBus.get().with("refresh_group_manager").observeForever(this)
        TUICore.registerEvent("eventGroup", "eventSubKeyJoinGroup", this)
        TUICore.registerEvent("eventGroup", "eventMemberKickedGroup", this)
        groupId = bundle.getString("group_id")
        init()
        groupInfoPresenter = GroupInfoPresenter(this)
        mMemberAdapter.presenter = groupInfoPresenter
        loadGroupInfo(groupId)
        loadAllMember(groupId!!)
        // One listener serves both the member bar and the member adapter. The add and delete flows
        // launch the member selection screen with request codes 1 and 2, which onActivityResult
        // handles.
        setRouter(object : IGroupMemberListener {
            override fun forwardListMember(groupInfo: GroupInfo) {
                val intent = Intent(this@GroupInfoActivity, GroupMemberActivity::class.java)
                intent.putExtra("group_id", groupInfo.id)
                intent.putExtra("group_name", groupInfo.groupName)
                intent.putExtra("join_type", groupInfo.joinType)
                intent.putExtra("can_manager", canChange())
                startActivity(intent)
            }

            // Passes every current member account, collected by loadAllMember, under
            // "groupMemberList".
            override fun forwardAddMember(groupInfo: GroupInfo) {
                val bundle = Bundle()
                bundle.putStringArrayList("groupMemberList", memberList)
                bundle.putString("group_id", groupInfo.id)
                bundle.putBoolean("select_friends", true)
                TUICore.startActivity(this@GroupInfoActivity, "StartGroupMemberSelectActivity", bundle, 1)
            }

            // An owner passes only the owner in "groupMemberList", and a manager passes the
            // managers and owners. A plain member passes no list.
            override fun forwardDeleteMember(groupInfo: GroupInfo) {
                val bundle = Bundle()
                bundle.putString("group_id", groupInfo.id)
                bundle.putBoolean("isSelectForCall", true)
                if (mGroupInfo!!.isOwner) {
                    val manager = arrayListOf<String>()
                    manager.add(TUIGroupChatFragment.groupOwner)
                    bundle.putStringArrayList("groupMemberList",manager)
                } else if (mGroupInfo!!.isCanManagerGroup) {
                    bundle.putStringArrayList("groupMemberList",
                        TUIGroupChatFragment.groupManagerAndOwners
                    )
                }
                TUICore.startActivity(this@GroupInfoActivity,
                    "StartGroupMemberSelectActivity",
                    bundle,
                    2)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // initView can return early when the extras are missing, so this check keeps onResume away
        // from the uninitialised lateinit presenter.
        if (::groupInfoPresenter.isInitialized) loadGroupInfo(groupId)
    }

    /**
     * Wires the static parts of the layout once. Permission-dependent visibility and labels are
     * set later by setGroupInfo and initGroupView, after the group has loaded.
     */
    private fun init() {
        binding.groupInfoTitleBar.rightGroup.visibility = View.GONE
        binding.groupInfoTitleBar.setBackgroundColor(Color.WHITE)
        binding.groupInfoTitleBar.setTitle(
            resources.getString(R.string.group_detail),
            ITitleBarLayout.Position.MIDDLE
        )
        binding.groupInfoTitleBar.setOnLeftClickListener { finish() }

        binding.groupMembers.adapter = mMemberAdapter
        binding.groupMemberBar.setNavVisible(View.VISIBLE)
        binding.groupMemberBar.setOnClickListener(this)
        binding. llAvatar.setOnClickListener(this)
        binding.groupNameBar.setOnClickListener(this)
        binding.llGroupQr.setOnClickListener(this)
        binding.groupNoticeBar.setOnClickListener(this)
        binding. selfNicknameBar.setOnClickListener(this)
        findViewById<View>(R.id.search_history_bar).setOnClickListener(this)
        binding.groupManage.setOnClickListener(this)
        // When the pin request fails, the switch is turned back off. Nothing is reverted when a
        // request to unpin fails.
        binding.chatToTopSwitch.setCheckListener { buttonView, isChecked ->
            groupInfoPresenter.setTopConversation(mGroupInfo!!.id, isChecked, object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {}
                override fun onError(module: String?, errCode: Int, errMsg: String) {
                    ToastUtil.toastShortMessage("$module, Error code = $errCode, desc = $errMsg")
                    buttonView.isChecked = false
                }
            })
        }
        findViewById<View>(R.id.save_contacts_switch).visibility = View.GONE
        binding.joinTypeBar.setOnClickListener(this)
        binding.joinTypeBar.canNav = true
        val types = resources.getStringArray(R.array.group_join_type)
        mJoinTypes.addAll( listOf(*types))
        // Fills mJoinTypes once. If setGroupInfo indexed it before this ran, it would go out of
        // range.
        findViewById<View>(R.id.clear_history_bar).setOnClickListener(this)
        binding.reportGroupBar.setOnClickListener(this)
        binding.groupDissolveButton.setOnClickListener(this)
    }

    /**
     * Every branch reads mGroupInfo, so clicks made before the first load are logged and dropped.
     */
    override fun onClick(v: View) {
        if (mGroupInfo == null) {
            TUIGroupLog.e(tag, "mGroupInfo is NULL")
            return
        }
        val id = v.id
        if (id == R.id.group_member_bar) {
            if (mMemberPreviewListener != null) {
                mMemberPreviewListener!!.forwardListMember(mGroupInfo!!)
            }
        } else if (id == R.id.ll_avatar) {
            if (!canChange()) return
            val popupChangePicCard = PopupChangePicCard(this)
            popupChangePicCard.setOnPositive { position ->
                if (position == 1) {
                    ImageLoader.toCamera(this@GroupInfoActivity)
                } else if (position == 2) {
                    ImageLoader.toPictureList(this@GroupInfoActivity)
                }
            }
            popupChangePicCard.show(binding.ciAvatar, Gravity.BOTTOM)
        } else if (id == R.id.group_name_bar) { //群名称
            goToChangeGroupInfo(true, 1, mGroupInfo!!.groupName)
        } else if (id == R.id.ll_group_qr) { //二维码
            // The verification state is fetched first so the QR screen can be told whether group
            // protection is on.
            viewModel.getGroupVerificationState(groupId ?: "", object : GroupOptionViewModel.Callback {
                override fun callback(boolean: Boolean) {
                    val toQRcode = Intent()
                    toQRcode.putExtra("isgroup", true)
                    toQRcode.putExtra("userid", mGroupInfo!!.id)
                    toQRcode.putExtra("userAvatar", mGroupInfo!!.faceUrl)
                    toQRcode.putExtra("nickName", mGroupInfo!!.groupName)
                    toQRcode.putExtra("member_count", mGroupInfo!!.memberCount)
                    toQRcode.putExtra("isOpenGroupProtect",boolean)
                    toQRcode.component =
                        ComponentName(this@GroupInfoActivity, "com.lorrevel.module_message.ui.activity.QRcodeActivity")
                    startActivity(toQRcode)
                }
            })
        } else if (id == R.id.group_notice_bar) { //群公告
            goToChangeGroupInfo(true, 2, mGroupInfo!!.notice)
        } else if (id == R.id.self_nickname_bar) { //我的群昵称
            // Passes false, so any member may edit their own nickname. The name and notice
            // branches require owner or manager rights.
            goToChangeGroupInfo(false, 3, binding.selfNicknameBar.content)
        } else if (id == R.id.search_history_bar) { //聊天内容
            val bean = SearchDataBean()
            bean.setGroupID(mGroupInfo!!.id)
            bean.setTitle(mGroupInfo!!.groupName)
            bean.setIconPath(mGroupInfo!!.faceUrl)
            bean.top = binding.chatToTopSwitch.isChecked
            bean.isGroup = true
            val intent = Intent(this, SearchMoreMsgListActivity::class.java)
            intent.putExtra("search_data_bean", bean as Parcelable)
            startActivity(intent)
        } else if (id == R.id.group_manage) { //群管理
            val intent = Intent().apply {
                putExtra("groupInfo",mGroupInfo)
                component = ComponentName(this@GroupInfoActivity,"com.lorrevel.module_message.ui.activity.chat.GroupManagerActivity")
            }
            // Uses request code 1. When that code returns RESULT_OK, onActivityResult reloads the
            // group.
            startActivityForResult(intent,REQUEST_FOR_CHANGE_OWNER)

        } else if (id == R.id.join_type_bar) { //加群方式
            // Chat-room types ("ChatRoom" or "Meeting") map to the chat_room label, so their join
            // type cannot be changed here. The selection screen returns the chosen index. That
            // index is sent as join-type change 3 and also picks the label, so choosing index 2
            // shows mJoinTypes[2].
            val type = mGroupInfo!!.groupType
            val groupText = convertGroupText(type)
            if (groupText == getString(R.string.chat_room)) {
                ToastUtils.show(R.string.chat_room_tip)
                return
            }
            val bundle = Bundle()
            bundle.putString("title", resources.getString(R.string.group_join_type))
            bundle.putStringArrayList("list", mJoinTypes)
            bundle.putInt("default_select_item_index", mGroupInfo!!.joinType)
            SelectionActivity.startListSelection(this, bundle) { data ->
                groupInfoPresenter.modifyGroupInfo(data as Int, 3)
                binding.joinTypeBar.content = mJoinTypes[data]
            }
        } else if (id == R.id.clear_history_bar) { //清楚聊天记录
            TUIKitDialog(this).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(getString(R.string.clear_group_msg_tip))
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure)) {
                    // The history is not deleted here. An event carrying the group id is broadcast
                    // for whichever component listens for it.
                    val groupId = mGroupInfo!!.id
                    val param = HashMap<String, Any>()
                    param["groupId"] = groupId
                    TUICore.notifyEvent("eventGroup",
                        "eventSubKeyGroupClearMessage",
                        param)
                }.setNegativeButton(getString(R.string.cancel)) {}.show()
        } else if (id == R.id.report_group_bar) { //举报群组
            val toReport = Intent()
            toReport.putExtra("chatId", mGroupInfo!!.id)
            toReport.putExtra("reportType", "2")
            toReport.component = ComponentName(this, "com.lorrevel.module_message.ui.activity.ReportActivity")
            startActivity(toReport)
        } else if (id == R.id.group_dissolve_button) {
            // Only an owner of a group whose type is neither "Work" nor "Private" dismisses it. An
            // owner of a "Public" group dismisses, while an owner of a "Work" group and any
            // non-owner quit.
            val isDismiss = mGroupInfo!!.isOwner &&
                    mGroupInfo!!.groupType != "Work" &&
                    mGroupInfo!!.groupType != "Private"

            TUIKitDialog(this).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(getString(if (isDismiss) R.string.dismiss_group_tip else R.string.quit_group_tip))
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure)) {
                    val callback: IUIKitCallback<Void?> = GroupInfoActivityOnClickCallbackClosure6x1(this)
                    if (isDismiss) {
                        groupInfoPresenter.deleteGroup(callback)
                    } else {
                        groupInfoPresenter.quitGroup(callback)
                    }
                }
                .setNegativeButton(getString(R.string.cancel)) { }
                .show()
        }
    }

    /**
     * True for the owner or a manager. It gates avatar, name and notice edits, the management
     * entry and direct invitations.
     */
    private fun canChange(): Boolean {
        return mGroupInfo!!.isOwner || mGroupInfo!!.isCanManagerGroup
    }

    /**
     * type selects the field being edited: 1 is the name, 2 the notice and 3 the own nickname.
     * When isCheck is set, a user without owner or manager rights is silently ignored.
     */
    private fun goToChangeGroupInfo(isCheck: Boolean, type: Int, info: String?) {
        if (isCheck) {
            if (!canChange()) return
        }
        val toInfo = Intent()
        toInfo.putExtra("group_id", mGroupInfo!!.id)
        toInfo.putExtra("type", type)
        toInfo.putExtra("info", info)
        toInfo.component = ComponentName(this, "com.lorrevel.module_message.ui.activity.chat.GroupInfoChangeActivity")
        startActivity(toInfo)
    }

    fun loadGroupInfo(groupId:String?) {
        groupInfoPresenter.loadGroupInfo(groupId)
    }

    /**
     * mGroupInfo is set before loadAllMember because that method reads its id. A null group leaves
     * the screen unchanged.
     */
    fun setGroupInfo(groupInfo: GroupInfo?) {
        if (groupInfo == null) {
            return
        }
        mGroupInfo = groupInfo
        if (TextUtils.isEmpty(groupInfo.notice)) {
            binding.groupNoticeBar.content = resources.getString(R.string.group_notice_empty_tip)
        } else {
            binding.groupNoticeBar.content = groupInfo.notice
        }
        loadAllMember()
        // A group with 12 members shows the bar name "所有群成员(12)" and the content "12人".
        binding.groupMemberBar.setName("所有群成员(" + groupInfo.memberCount + ")")
        binding.groupMemberBar.setContent(groupInfo.memberCount.toString() + "人")
        binding.groupIdBar.setContent(groupInfo.id)
        binding.groupNameBar.setContent(groupInfo.groupName)
        // joinType must be a valid index into the group_join_type array.
        binding.joinTypeBar.content = mJoinTypes[groupInfo.joinType]
        binding.selfNicknameBar.setContent(groupInfoPresenter.getNickName())
        binding.chatToTopSwitch.isChecked = mGroupInfo!!.isTopChat
        // Meeting groups hide the receive-option switch. Other groups re-attach its listener on
        // every refresh, replacing the previous one.
        if ("Meeting" == groupInfo.groupType) {
            binding.msgRevOption.visibility = View.GONE
        } else {
            binding.msgRevOption.isChecked = mGroupInfo!!.messageReceiveOption
            binding.msgRevOption.setCheckListener { buttonView, isChecked ->
                groupInfoPresenter.setGroupReceiveMessageOpt(mGroupInfo, isChecked)
            }
        }
        // The label defaults to dissolve and becomes exit_group for an owner of a Work or Private
        // group and for every non-owner, matching the quit-or-dismiss choice in onClick.
        // Non-owners also lose the join-type entry here.
        binding.groupDissolveButton.setText(R.string.dissolve)
        if (mGroupInfo!!.isOwner) {
            if (mGroupInfo!!.groupType == "Work") {
                binding.groupDissolveButton.setText(R.string.exit_group)
            } else if (mGroupInfo!!.groupType == "Private") {
                binding.groupDissolveButton.setText(R.string.exit_group)
            }
        } else {
            binding.joinTypeBar.canNav = false
            binding.joinTypeBar.setOnClickListener(null)
            binding.groupDissolveButton.setText(R.string.exit_group)
        }
        initGroupView()
    }

    /**
     * On success the members are stored on mGroupInfo and shown in the adapter, and the shared
     * memberList is rebuilt from their accounts for the add-member flow. Null data or an error
     * leaves the previous state as it was.
     */
    private fun loadAllMember() {
        GroupInfoProvider.loadAllMembers(mGroupInfo!!.id, object : IUIKitCallback<List<GroupMemberInfo>?> {
            override fun onSuccess(data: List<GroupMemberInfo>?) {
                if (data != null) {
                    mGroupInfo!!.memberDetails = data
                    mMemberAdapter.setDataSource(mGroupInfo)
                    // 点击添加群成员 -> 限制条件
                    memberList.clear()
                    for (groupMemberInfo in data) {
                        memberList.add(groupMemberInfo.account)
                    }
                }

            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {}
        })
    }

    /**
     * Draws the avatar with the theme's default group icon and a 5dp margin. It also shows or
     * hides the edit arrows and the management entry according to canChange.
     */
    private fun initGroupView() {
        val margins = ScreenUtil.dip2px(5f)

        GlideEngine.loadUserIcon(
            binding.ciAvatar,
            mGroupInfo!!.faceUrl,
            TUIThemeManager.getAttrResId(this, R.attr.core_default_group_icon),
            margins
        )
        if (!canChange()) {
            findViewById<View>(R.id.tv_avatar_arrow).visibility = View.INVISIBLE
            binding.groupNameBar.setNavVisible(View.INVISIBLE)
            binding.groupNoticeBar.setNavVisible(View.INVISIBLE)
            binding.groupManage.visibility = View.GONE
        } else {
            findViewById<View>(R.id.tv_avatar_arrow).visibility = View.VISIBLE
            binding.groupNameBar.setNavVisible(View.VISIBLE)
            binding.groupNoticeBar.setNavVisible(View.VISIBLE)
            binding.groupManage.visibility = View.VISIBLE
        }
    }

    /**
     * Maps a group type to its display label. Private and Work share one label, as do ChatRoom and
     * Meeting. An empty or unknown type yields "".
     */
    private fun convertGroupText(groupType: String): String {
        var type = ""
        if (TextUtils.isEmpty(groupType)) {
            return type
        }
        if (TextUtils.equals(groupType, "Private") || TextUtils.equals(
                groupType,
                "Work")
        ) {
            type = getString(R.string.private_group)
        } else if (TextUtils.equals(groupType, "Public")) {
            type = getString(R.string.public_group)
        } else if (TextUtils.equals(groupType, "ChatRoom") || TextUtils.equals(
                groupType,
                "Meeting")
        ) {
            type = getString(R.string.chat_room)
        } else if (TextUtils.equals(groupType, "Community")) {
            type = getString(R.string.community_group)
        }
        return type
    }

    /**
     * Called by the presenter after an edit succeeds. Type 2 is the notice, with an empty value
     * showing the empty-notice tip; 1 is the name, 17 the own nickname and 3 the join-type index.
     */
    override fun onGroupInfoModified(value: Any, type: Int) {
        when (type) {
            2 -> {
                if (TextUtils.isEmpty(value.toString())) {
                    binding.groupNoticeBar.content = resources.getString(R.string.group_notice_empty_tip)
                } else {
                    binding.groupNoticeBar.content = value.toString()
                }
                ToastUtil.toastLongMessage(resources.getString(R.string.modify_group_notice_success))
            }
            1 -> {
                ToastUtil.toastLongMessage(resources.getString(R.string.modify_group_name_success))
                binding.groupNameBar.content = value.toString()
            }
            17 -> {
                ToastUtil.toastLongMessage(resources.getString(R.string.modify_nickname_success))
                binding.selfNicknameBar.setContent(value.toString())
            }
            3 -> binding.joinTypeBar.content =
                mJoinTypes[value as Int]
        }
    }

    override fun setParentLayout(parent: Any?) {}
    /**
     * The same listener is used by the member bar in onClick and is also given to the adapter.
     */
    private fun setRouter(listener: IGroupMemberListener) {
        mMemberPreviewListener = listener
        mMemberAdapter.setManagerCallBack(listener)
    }

    /**
     * Presenter callback after loadGroupInfo. It renders the group, which also loads members
     * through the instance method, then loads them again through the companion method.
     */
    override fun onGroupInfoChanged(dataSource: GroupInfo?) {
        setGroupInfo(dataSource)
        loadAllMember(groupId!!)
    }

    override fun getTitleBar(): TitleBarLayout {
        return binding.groupInfoTitleBar
    }

    /**
     * Request code 1 means two things here. With RESULT_OK it is REQUEST_FOR_CHANGE_OWNER and
     * reloads the group; with result code 3 it is the add-member selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var result: Any? = null
            when (requestCode) {
                // Codes 34 and 17 both return an avatar image: 34 as a string list, of which only
                // the first entry is used, and 17 as a single string. The image is previewed at
                // once and then uploaded.
                34 -> {
                    if (data != null) {
                        val list = data.getStringArrayListExtra("result")!!
                        result = list[0]

                        ImageLoader.load(this,list[0],binding.ciAvatar)
                    }
                }
                REQUEST_FOR_CHANGE_OWNER -> loadGroupInfo(groupId)
                17 -> {
                    if (data != null) {
                        result = data.getStringExtra("result")!!
                        ImageLoader.load(this,result,binding.ciAvatar)
                        LogUtils.debug("图片路径====》"+result)
                    }
                }
            }
            // Stays null for REQUEST_FOR_CHANGE_OWNER and for image results without data, so
            // nothing is uploaded in those cases.
            if (result == null){
                return
            }
            when (requestCode) {
                34 -> viewModel.uploadFile(result as String)
                17 -> {
                    viewModel.uploadFile(result as String)
                }
            }

        } else if (resultCode == 3) {
            // Result code 3 carries the selected accounts under "list". Request 1 adds them after
            // checking the verification state, and request 2 removes them.
            val friends = data!!.getSerializableExtra("list") as List<String>
            when (requestCode) {
                1 ->{
                    viewModel.getGroupVerificationState(groupId ?: "", object : GroupOptionViewModel.Callback {
                        override fun callback(boolean: Boolean) {
                            inviteGroupMembers(friends,boolean)
                        }
                    })
                }
                2 -> deleteGroupMembers(friends)
            }
        }
    }

    /**
     * Null or empty selections are skipped. On success both the group info and the member list are
     * reloaded, and errors are ignored.
     */
    private fun deleteGroupMembers(friends: List<String?>?) {
        // 踢人
        if (friends != null && friends.isNotEmpty()) {
            groupInfoPresenter.deleteGroupMembers(groupId, friends, object : IUIKitCallback<List<String>> {
                override fun onSuccess(data: List<String>) {
                    groupInfoPresenter.loadGroupInfo(groupId)
                    loadAllMember(groupId!!)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String) {
                }
            })
        }
    }

    /**
     * With verification on, owners and managers send an invitation notice, while other members
     * enter a reason in a dialog and apply on the invitees' behalf. With verification off, the
     * friends are added directly. An empty selection, or a group not yet loaded, does nothing.
     */
    private fun inviteGroupMembers(friends: List<String>, isOpen:Boolean) {
        // 加群
        if (friends.isEmpty()) return
        val groupInfo = mGroupInfo?: return
        if (isOpen) {
            //群验证开启   群主 执行邀请好友操作，群成员发送邀请请求
            if (canChange()) {
                viewModel.invitationNotice(groupInfo.id, friends)
            } else {
                val issueDialog = InviteReasonDialog(this, object :InviteReasonDialog.OnClickBottomListener{
                    override fun onPositiveClick(reason: String) {
                        viewModel.applyGroup(groupInfo.id, groupInfo.groupName, reason, friends)
                    }
                    override fun onNegativeClick() {}
                })
                issueDialog.show()
            }
        }else{
            //群验证关闭  群主/成员 执行邀请好友操作
            viewModel.addMember(groupInfo.id,friends)
        }
    }

    /**
     * Receives only the two events registered in initView, and both simply reload the group info.
     */
    override fun onNotifyEvent(key: String?, subKey: String?, param: Map<String, Any>?) {
        loadGroupInfo(groupId)
    }

    companion object {
        /**
         * Value 1, which is also the add-member request code. onActivityResult tells the two apart
         * by result code.
         */
        const val REQUEST_FOR_CHANGE_OWNER = 0x01

        /**
         * Member accounts shared through the companion, filled by the instance loadAllMember and
         * cleared in onDestroy.
         */
        var memberList: ArrayList<String> = ArrayList()

        fun loadAllMember(groupId: String) {
            GroupInfoProvider.loadAllMembers(groupId, GroupInfoActivityCompanionLoadAllMemberClosure())
        }
    }

    /**
     * Undoes the subscriptions made in initView, so a destroyed screen receives no more bus values
     * or events, and empties the shared member list.
     */
    override fun onDestroy() {
        memberList.clear()
        LiveDataBus.get().with("refresh_group_manager").removeObserver(this)
        TUICore.unRegisterEvent("eventGroup", "eventSubKeyJoinGroup", this)
        TUICore.unRegisterEvent("eventGroup", "eventMemberKickedGroup", this)

        super.onDestroy()
    }

    /**
     * Transfers ownership to newOwnerId and reloads on success. Errors are ignored.
     */
    private fun changeGroupOwner(newOwnerId: String) {
        groupInfoPresenter.transferGroupOwner(groupId, newOwnerId, object : IUIKitCallback<Void?> {
            override fun onSuccess(data: Void?) {
                loadGroupInfo(groupId)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }
        })
    }

    /**
     * The result code 1001 is set before finishing, so every exit path, including the title bar's
     * back button, reports it to the caller.
     */
    override fun finish() {
        setResult(1001)
        super.finish()
    }

}
