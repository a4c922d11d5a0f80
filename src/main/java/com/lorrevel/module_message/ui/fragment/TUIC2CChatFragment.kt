/*
 * Shows a one-to-one chat screen built from a ChatInfo passed in the fragment arguments, wiring it
 * into the base chat view and a C2CChatPresenter supplied through setPresenter. Setup in initView
 * reads static flags on InputView to decide which screen the title-bar action opens, whether the
 * input area shows and whether a friendship check runs. Typed replies can be routed to the view
 * model's robotReply, and a FriendProfilePresenter result can lock the input when the peer is not
 * a friend. The registered friend-state event re-runs that check until the view is destroyed.
 */
package com.lorrevel.module_message.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.module_message.viewmodel.MessageViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter

/**
 * C2C 聊天界面
 */
class TUIC2CChatFragment : TUIBaseChatFragment(), ITUINotification{

    var chatPresenter: C2CChatPresenter? = null
    override lateinit var viewModel: MessageViewModel
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the overriding
     * getChatInfo method below.
     */
    @get:JvmName("chatInfoValue") var chatInfo: ChatInfo? = null
        private set
    override fun getChatInfo(): ChatInfo? = chatInfo
    private lateinit var friendPresenter: FriendProfilePresenter

    companion object {
        private val TAG: String = TUIC2CChatFragment::class.java.simpleName
    }


    override fun isObserveLoading(): Boolean {
        return false
    }

    override fun initView() {
        val bundle = arguments
        if (bundle != null) {
            // Without arguments or a ChatInfo the method returns before viewModel is assigned and
            // before the base setup runs.
            chatInfo = bundle.getSerializable("chatInfo") as ChatInfo?
            if (chatInfo == null) return
        } else return
        viewModel = MessageViewModel()
        super.initView()
        TUICore.registerEvent("eventFriendStateChanged", "eventSubKeyFriendDelete", this)
        // IS_C2C_FRIEND is read at click time, so after showNotFriendDialog clears it a click
        // opens the friend profile instead of the chat detail screen.
        titleBar.setOnRightClickListener {
            if (chatInfo == null) {
                return@setOnRightClickListener
            }
            if (InputView.IS_C2C_FRIEND) {
                if (!InputView.isCustomerService) {
                    val bundle = Bundle()
                    bundle.putString("chatId", chatInfo!!.id)
                    bundle.putString("faceUrl", chatInfo!!.faceUrl)
                    bundle.putString("chatName", chatInfo!!.chatName)
                    TUICore.startActivity("C2CChatDetailActivity", bundle)
                }
            } else {
                val bundle2 = Bundle()
                bundle2.putString("chatId", chatInfo!!.id)
                TUICore.startActivity("FriendProfileActivity", bundle2)
            }
        }
        // The right icon is hidden in all three special modes, while the input layout stays
        // visible only for customer service.
        if (InputView.isPaySys || InputView.isGroupNotice || InputView.isCustomerService) {
            titleBar.rightIcon.visibility = View.INVISIBLE
            chatView?.let {
                it.inputLayout?.visibility = if (InputView.isCustomerService) View.VISIBLE else View.GONE
            }
        }
        chatView?.setPresenter(chatPresenter)
        chatPresenter?.setChatInfo(chatInfo)
        chatView?.setChatInfo(chatInfo)
        if (TUIConstants.CUSTOM_SERVER_INFO == chatInfo!!.id) {
            // session_hint defaults to true and is cleared right after the call, so this
            // robotReply fires only on the first open of that chat until the preference is reset.
            if (Prefs.getBoolean("session_hint", true)) {
                viewModel.robotReply("0", "3")
                Prefs.putBoolean("session_hint", false)
            }
        }

        chatView?.let {
            it.inputLayout?.setmCustomReplyHandler { string ->
                if (!TextUtils.isEmpty(string)){
                    // A reply equal to any of the strings "1" to "14" is sent with "2" as second
                    // argument; any other non-empty text uses "1", so "15" goes with "1".
                    when(string){
                        "1","2","3","4","5","6","7","8","9","10","11","12","13","14"-> viewModel.robotReply(string,"2")
                        else->viewModel.robotReply(string,"1")
                    }
                }

            }
        }
        chatPresenter?.clearMessage()
        val uid = V2TIMManager.getInstance().loginUser
        if (!InputView.isPaySys && !InputView.isCustomerService && !InputView.isGroupNotice) {
            // uid is the logged-in account, not the peer; the friendship lookup is skipped when
            // that account is one of the special ids.
            if (uid != TUIConstants.PAY_INFO &&
                uid != TUIConstants.SYSTEM_INFO &&
                uid != TUIConstants.CUSTOM_SERVER_INFO) {
                friendPresenter = FriendProfilePresenter()
                friendPresenter.setFriendProfileLayout { contactItemBean ->
                    if (contactItemBean != null) {
                        if (!contactItemBean.isFriend) {
                            showNotFriendDialog()
                        }
                    }
                }
                friendPresenter.getUsersInfo(chatInfo!!.id, ContactItemBean())
            }
        }
    }





    fun setPresenter(chatPresenter: C2CChatPresenter) {
        super.setPresenter(chatPresenter)
        this.chatPresenter = chatPresenter
    }

    override fun onNotifyEvent(key: String, subKey: String, param: Map<String, Any>) {
        // friendPresenter is only created on the branch in initView, so this guard avoids touching
        // an uninitialized lateinit property.
        if (::friendPresenter.isInitialized) {
            friendPresenter.getUsersInfo(chatInfo!!.id, ContactItemBean())
        }
    }

    /**
     * Changes the shared IS_C2C_FRIEND flag and disables the text, audio, emoji and more inputs in
     * place rather than opening a dialog.
     */
    private fun showNotFriendDialog() {
        InputView.IS_C2C_FRIEND = false
        chatView?.inputLayout?.inputText?.hint ="对方不在您的好友列表中..."
        chatView?.inputLayout?.inputText?.isEnabled = false
        chatView?.inputLayout?.mAudioInputSwitchButton?.isEnabled = false
        chatView?.inputLayout?.mEmojiInputButton?.isEnabled = false
        chatView?.inputLayout?.mMoreInputButton?.isEnabled = false


    }

    override fun onDestroyView() {
        // Pairs with the registration in initView so events stop reaching this fragment once its
        // view is gone.
        TUICore.unRegisterEvent("eventFriendStateChanged", "eventSubKeyFriendDelete", this)
        super.onDestroyView()
    }
}
