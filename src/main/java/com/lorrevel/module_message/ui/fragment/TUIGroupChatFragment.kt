/*
 * Runs a group chat screen on top of a shared base chat fragment. When the view is set up it loads
 * the group's owners and managers, members' display names, the pending join-application count and
 * a group status check. initView reads a serialized GroupInfo from the arguments, wires the
 * presenter and chat view, then starts these loads, which finish independently and in any order.
 * groupPresenter must already be set through setPresenter, since initView dereferences it with !!.
 * A "refresh_group_manager" bus event reruns the owner/manager load, and onDestroyView unregisters
 * that observer and clears the shared name map.
 */
package com.lorrevel.module_message.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.module_message.viewmodel.MessageViewModel
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ThreadHelper
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.RedPacketTipMessageHolder
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupManagerPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements Observer<Any> so the fragment itself can be registered on the bus; the emitted value
 * is never read.
 */
class TUIGroupChatFragment : TUIBaseChatFragment(), Observer<Any> {
    /**
     * Stays null until initView finds "chatInfo"; getGroupInfo and getAllMember use it with !!, so
     * they must only run after that.
     */
    internal var groupInfo: GroupInfo? = null
    var groupPresenter: GroupChatPresenter? = null
    internal var isCanManagerGroup = false
    internal var isShowProtectToast = false
    override lateinit var viewModel: MessageViewModel
    /**
     * Starts at 200 and is replaced by the loaded group's role on each successful getGroupInfo.
     */
    internal var selfRole = 200
    private val groupManagerPresenter: GroupManagerPresenter by lazy(TUIGroupChatFragmentGroupManagerPresenterClosure2)

