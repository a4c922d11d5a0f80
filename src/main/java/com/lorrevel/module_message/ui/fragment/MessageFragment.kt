/*
 * Shows the message tab: a conversation list, a scrolling notice bar, a search entry and a
 * top-right popup menu for adding friends, starting a group chat, scanning a code or switching
 * account. initView styles the chat UI, builds a ConversationPresenter and attaches it to the
 * conversation layout, then wires the click and option listeners. Conversations are removed along
 * three paths: the presenter's delete callback passes the id through the view model and back via
 * liveData, the "delete_group_session" bus hands over a group id, and a group chat returning
 * RESULT_OK removes the conversation that was opened.
 */
package com.lorrevel.module_message.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.lorrevel.common_base.base.BaseFragment
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.dialog.AccountCancellationDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.FragmentMessageBinding
import com.lorrevel.module_message.utils.TUIUtils
import com.lorrevel.module_message.viewmodel.MessageViewModel
import com.lorrevel.module_message.widget.MessagePopupWindow
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

/**
 * Also serves as the click listener for the toolbar and header views, and as the forever-observer
 * of the "delete_group_session" bus, so it must unregister itself in onDestroy.
 */
@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment<MessageViewModel>(),
    View.OnClickListener, Observer<Any?> {

    /**
     * Set only in startChatActivity and read in onActivityResult, which checks isInitialized
     * because no chat may have been opened yet.
     */
    private lateinit var mCurrentConversationInfo: ConversationInfo

    /**
     * Created in initView; stays null before that, so every use goes through a safe call.
     */
    private var presenter: ConversationPresenter? = null

    private lateinit var binding: FragmentMessageBinding

    private var messagePopupWindow: MessagePopupWindow? = null

    @Inject
    override lateinit var viewModel: MessageViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The notice is loaded in initView and again each time the fragment becomes visible after
     * being hidden, so its text stays current when the user switches back to this tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            viewModel.msgHomePage(binding.llNotice, binding.tvNotice)
        }
    }


    /**
     * 清空消息
     */
    fun deleteAllChat() {
        // Nothing happens if the list has no adapter yet. Otherwise each conversation in the
        // adapter's data source is deleted, then the list is hidden and the empty view is shown.
        binding.conversationLayout.conversationList.adapter?.let { baseAdapter ->
            baseAdapter.mDataSource.forEach {
                binding.conversationLayout.deleteConversation(it)
            }
            binding.conversationLayout.visibility = View.GONE
            binding.llMessageEmpty.visibility = View.VISIBLE
        }

    }


    /**
     * Completes the delete callback set in initView: that callback stores the id in deleteGroupId
     * and calls getGroupInfo. Any later liveData value other than "2" deletes that stored
     * conversation, provided an id was recorded.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            if (it != "2") {
                if (!TextUtils.isEmpty(deleteGroupId)) {
                    presenter?.deleteConversation(deleteGroupId, true)
                }
            }
        }
        binding.tvNotice.isSelected = true
    }

    /**
     * Receives group ids posted on the "delete_group_session" bus; the value is cast to String?
     * and a null value is ignored.
     */
    override fun onChanged(it: Any?) {
        val groupId = it as String?
        if (groupId != null) {
            presenter?.deleteConversation(groupId, true)
        }
    }

    override fun initView() {
        // observeForever is not tied to a lifecycle, so onDestroy must call removeObserver with
        // this same instance.
        LiveDataBus.get().with("delete_group_session").observeForever(this)
        binding.apply {
            setToolbar(
                toolbar,
                tvTitle,
                getString(R.string.message)
            )
        }
        // Chat text and name styling is set on the MessageProperties instance here, before the
        // conversation layout is initialised.
        val messageProperties: MessageProperties = MessageProperties.getInstance()
        messageProperties.avatarRadius = AppUtil.dp2px(100F)
        messageProperties.nameFontColor = Color.parseColor("#A0A0A0")
        messageProperties.nameFontSize = 11
        messageProperties.isLeftNameVisibility = View.VISIBLE
        messageProperties.chatContextFontSize = 16
        messageProperties.leftChatContentFontColor = Color.parseColor("#161616")
        messageProperties.rightChatContentFontColor = Color.WHITE
        binding.apply {
            ivRight.setImageResource(R.drawable.icon_add_b)
            ivRight.setOnClickListener(this@MessageFragment)
            llSearch.setOnClickListener(this@MessageFragment)
            llNotice.setOnClickListener(this@MessageFragment)
        }

        presenter = ConversationPresenter()
        presenter?.apply {
            // Deletion is not done directly: the conversation id is kept, and
            // viewModel.getGroupInfo is asked first; observeViewModel decides whether to delete.
            mDelete = { conversationId, isGroup ->
                deleteGroupId = conversationId
                viewModel.getGroupInfo(deleteGroupId)
            }
        }
        viewModel.msgHomePage(binding.llNotice, binding.tvNotice)
        presenter?.setConversationListener()
        // The presenter gets its listener and delete callback before it is attached, and it is
        // attached before initDefault runs.
        binding.conversationLayout.setPresenter(presenter)
        binding.conversationLayout.initDefault()

        //点击条目事件
        binding.conversationLayout.conversationList.setOnItemClickListener { view, position, conversationInfo ->
            startChatActivity(conversationInfo)
        }

        // Handles the swipe options on each row: pin to top, delete the conversation, or clear its
        // messages while keeping the conversation.
        binding.conversationLayout.conversationList.setOnOptionClickListener(object : ConversationListLayout.OnOptionClickListener {
            override fun top(position: Int, conversationInfo: ConversationInfo) {
                binding.conversationLayout.setConversationTop(conversationInfo, ConversationTopCallback())
            }

            override fun delChat(position: Int, conversationInfo: ConversationInfo) {
                binding.conversationLayout.deleteConversation(conversationInfo)
                binding.conversationLayout.conversationList.adapter?.let { baseAdapter ->
                    if (baseAdapter.itemCount == 2) {
                        binding.conversationLayout.visibility = View.GONE
                        binding.llMessageEmpty.visibility = View.VISIBLE
                    }
                }
            }

            override fun clearMessage(position: Int, conversationInfo: ConversationInfo) {
                binding.conversationLayout.clearConversationMessage(conversationInfo)
            }
        })
    }

    /**
     * An empty value means no delete is pending. It is overwritten by each new delete request and
     * is not cleared after use.
     */
    private var deleteGroupId: String = ""

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_right -> {
                // The window is dimmed to half alpha while the popup shows; the dismiss listener
                // below restores full alpha.
                changeBackground(0.5f)
                // Types from the popup: 0 opens friend search, 1 starts a group chat, 2 scans a
                // code after the camera permission is granted, and 3 opens account switching.
                messagePopupWindow = MessagePopupWindow(activity, object : MessagePopupWindow.ItemClick {
                    override fun onClick(type: Int) {
                        messagePopupWindow?.dismiss()
                        when (type) {
                            0 -> {
                                PageJumpUtil.startActivity("/module_message/search_friend")
                            }
                            1 -> {
                                val bundle = Bundle()
                                bundle.putInt("type", 1)//发起群聊
                                TUIUtils.startActivity("StartGroupChatActivity", bundle)
                            }
                            2 -> {
                                XXPermissions.with(activity)
                                    .permission(Permission.CAMERA)
                                    .request { permissions, all ->
                                        if (all) {
                                            val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.ALL_SCAN_TYPE).create()
                                            // The scan accepts every code type and is started on
                                            // the host activity with request code 18, which this
                                            // fragment's onActivityResult does not handle.
                                            ScanUtil.startScan(activity, 18, options)
                                        }else{
                                            // Shown when the camera permission is not fully
                                            // granted; no scan is started.
                                            ToastUtils.show("\u8bf7\u5148\u6388\u6743\u76f8\u673a\u6743\u9650")
                                        }
                                    }

                            }
                            3 -> {
                                PageJumpUtil.startActivity("/module_mine/change_account")
                            }
                        }
                    }
                })
                messagePopupWindow?.setOnDismissListener {
                    changeBackground(1f)
                }
                // Anchored below the add icon and shifted 98dp left and 18dp down, so the menu
                // sits under the icon.
                messagePopupWindow?.showAsDropDown(v, -AppUtil.dp2px(98F), AppUtil.dp2px(18F))

            }
            R.id.ll_search -> {
                val bundle = Bundle()
                TUICore.startActivity("SearchMainActivity", bundle)

            }
            R.id.ll_notice -> {
                AccountCancellationDialog(
                    requireContext(),
                    content = binding.tvNotice.text.toString(),
                    isSingle = true
                ).show()
            }
        }

    }


    override fun lazyLoad() {

    }

    /**
     * Changes the alpha of the whole activity window: 0.5f while the popup is open and 1f after it
     * closes. FLAG_DIM_BEHIND is added on every call.
     */
    private fun changeBackground(alpha: Float) {
        val activity: Activity? = activity
        activity?.let {
            val window: Window = it.window
            val lp: WindowManager.LayoutParams = window.getAttributes()
            lp.alpha = alpha
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setAttributes(lp)
        }
    }

    /**
     * Builds the chat arguments: chatType is 2 for a group and 1 for a one-to-one chat, and draft
     * fields are added only if a draft exists. Group chats also get the icon, group type and
     * @-mention list.
     */
    private fun startChatActivity(conversationInfo: ConversationInfo?) {
        if (conversationInfo == null) {
            return
        }
        mCurrentConversationInfo = conversationInfo
        val bundle = Bundle()
        bundle.putInt("chatType", if (conversationInfo.isGroup()) 2 else 1)
        bundle.putString("chatId", conversationInfo.getId())
        bundle.putString("chatName", conversationInfo.getTitle())
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText())
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime())
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop())
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath())
            bundle.putString("groupType", conversationInfo.getGroupType())
            bundle.putSerializable("atInfoList", conversationInfo.getGroupAtInfoList() as Serializable)
        }
        if (conversationInfo.isGroup()) {
            // Only group chats are opened for a result, with code 17, so onActivityResult can
            // remove the conversation when the group screen ends with RESULT_OK.
            TUICore.startActivity(this, "GroupChatActivity", bundle, 17)
        } else {
            // A one-to-one chat gets its face URL from the underlying conversation and is started
            // without a request code, so its result never reaches this fragment.
            bundle.putString("faceUrl", conversationInfo.conversation.faceUrl)
            TUICore.startActivity("C2CChatActivity", bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks are needed. The code must be 17 from the group chat, the result must be
        // RESULT_OK, and a conversation must have been opened, because reading an unset lateinit
        // field would throw.
        if (resultCode == Activity.RESULT_OK && requestCode == 17 && ::mCurrentConversationInfo.isInitialized) {
            binding.conversationLayout.deleteConversation(mCurrentConversationInfo)

        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, because the forever-observer would otherwise keep this
        // fragment referenced after it is destroyed.
        LiveDataBus.get().with("delete_group_session").removeObserver(this)
        super.onDestroy()
    }
}
