/*
 * Shows one profile page for a contact, a friend request, a group join request or a group, and
 * lets the user act on it. initView reads the launching intent's extras and passes one value to
 * initData, which checks its runtime type and hands it to one of the setViewContentFrom...
 * methods; a plain String id instead asks FriendProfilePresenter for the user's info. Each of
 * those methods fills the shared mId, mNickname and mUserUrl fields and shows or hides rows and
 * buttons. Clicks go through onClick to presenter calls, call-service requests, other activities,
 * or setResult followed by finish. Group member moderation and invitation records go through the
 * injected FriendProfileViewModel, whose liveData is observed to show how a member joined.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import com.lorrevel.common_base.dialog.InviteReasonDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.databinding.ActivityFriendProfileBinding
import com.lorrevel.module_message.viewmodel.FriendProfileViewModel
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMGroupApplication
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.component.popupcard.PopupInputCard
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuicontact.R
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactGroupApplyInfo
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IFriendProfileLayout
import com.tencent.qcloud.tuikit.tuicontact.ui.view.FriendProfileLayout
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FriendProfileActivity : Hilt_FriendProfileActivity(), View.OnClickListener,
    IFriendProfileLayout {

    /**
     * Id of the profile shown: a user id or a group id, depending on which data path set it. Every
     * action in the page uses it, and the blacklist switch splits it on commas.
     */
    private var mId: String? = null
    /**
     * Starts from the "isFromGroup" extra and is also set by the GroupInfo path;
     * setViewContentFromItemBean reads it to decide whether group moderation controls are built.
     */
    private var isGroup = false
    /**
     * Copied from the ContactItemBean; it chooses type 4 or 5 when the remark editor is opened.
     */
    private var isFriend = false
    /**
     * Set only on the friend-request path; accept() and refuse() pass it to the presenter.
     */
    private var friendApplicationBean: FriendApplicationBean? = null
    /**
     * Display name; when it is empty the nickname field falls back to mId.
     */
    private var mNickname = ""
    /**
     * Set only by setViewContentFromItemBean. chat() builds the chat from it, and modifyRemark
     * keeps its remark in step after a successful change.
     */
    private var mContactInfo: ContactItemBean? = null
    private val mListener: FriendProfileLayout.OnButtonClickListener? = null
    /**
     * Avatar or group face URL last loaded; tapping the icon opens the big-image page with it, so
     * the page gets an empty URL until some data path sets it.
     */
    private var mUserUrl = ""

    @Inject
    override lateinit var viewModel: FriendProfileViewModel

    /**
     * Built lazily by FriendProfileActivityPresenterClosure2 on first use, which is the
     * setFriendProfileLayout call in initView.
     */
    private val presenter: FriendProfilePresenter by lazy(FriendProfileActivityPresenterClosure2)
    override fun getViewBinding(): ActivityFriendProfileBinding =
        ActivityFriendProfileBinding.inflate(layoutInflater)

    /**
     * Turns each liveData map into a hint on the join-method row and always makes the row visible.
     * "2" and "3" map to fixed texts; any other value, including a missing key, names the inviter
     * from the "nam" entry, e.g. {"invitationType":"1","nam":"Lee"} gives "由Lee邀请进群".
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observe(this, viewModel.liveData, observer = {
            when (it["invitationType"]) {
                "2" -> {
                    binding.joinGroupMethod.hint = "搜索群号进群"
                }

                "3" -> {
                    binding.joinGroupMethod.hint = "扫二维码进群"
                }

                else -> {
                    binding.joinGroupMethod.hint = "由${it["nam"]}邀请进群"
                }
            }
            binding.joinGroupMethod.visibility = View.VISIBLE
        })

    }


    /**
     * Registers this activity with the presenter as its IFriendProfileLayout before any data is
     * requested, then chooses the data source from the extras and wires the click listeners.
     */
    override fun initView() {
        binding.friendTitlebar.setBackgroundResource(R.color.white)
        presenter.setFriendProfileLayout(this)
        // Read before initData because the ContactItemBean path checks isGroup to decide on group
        // moderation controls.
        isGroup = intent.getBooleanExtra("isFromGroup", false)
        val chatId = intent.getStringExtra("chatId")
        val fromUser = intent.getStringExtra("fromUser")
        val fromAvatar = intent.getStringExtra("fromAvatar")
        val fromUserNickName = intent.getStringExtra("fromUserNickName")
        val requestMsg = intent.getStringExtra("requestMsg")
        val timGroupApplication =
            intent.getSerializableExtra("groupApplication") as V2TIMGroupApplication?
        if (!TextUtils.isEmpty(chatId)) {
            initData(chatId)
        } else if (!TextUtils.isEmpty(fromUser)) {
            // Rebuilds the join request from separate extras; the cast gives null when no
            // "groupApplication" extra was sent.
            val groupApplyInfo = ContactGroupApplyInfo()
            groupApplyInfo.fromUser = fromUser
            groupApplyInfo.fromUserNickName = fromUserNickName
            groupApplyInfo.fromAvatar = fromAvatar
            groupApplyInfo.requestMsg = requestMsg
            groupApplyInfo.timGroupApplication = timGroupApplication
            initData(groupApplyInfo)
        } else {
            // A null or unrecognised "content" value matches no branch in initData, so only the
            // nickname and account fields are set, both from a null mId.
            initData(intent.getSerializableExtra("content"))
        }

        // Rounds the avatar with a 100dp radius, converted to pixels for this screen.
        binding.friendIcon.setRadius(ScreenUtil.dip2px(100f))


        binding.remark.setOnClickListener(this)
        binding.llPersonInfo.setOnClickListener(this)
        binding.msgRevOpt.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnChat.setOnClickListener(this)
        binding.btnVoice.setOnClickListener(this)
        binding.btnVideo.setOnClickListener(this)
        binding.addFriendSendBtn.setOnClickListener(this)
        binding.friendRemarkLv.setOnClickListener(this)
        binding.friendGroupLv.setContent(getString(R.string.contact_my_friend))
        binding.friendTitlebar.setTitle(
            resources.getString(R.string.profile_detail), ITitleBarLayout.Position.MIDDLE
        )
        binding.friendTitlebar.rightGroup.visibility = View.GONE
        binding.friendTitlebar.setOnLeftClickListener { finish() }
        binding.friendIcon.setOnClickListener {
            PageJumpUtil.startActivity("/module_message/big_image", mutableMapOf<String, Any?>("url" to mUserUrl))
        }
    }

    /**
     * Wires the switch and request-button listeners first, then dispatches on the argument's
     * runtime type. A String id leaves the fields empty and asks the presenter for user info with
     * a fresh ContactItemBean; the other types fill the view at once.
     */
    private fun initData(id: Any?) {
        initEvent()
        if (id is String) {
            mId = id
            val bean = ContactItemBean()
            presenter.getUsersInfo(mId, bean)
        } else if (id is ContactItemBean) {
            setViewContentFromItemBean(id)
        } else if (id is FriendApplicationBean) {
            setViewContentFromFriendApplicationBean(id)
        } else if (id is ContactGroupApplyInfo) {
            setViewContentFromContactGroupApplyInfo(id)
        } else if (id is GroupInfo) {
            setViewContentFromGroupInfo(id)
        }
        // On the String path nothing here sets mNickname, so unless the presenter has already
        // reported data, the raw id is shown until onDataSourceChanged fills it.
        binding.friendNickName.text = if (TextUtils.isEmpty(mNickname)) {
            mId
        } else {
            mNickname
        }
        binding.friendAccount.text = mId
    }

    private fun initEvent() {
        // Pins or unpins the conversation for mId whenever the switch changes.
        binding.chatToTop.setCheckListener { buttonView, ischecked -> presenter.setConversationTop(mId, ischecked) }
        // mId must be set before this switch is toggled. It is split on commas, so "a,b"
        // blacklists two users and a single id gives a one-element list; checked adds, unchecked
        // removes.
        binding.blackList.setCheckListener { buttonView, ischecked ->
            val idList: MutableList<String> = ArrayList()
            val contactIds = mId!!.split(",")
            contactIds.toTypedArray().let { idList.addAll(listOf(*it)) }
            if (ischecked) presenter.addToBlackList(idList) else presenter.deleteFromBlackList(idList)
        }

        // These two buttons are only made visible on the friend-request path, which also fills
        // friendApplicationBean.
        binding.refuseFriendSendBtn.setOnClickListener { refuse() }
        binding.acceptFriendSendBtn.setOnClickListener { accept() }
    }


    /**
     * Join-request path: hides the personal rows and relabels the delete and chat buttons as
     * refuse and accept for the request.
     */
    private fun setViewContentFromContactGroupApplyInfo(id: ContactGroupApplyInfo) {
        mId = id.fromUser
        mNickname = id.fromUserNickName
        GlideEngine.loadUserIcon(binding.friendIcon, id.fromAvatar, 0)
        binding.remark.visibility = View.GONE
        binding.llPersonInfo.visibility = View.GONE
        binding.blackList.visibility = View.GONE
        binding.msgRevOpt.visibility = View.GONE
        binding.btnDelete.setText(R.string.refuse)
        binding.btnDelete.setOnClickListener { refuseJoinGroupApply(id) }
        binding.btnChat.setText(R.string.accept)
        binding.btnChat.setOnClickListener { acceptJoinGroupApply(id) }
        // When opened from a group's request list, shows the request message and separate accept
        // and refuse buttons; onClick answers those with result code 17 and an "isAccept" flag
        // instead of calling the presenter.
        if (intent.getBooleanExtra("fromGroupApply", false)) {
            binding.viewLine.visibility = View.VISIBLE
            binding.tvReport.visibility = View.GONE
            binding.friendApplicationVerifyArea.visibility = View.VISIBLE
            binding.friendApplicationAddWording.visibility = View.GONE
            binding.tvVer.text = intent.getStringExtra("requestMsg")
            binding.groupApplyAccept.visibility = View.VISIBLE
            binding.groupApplyRefuse.visibility = View.VISIBLE
            binding.groupApplyAccept.setOnClickListener(this)
            binding.groupApplyRefuse.setOnClickListener(this)
        }
    }

    /**
     * Group path: retitles the page for joining a group, marks it as a group and shows the add
     * button, which onClick uses to join or apply when "isFromGroupSearch" is set.
     */
    private fun setViewContentFromGroupInfo(id: GroupInfo) {
        binding.friendTitlebar.setTitle(
            resources.getString(R.string.add_group), ITitleBarLayout.Position.MIDDLE
        )
        isGroup = true
        mId = id.id
        mNickname = id.groupName

        val radius = resources.getDimensionPixelSize(R.dimen.contact_profile_face_radius)
        mUserUrl = id.faceUrl;
        // Loads the group face with the default group icon as placeholder and the profile face
        // radius.
        GlideEngine.loadUserIcon(
            binding.friendIcon,
            mUserUrl,
            R.drawable.core_default_group_icon_serious,
            radius
        )
        binding.addFriendSendBtn.visibility = View.VISIBLE
        binding.remarkAndGroupTip.visibility = View.GONE
        binding.friendRemarkLv.visibility = View.GONE
        binding.friendGroupLv.visibility = View.GONE
    }

    /**
     * Friend-request path: hides the personal rows and shows the request wording with accept and
     * refuse buttons, whose handlers are set in initEvent.
     */
    private fun setViewContentFromFriendApplicationBean(id: FriendApplicationBean) {
        friendApplicationBean = id
        mId = id.userId
        mNickname = friendApplicationBean!!.nickName
        binding.friendSignatureTag.visibility = View.GONE
        binding.friendSignature.visibility = View.GONE
        binding.remark.visibility = View.GONE
        binding.llPersonInfo.visibility = View.GONE
        binding.blackList.visibility = View.GONE
        binding.msgRevOpt.visibility = View.GONE
        binding.friendApplicationVerifyArea.visibility = View.VISIBLE
        binding.friendApplicationAddWording.text = friendApplicationBean!!.addWording
        binding.refuseFriendSendBtn.visibility = View.VISIBLE
        binding.acceptFriendSendBtn.visibility = View.VISIBLE
        val radius = resources.getDimensionPixelSize(R.dimen.contact_profile_face_radius)
        mUserUrl = friendApplicationBean!!.faceUrl;
        GlideEngine.loadUserIcon(binding.friendIcon, mUserUrl, radius)
    }

    /**
     * Main contact path, also rerun by onDataSourceChanged. Which controls appear depends, in
     * order, on whether this is the logged-in user, whether the contact is blacklisted, and
     * whether it is a friend, followed by group moderation when isGroup is set.
     */
    private fun setViewContentFromItemBean(id: ContactItemBean) {
        mContactInfo = id
        isFriend = id.isFriend
        mId = id.id
        // A null or empty nickname becomes "", so the nickname field falls back to mId.
        mNickname = if (TextUtils.isEmpty(id.nickName)) "" else id.nickName!!
        binding.friendSignature.text = if (TextUtils.isEmpty(id.signature)) "" else id.signature
        mUserUrl = id.avatarUrl;
        // Leaves before touching the image loader or any view when the activity is already
        // destroyed, which can happen when this runs from a data callback after the page has
        // closed.
        if (this.isDestroyed) {
            finish();
            return;
        }
        GlideEngine.loadUserIcon(this, binding.friendIcon, mUserUrl)
        binding.chatToTop.isChecked = FriendProfilePresenter.isTopConversation(mId)
        binding.blackList.isChecked = id.isBlackList
        binding.remark.setContent(if (TextUtils.isEmpty(id.remark)) "" else id.remark)
        // On one's own profile the controls appear only when the bean is marked as a friend, and
        // the group moderation block below is skipped.
        if (TextUtils.equals(id.id, TUILogin.getLoginUser())) {
            if (isFriend) {
                binding.remark.visibility = View.VISIBLE
                binding.btnChat.visibility = View.VISIBLE
                binding.btnVoice.visibility = View.VISIBLE
                binding.btnVideo.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.VISIBLE
                binding.blackList.visibility = View.VISIBLE
                binding.chatToTop.visibility = View.VISIBLE
                updateMessageOptionView()
            }
        } else {
            // A blacklisted contact gets the full set of controls, whatever its friendship state,
            // so it can be removed from the blacklist.
            if (id.isBlackList) {
                binding.btnDelete.visibility = View.VISIBLE
                binding.btnChat.visibility = View.VISIBLE
                binding.btnVoice.visibility = View.VISIBLE
                binding.btnVideo.visibility = View.VISIBLE
                binding.remark.visibility = View.VISIBLE
                binding.blackList.visibility = View.VISIBLE
                binding.msgRevOpt.visibility = View.VISIBLE
                binding.chatToTop.visibility = View.VISIBLE
            } else if (isFriend) {
                binding.btnChat.visibility = View.VISIBLE
                // The TUIConstants.CUSTOM_SERVER_INFO account keeps chat and voice but hides
                // report, and gets no remark, video, delete or blacklist controls.
                if (TUIConstants.CUSTOM_SERVER_INFO == mId) {
                    binding.tvReport.visibility = View.GONE
                } else {
                    binding.remark.visibility = View.VISIBLE
                    binding.btnVoice.visibility = View.VISIBLE
                    binding.btnVideo.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.VISIBLE
                }
                binding.btnVoice.visibility = View.VISIBLE
                if (!isGroup) {
                    if (TUIConstants.CUSTOM_SERVER_INFO != mId) {
                        binding.blackList.visibility = View.VISIBLE
                    }
                    binding.chatToTop.visibility = View.VISIBLE
                    updateMessageOptionView()
                }
            } else {
                if (isGroup) {
                    binding.friendRemarkLv.visibility = View.GONE
                    binding.friendGroupLv.visibility = View.GONE
                }
                binding.addFriendVerifyArea.visibility = View.VISIBLE
                binding.remarkAndGroupTip.visibility = View.GONE
                binding.friendRemarkLv.visibility = View.GONE
                binding.friendGroupLv.visibility = View.GONE
                binding.friendTitlebar.setTitle(
                    resources.getString(R.string.add_friend), ITitleBarLayout.Position.MIDDLE
                )
                binding.addFriendSendBtn.visibility = View.VISIBLE
            }
            // Group roles come from extras and default to 200. If the viewer's role is 200 the
            // method returns before any moderation UI, listeners or invitation query. If the
            // viewed member's role is 200, mute, red-packet and remove controls appear with their
            // current state fetched; otherwise a viewer role of 400 gets only red-packet and
            // remove. Example: viewer 300 and member 300 show no controls, but the listeners and
            // invitation query below still run.
            if (isGroup) {
                val loginGroupRole = intent.getIntExtra("selfRole", 200)
                val lookUserRole = intent.getIntExtra("lookUserRole", 200)
                val groupId = intent.getStringExtra("groupId") ?: ""
                if (loginGroupRole == 200) return
                if (lookUserRole == 200) {
                    binding.groupMemberMute.visibility = View.VISIBLE
                    binding.groupMemberProhibitRed.visibility = View.VISIBLE
                    binding.deleteGroupBtn.visibility = View.VISIBLE
                    viewModel.getGroupMembersInfo(groupId, mId ?: "", binding.groupMemberMute)
                    viewModel.prohibitRedPackage(
                        groupId,
                        mId!!,
                        binding.groupMemberProhibitRed
                    )
                } else if (loginGroupRole == 400) {
                    binding.groupMemberProhibitRed.visibility = View.VISIBLE
                    binding.deleteGroupBtn.visibility = View.VISIBLE
                    viewModel.prohibitRedPackage(
                        groupId,
                        mId!!,
                        binding.groupMemberProhibitRed
                    )
                }
                //群成员禁言
                binding.groupMemberMute.setCheckListener { buttonView, ischecked ->
                    if (buttonView.isPressed) {
                        viewModel.muteGroupMember(
                            groupId,
                            mId!!,
                            ischecked,
                            binding.groupMemberMute
                        )
                    }
                }
                //禁止发红包
                binding.groupMemberProhibitRed.setCheckListener { buttonView, ischecked ->
                    if (buttonView.isPressed) {
                        // Checked maps to status 1 and unchecked to status 2 for the red-packet
                        // request.
                        val status = when (ischecked) {
                            true -> {
                                1
                            }

                            false -> {
                                2
                            }
                        }
                        val member = arrayListOf<String>()
                        member.add(mId!!)
                        viewModel.newProhibitRedPackage(
                            groupId,
                            status,
                            member,
                            binding.groupMemberProhibitRed
                        )
                    }
                }
                // The remove button is matched by id in onClick, which returns result code 3 with
                // this member's id.
                binding.deleteGroupBtn.setOnClickListener(this)
                // Asks the view model for this member's invitation record in the group, with type
                // "1".
                viewModel.queryInvitationRecord(groupId, "1", mId!!)
            }
        }
    }

    /**
     * Shows the receive-option switch for mId, sets it from the presenter's current value
     * (unchecked on error), then writes each later change back to the presenter for the same
     * single-id list.
     */
    private fun updateMessageOptionView() {
        binding.msgRevOpt.visibility = View.VISIBLE
        val ids: MutableList<String?> = ArrayList()
        ids.add(mId)
        presenter.getC2CReceiveMessageOpt(ids, object : IUIKitCallback<Boolean?> {
            override fun onSuccess(data: Boolean?) {
                binding.msgRevOpt.isChecked = data!!
            }

            override fun onError(module: String?, errCode: Int, errMsg: String) {
                binding.msgRevOpt.isChecked = false
            }
        })
        binding.msgRevOpt.setCheckListener { buttonView, ischecked ->
            presenter.setC2CReceiveMessageOpt(
                ids,
                ischecked
            )
        }
    }

    /**
     * Refills the page from fresh contact data, then refreshes the labels that initData set
     * earlier.
     */
    override fun onDataSourceChanged(bean: ContactItemBean) {
        setViewContentFromItemBean(bean)
        if (bean.isFriend && !isGroup) {
            updateMessageOptionView()
        }
        binding.friendNickName.text = if (TextUtils.isEmpty(mNickname)) {
            mId
        } else {
            mNickname
        }
        // An empty URL keeps the image already loaded by setViewContentFromItemBean; otherwise the
        // icon is reloaded with the profile face radius.
        if (!TextUtils.isEmpty(bean.avatarUrl)) {
            val radius = resources.getDimensionPixelSize(R.dimen.contact_profile_face_radius)
            mUserUrl = bean.avatarUrl;
            GlideEngine.loadUserIcon(binding.friendIcon, mUserUrl, radius)
        }
        binding.friendAccount.text = mId
    }

    /**
     * Accepts the friend request, with 1 passed as the presenter's second argument. On success it
     * returns RESULT_OK and closes; on error it only shows the code and message.
     */
    private fun accept() {
        presenter.acceptFriendApplication(
            friendApplicationBean,
            1,
            object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    binding.btnChat.setText(R.string.accepted)
                    this@FriendProfileActivity.setResult(RESULT_OK)
                    finish()
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                    ToastUtils.show("accept Error code = $errCode, desc = $errMsg")
                }
            })
    }

    /**
     * Refuses the friend request; success returns RESULT_OK and closes, failure shows the error
     * and keeps the page open.
     */
    private fun refuse() {
        presenter.refuseFriendApplication(
            friendApplicationBean,
            object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    binding.btnDelete.setText(R.string.refused)
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                    ToastUtils.show("refuse Error code = $errCode, desc = $errMsg")
                }
            })
    }

    /**
     * Accepts the group join request through the presenter and closes on success; failures show
     * the SDK message.
     */
    private fun acceptJoinGroupApply(contactGroupApplyInfo: ContactGroupApplyInfo) {
        presenter.acceptJoinGroupApply(
            contactGroupApplyInfo,
            object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    finish()
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                    ToastUtils.show(errMsg)
                }
            })
    }

    /**
     * Refuses the group join request with no reason text; it closes on success and shows the
     * message on failure.
     */
    private fun refuseJoinGroupApply(contactGroupApplyInfo: ContactGroupApplyInfo) {
        presenter.refuseJoinGroupApply(
            contactGroupApplyInfo,
            "",
            object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    finish()
                }

                override fun onError(module: String, errCode: Int, errMsg: String) {
                    ToastUtils.show(errMsg)
                }
            })
    }

    /**
     * Asks for confirmation first. Confirming deletes only mId, with
     * FriendProfileActivityDeleteConfirmClosure1x1 holding this activity as the callback;
     * cancelling does nothing.
     */
    private fun delete() {
        DialogUtil.showCommonDialog(
            this, "", "确定删除好友关系吗？",
            dialogOnClick = object : DialogUtil.DialogOnClick {
                override fun confirm() {
                    val idList = mutableListOf<String?>()
                    idList.add(mId)
                    presenter.deleteFriend(idList, FriendProfileActivityDeleteConfirmClosure1x1(this@FriendProfileActivity))
                }

                override fun cancel() {
                }
            })
    }

    /**
     * Chat title priority is remark, then nickname, then id; e.g. an empty remark and nickname
     * "Kim" give "Kim". The page closes even when no chat is started.
     */
    private fun chat() {
        if (mListener != null || mContactInfo != null) {
            val chatInfo: ContactItemBean = mContactInfo!!
            var chatName = chatInfo.id
            if (!TextUtils.isEmpty(chatInfo.remark)) {
                chatName = chatInfo.remark
            } else if (!TextUtils.isEmpty(chatInfo.nickName)) {
                chatName = chatInfo.nickName
            }
            ContactUtils.startChatActivity(
                chatInfo.id, 1, chatName, ""
            )
        }
        finish()
    }

    /**
     * Views are matched by identity, except the remove button, which is matched by id.
     */
    override fun onClick(v: View) {
        when {
            v == binding.btnChat -> {
                chat()
            }

            v == binding.btnDelete -> {
                delete()
            }

            // Starts a video call to mId through TUICore's calling service; the voice branch below
            // differs only in type "audio".
            v == binding.btnVideo -> {
                val param2 = HashMap<String, Any?>()
                param2["userIDs"] = arrayOf(mId)
                param2["type"] = "video"
                TUICore.callService("TUICallingService", "call", param2)
            }

            v == binding.btnVoice -> {
                val param3 = HashMap<String, Any?>()
                param3["userIDs"] = arrayOf(mId)
                param3["type"] = "audio"
                TUICore.callService("TUICallingService", "call", param3)
            }

            // From a group search, mId is a group id. joinType 1 (also the default) adds the
            // logged-in user at once, with the invitation type defaulting to "1". Any other
            // joinType first asks for a reason in a dialog, then sends a group application.
            // Otherwise a friend request is sent with the typed reason and remark, behind a
            // loading dialog that either callback dismisses.
            v == binding.addFriendSendBtn -> {
                val reason = binding.addWordingEdit.text.toString()
                val remark = binding.friendRemarkLv.getContent()
                if (intent.getBooleanExtra("isFromGroupSearch", false)) {
                    val type =
                        if (TextUtils.isEmpty(intent.getStringExtra("invitationType"))) {
                            "1"
                        } else {
                            intent.getStringExtra("invitationType")
                        }
                    if (intent.getIntExtra("joinType", 1) == 1) {
                        viewModel.addMember(
                            mId!!,
                            arrayListOf(V2TIMManager.getInstance().loginUser),
                            type ?: "1"
                        )
                    } else {
                        InviteReasonDialog(this, object : InviteReasonDialog.OnClickBottomListener {
                            override fun onPositiveClick(reason: String) {
                                viewModel.applyGroup(
                                    mId!!,
                                    intent.getStringExtra("group_name") ?: "",
                                    intent.getStringExtra("invitationType") ?: "1",
                                    reason,
                                    arrayListOf(V2TIMManager.getInstance().loginUser)
                                )
                            }

                            override fun onNegativeClick() {

                            }

                        }).show()
                    }


                } else {
                    mLoadDialog.showDialog(this, false)
                    presenter.addFriend(
                        mId,
                        reason,
                        "",
                        remark,
                        object : IUIKitCallback<Pair<Int, String>> {
                            override fun onSuccess(data: Pair<Int, String>) {
                                mLoadDialog.dismissDialog()
                                ToastUtils.show(data.second)
                                finish()
                            }

                            override fun onError(module: String, errCode: Int, errMsg: String) {
                                mLoadDialog.dismissDialog()
                                ToastUtils.show(R.string.contact_add_failed)
                            }
                        })
                }
            }

            // Edits the remark in a popup; confirming shows the new text at once and sends it,
            // with null becoming "".
            v == binding.friendRemarkLv -> {
                val popupInputCard = PopupInputCard(this)
                popupInputCard.setContent(binding.friendRemarkLv.getContent())
                popupInputCard.setTitle(resources.getString(R.string.contact_friend_remark))
                popupInputCard.setOnPositive { content ->
                    binding.friendRemarkLv.setContent(content)
                    modifyRemark(if (content.isNullOrEmpty()) "" else content)
                }
                popupInputCard.show(binding.friendRemarkLv, Gravity.BOTTOM)
            }

            // Opens the remark editor with type 4 for friends and 5 otherwise, seeded with the
            // current remark or, when that is empty, the nickname. Its answer arrives in
            // onActivityResult under request code 17.
            v == binding.remark -> {
                val intent = Intent(
                    this, GroupInfoChangeActivity::class.java
                )
                intent.putExtra("type", if (isFriend) 4 else 5)
                intent.putExtra(
                    "info", if (TextUtils.isEmpty(
                            binding.remark.content
                        )
                    ) {
                        binding.friendNickName.text.toString()
                    } else {
                        binding.remark.content
                    }
                )
                startActivityForResult(intent, 17)
            }

            // Starts the person-info screen by class name, passing mId as "chatId"; the report
            // branch below does the same for ReportActivity.
            v == binding.llPersonInfo -> {
                val intent1 = Intent()
                intent1.putExtra("chatId", mId)
                intent1.setComponent(
                    ComponentName(
                        this,
                        "com.lorrevel.module_message.ui.activity.chat.ChatPersonInfoActivity"
                    )
                )
                startActivity(intent1)
            }

            v == binding.tvReport -> {

                val intent1 = Intent()
                intent1.putExtra("chatId", mId)
                intent1.setComponent(
                    ComponentName(
                        this,
                        "com.lorrevel.module_message.ui.activity.ReportActivity"
                    )
                )
                startActivity(intent1)
            }

            // Hands the removal back to the caller: result code 3 with a one-element "list"
            // holding mId.
            v.id == R.id.delete_group_btn -> {
                val intent = Intent()
                val list: MutableList<String?> = ArrayList()
                list.add(mId)
                intent.putStringArrayListExtra("list", list as ArrayList<String>)
                setResult(3, intent)
                finish()
            }

            // Result code 17 here is the caller's signal for a group join decision and is separate
            // from the remark request code 17.
            v == binding.groupApplyAccept -> {
                val it = Intent()
                it.putExtra("isAccept", true)
                setResult(17, it)
                finish()
            }

            v == binding.groupApplyRefuse -> {
                val it = Intent()
                it.putExtra("isAccept", false)
                setResult(17, it)
                finish()
            }
        }
    }

    /**
     * Only a successful remark edit (request 17) is handled; the returned "remark" is shown and
     * then saved, with null becoming "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 17) {
                val value = data!!.getStringExtra("remark")
                binding.remark.content = value
                modifyRemark(if (TextUtils.isEmpty(value)) "" else value)
            }
        }
    }

    /**
     * On success, keeps the cached contact's remark in step and raises TUICore's
     * friend-remark-changed event with friendId and friendRemark; errors are ignored.
     */
    private fun modifyRemark(txt: String?) {
        presenter.modifyRemark(mId, txt, object : IUIKitCallback<String> {
            override fun onSuccess(data: String) {
                if (mContactInfo != null) {
                    mContactInfo!!.remark = txt
                }
                val param = HashMap<String, Any?>()
                param["friendId"] = mId
                param["friendRemark"] = txt
                TUICore.notifyEvent(
                    "eventFriendInfoChanged",
                    "eventFriendRemarkChanged",
                    param
                )
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
            }
        })
    }


}