    override fun getChatInfo(): ChatInfo? {
        return groupInfo
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // "0" shows nothing, "1" and "2" pick their own message, and any other value falls
            // back to the network-error text.
            if (it != "0") {
                val content = when (it) {
                    "1" -> "群主或者管理员已解散该群"
                    "2" -> "该群涉嫌违规，已被封禁!"
                    else -> "网络异常"
                }
                DialogUtil.showCommonDialog(requireContext(), null, content, "返回将自动删除该回话记录",
                    null, null, true, TUIGroupChatFragmentObserveViewModelClosure1x1(this))
            }
        }
    }

    /**
     * Any bus value triggers a full reload with no completion callback.
     */
    override fun onChanged(t: Any?) {
        getGroupInfo(null)
    }

    override fun initView() {
        viewModel = MessageViewModel()
        // Without arguments or a "chatInfo" entry this returns before super.initView, so nothing
        // is wired or loaded.
        arguments?.apply {
            groupInfo = getSerializable("chatInfo") as GroupInfo?
            if (groupInfo == null) {
                return
            }
            super.initView()
            // observeForever is not bound to the lifecycle, so the matching removeObserver in
            // onDestroyView is what stops reloads after the view is gone.
            LiveDataBus.get().with("refresh_group_manager").observeForever(this@TUIGroupChatFragment)
            chatView?.setPresenter(groupPresenter)
            groupPresenter!!.setGroupInfo(groupInfo)
            chatView?.setChatInfo(groupInfo)
            getGroupApply()
            chatView?.messageLayout?.setOnItemClickListener(TUIGroupChatFragmentInitViewClosure(this@TUIGroupChatFragment))
            getGroupInfo(null)
            getAllMember()
            viewModel.getGroupInfo(groupInfo!!.id)
        }
    }

    /**
     * For owner "a" and members a(400), b(300), c(200), the list is [a, a, b]: the owner is added
     * first and again as a 400 member, and "[a, a, b]" is posted to the bus. The same list is then
     * stored in the companion field, the presenter and the chat info.
     */
    fun getGroupInfo(callback: Callback?) {
        groupManagerPresenter.loadGroupInfo(groupInfo!!.id,
            object : IUIKitCallback<com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo> {
            override fun onSuccess(data: com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo?) {
                if (data == null) {
                    return
                }
                // owner first, then every admin (300) and owner (400) member
                val list: ArrayList<String> = arrayListOf()
                list.add(data.owner)
                for (returnData in data.memberDetails) {
                    if (returnData.memberType == 400 || returnData.memberType == 300) {
                        list.add(returnData.account)
                    }
                }
                if (data.isAllMuted) {
                    chatView?.mMuteLayout?.visibility = View.VISIBLE
                } else {
                    chatView?.mMuteLayout?.visibility = View.GONE
                }
                LiveDataBus.get().with("refresh_group_manager_ids").value = list.toString()
                selfRole = data.role
                groupOwner = data.owner
                groupPresenter?.owner = data.owner
                isCanManagerGroup = data.isCanManagerGroup == true
                groupManagerAndOwners = list
                groupPresenter?.targetGroupMemberList = list
                chatView?.chatInfo?.targetGroupMemberList = list
                // True only when group protection is on and this user cannot manage the group.
                isShowProtectToast =
                    if (data.isOpenGroupProtect) {
                        !data.isCanManagerGroup
                    } else {
                        false
                    }
                // The callback runs only after a non-null successful load, never on error.
                callback?.callback()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // Only error 10007 is handled, and any other error is silently ignored. The
                // isAdded check avoids requireContext throwing once the fragment is detached.
                if (errCode == 10007) {
                    if (!isAdded) {
                        return
                    }
                    DialogUtil.showCommonDialog(
                        requireContext(), null, "不在此群，无法操作！", null,
                        null, null, true, object : DialogUtil.DialogOnClick {
                            override fun confirm() {
                                activity?.finish()
                            }

                            override fun cancel() = Unit
                        }
                    )
                }
            }
        })
    }

    private fun getAllMember() {
        // The map is static and shared, so it is emptied first to keep names from a previously
        // opened group from lingering.
        RedPacketTipMessageHolder.memberNameMap.clear()
        ThreadHelper.INST.execute {
            GroupInfoProvider.loadAllMembers(groupInfo!!.id, object : IUIKitCallback<List<GroupMemberInfo>> {
                override fun onSuccess(data: List<GroupMemberInfo>?) {
                    if (data != null) {
                        for (groupMemberInfo in data) {
                            // A friend remark wins over the group name card; members with neither
                            // get no entry at all.
                            if (!TextUtils.isEmpty(groupMemberInfo.friendRemark)) {
                                RedPacketTipMessageHolder.memberNameMap[groupMemberInfo.account] =
                                    groupMemberInfo.friendRemark
                            } else if (!TextUtils.isEmpty(groupMemberInfo.nameCard)) {
                                RedPacketTipMessageHolder.memberNameMap[groupMemberInfo.account] =
                                    groupMemberInfo.nameCard
                            }
                        }
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {

                }

            })
        }
    }

    fun getGroupApply() {
        // The result is added to the current mGroupApplyCount rather than replacing it, and a null
        // count stays null. The layout is refreshed on the main thread after success or an
        // exception, but not when response.data is null.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val paramMap = mutableMapOf<String, Any>()
                paramMap["auditStatus"] = 0

                val response = ServiceCreators.getService().applyGroupCount(
                    encodeData(JSONObject(paramMap))
                )
                response.data?.let {
                    chatView?.mGroupApplyCount = chatView?.mGroupApplyCount?.plus(it)
                    withContext(Dispatchers.Main) {
                        chatView?.setGroupApplyLayout()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    chatView?.setGroupApplyLayout()
                }
            }
        }
    }

    fun setPresenter(presenter: GroupChatPresenter?) {
        // Qualified super call so the base fragment also keeps the presenter, while groupPresenter
        // holds the typed reference this class uses.
        super<TUIBaseChatFragment>.setPresenter(presenter)
        groupPresenter = presenter
    }

    override fun onDestroyView() {
        // The name map and bus observer are released before the base teardown runs.
        RedPacketTipMessageHolder.memberNameMap.clear()
        LiveDataBus.get().with("refresh_group_manager").removeObserver(this)
        super.onDestroyView()
    }

    interface Callback {
        fun callback()
    }

    companion object {
        internal val TAG: String = TUIGroupChatFragment::class.java.simpleName
        /**
         * These companion values are shared by every instance and hold whatever group finished
         * loading last.
         */
        var groupOwner: String = ""
        var groupManagerAndOwners: ArrayList<String> = arrayListOf()
    }
}
