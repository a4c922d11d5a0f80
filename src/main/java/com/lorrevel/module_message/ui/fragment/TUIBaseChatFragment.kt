/*
 * Hosts a chat screen built on the TUIKit ChatView and adds handling for transfers, red packets,
 * business cards, locations, forwarding, group invitations and @-member selection. initView wires
 * the view's listeners. Message taps go through the click* methods, which call
 * ServiceCreators.service on IO coroutines, using encodeData or unEncodeData to build the body,
 * then update the message's localCustomData JSON "status" and refresh its row. Forwarding and
 * member selection start other activities and finish in onActivityResult, which reads fields
 * stored before the launch. Subclasses supply the conversation through getChatInfo and the
 * presenter through setPresenter.
 */
package com.lorrevel.module_message.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrevel.common_base.base.BaseFragment
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.TransferDetail
import com.lorrevel.common_base.dialog.AccountCancellationDialog
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AESEncrypt
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageCommonDetailActivity
import com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity
import com.lorrevel.module_message.ui.activity.redpacket.TransferAccountDetailActivity
import com.lorrevel.module_message.viewmodel.MessageViewModel
import com.lorrevel.module_message.widget.dialog.RedDialog
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.TitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.BusinessCardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupSysMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Base chat fragment whose shared state is the ChatView, the presenter and the messages waiting to
 * be forwarded.
 */
open class TUIBaseChatFragment : BaseFragment<MessageViewModel>() {

    /**
     * Root view inflated in onCreateView; initView reads it, so initView must run after
     * onCreateView.
     */
    protected lateinit var baseView: View
    protected lateinit var titleBar: TitleBarLayout
    var chatView: ChatView? = null
    /**
     * Null until setPresenter is called; the lifecycle and forwarding code skips the presenter
     * while it is null.
     */
    @JvmField protected var presenter: ChatPresenter? = null

    /**
     * Messages picked for forwarding, kept from the moment TUIForwardSelectActivity is launched
     * until its result arrives in onActivityResult.
     */
    private var mForwardSelectMsgInfos: List<TUIMessageBean>? = null

    /**
     * Forward mode that goes with mForwardSelectMsgInfos and is passed back to
     * presenter.forwardMessage.
     */
    private var mForwardMode = 0
    /**
     * Holds the last red-packet dialog created in showRedDialog.
     */
    internal var mRedDialog: RedDialog?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseView = inflater.inflate(R.layout.chat_fragment, container, false)
        return baseView
    }
    override fun initView() {
        // These InputView flags are static, so they apply to every chat input, not only this
        // fragment's.
        InputView.IS_C2C_FRIEND = true

        // The red-packet and transfer entries are hidden first, then shown only if the request
        // below returns data == 1. A failed request leaves them hidden.
        InputView.isShowC2cRed = false
        InputView.isShowC2cTransferAccount = false
        InputView.isShowGroupRed = false

        val applicationScope = CoroutineScope(Dispatchers.IO)
        // Any exception is swallowed, so a network failure leaves the three flags false.
        applicationScope.launch {
            try {
                val body = unEncodeData()
                val response = ServiceCreators.service.androidDeviceMark(body)
                response.data?.let {
                    InputView.isShowC2cRed = (it == 1)
                    InputView.isShowC2cTransferAccount = (it == 1)
                    InputView.isShowGroupRed = (it == 1)
                }
            } catch (e: Exception) {
            }
        }

        chatView = baseView.findViewById<ChatView>(R.id.chat_layout)
        chatView?.initDefault()

        // chatView!! fails here if the layout has no chat_layout view.
        titleBar = chatView!!.titleBar
        titleBar.setOnLeftClickListener(View.OnClickListener {
            requireActivity().finish()
        })

        // Saves the mode and messages before launching the picker with request code 101, because
        // onActivityResult needs both to send the forward.
        chatView?.setForwardSelectActivityListener { mode, msgs ->
            mForwardMode = mode
            mForwardSelectMsgInfos = msgs
            val bundle = Bundle()
            bundle.putInt("forward_mode", mode)
            TUICore.startActivity(
                this,
                "TUIForwardSelectActivity",
                bundle,
                101
            )
        }

        chatView?.messageLayout?.setOnItemClickListener(object : OnItemClickListener {
            override fun onMessageLongClick(view: View, position: Int, message: TUIMessageBean) {
                TUIChatLog.d(TAG, "chatfragment onTextSelected selectedText = ")
                // The popup menu is given position - 1, so an adapter position of 5 opens the menu
                // for index 4.
                chatView?.messageLayout?.showItemPopMenu(position - 1, message, view)
            }

            override fun onUserIconClick(view: View, position: Int, message: TUIMessageBean?) {
                if (message != null) {
                    // Messages from TUIConstants.CUSTOM_SERVER_INFO open no profile.
                    if (message.sender != TUIConstants.CUSTOM_SERVER_INFO) {
                        var senderId = message.sender
                        // For red packets the profile shown is that of redPacketBean.uid rather
                        // than the message sender.
                        if (message is RedPacketMessageBean) {
                            senderId = message.redPacketBean.uid
                        }
                        // Tapping your own avatar opens the personal-info route; any other user
                        // opens FriendProfileActivity with "chatId".
                        if (V2TIMManager.getInstance().loginUser == senderId) {
                            PageJumpUtil.startActivity(
                                "/module_mine/personal_info",
                                mutableMapOf<String, Any>("isFromChat" to true)
                            )
                        } else {
                            val intent = Bundle()
                            intent.putString("chatId", senderId)
                            TUICore.startActivity("FriendProfileActivity", intent)
                        }
                    }
                }
            }

            override fun onReEditRevokeMessage(view: View, position: Int, messageInfo: TUIMessageBean?) {
                if (messageInfo == null) {
                    return
                }
                // Only msgType 1 is handled: the text element's text is appended to the input box.
                // Any other type is logged as an error.
                when (messageInfo.msgType) {
                    1 -> {
                        chatView?.inputLayout?.appendText(messageInfo.v2TIMMessage.textElem.text)
                    }
                    else -> TUIChatLog.e(TAG, "error type: ${messageInfo.msgType}")
                }
            }

            override fun onRecallClick(view: View, position: Int, messageInfo: TUIMessageBean?) {
                if (messageInfo == null) {
                    return
                }
                // Unchecked cast: the callback expects a CallingMessageBean, and any other bean
                // throws ClassCastException.
                val callingInfo = messageInfo as CallingMessageBean
                var type = ""
                // callType 1 maps to "audio" and 2 to "video". Any other value passes an empty
                // type to TUICallingService.
                if (callingInfo.callType == 1) {
                    type = "audio"
                } else if (callingInfo.callType == 2) {
                    type = "video"
                }
                val param: MutableMap<String, Any> = HashMap()
                param["userIDs"] =
                    arrayOf<String>(callingInfo.userId)
                param["type"] = type
                TUICore.callService(
                    "TUICallingService",
                    "call",
                    param
                )
            }

            override fun onDealGroupApply(isAgree: Boolean, messageInfo: TUIMessageBean?) {
                // Unchecked cast to GroupSysMessageBean; a null messageInfo throws here before
                // clickGroupApply runs.
                clickGroupApply(isAgree, messageInfo as GroupSysMessageBean)
            }

            override fun onTextSelected(view: View, position: Int, messageInfo: TUIMessageBean) {
                if (messageInfo is TextMessageBean){
                    TUIChatLog.d(TAG, "chatfragment onTextSelected selectedText = " + messageInfo.getSelectText())
                }
                chatView?.messageLayout?.selectedPosition = position
                chatView?.messageLayout?.showItemPopMenu(position - 1, messageInfo, view)
            }

            override fun onUserIconLongClick(view: View, position: Int, message: TUIMessageBean?) {

            }

            override fun onMessageClick(view: View, position: Int, messageInfo: TUIMessageBean) {
                // Only transfers, red packets, business cards and locations react to a tap;
                // red-packet tips and all other bean types are ignored.
                when (messageInfo) {
                    is TransferMessageBean -> {
                        clickTransfer(position, messageInfo)
                    }
                    is RedPacketMessageBean -> {
                        clickRedPacket(position, messageInfo)
                    }
                    is RedPacketTipMessageBean -> {

                    }
                    is BusinessCardMessageBean -> {
                        clickBusiness(position, messageInfo)
                    }
                    is LocationMessageBean -> {
                        clickLocation(messageInfo)
                    }
                }
            }
        })
        if (chatView != null) {
            // The @-member picker uses request code 1 and expects result code 3 in
            // onActivityResult. getChatInfo()!! throws if no chat info is available.
            chatView?.inputLayout?.setStartActivityListener {
                val bundle = Bundle()
                bundle.putString("group_id", getChatInfo()!!.id)
                TUICore.startActivity(
                    this@TUIBaseChatFragment, "StartGroupMemberSelectActivity", bundle,
                    1
                )
            }
        }
    }

    /**
     * Returns null in this class. onActivityResult's forward loop and the @-member listener both
     * depend on an override supplying the conversation.
     */
    open fun getChatInfo(): ChatInfo? { return null }

    fun setPresenter(presenter: ChatPresenter?) { this.presenter = presenter }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the @-member picker: name cards and user IDs are passed in matching lists to
        // the input layout.
        if (requestCode == 1 && resultCode == 3) {
            val members = data!!.getStringArrayListExtra("user_id_select")
            val nameCards = data.getStringArrayListExtra("user_namecard_select")
            chatView!!.inputLayout.updateInputText(nameCards, members)
        } else if (requestCode == 101
            && resultCode == 101 && data != null) {
            if (mForwardSelectMsgInfos != null && mForwardSelectMsgInfos!!.isNotEmpty()) {
                // Target map from conversation ID to a Boolean that is passed on unchanged to
                // forwardMessage.
                val targets = data.getSerializableExtra("forward_select_conversation_key")
                            as HashMap<String, Boolean>?
                if (targets != null && targets.isNotEmpty()) {
                    for ((key, value) in targets.entries) {
                        val sender: String
                        val chatInfo = getChatInfo()
                        if (chatInfo != null) {
                            // Sender label: for a group it is R.string.forward_chats. For a
                            // one-to-one chat it is nickname (or login ID if the nickname is
                            // empty) + and_text + chatName (or chat ID) + forward_chats_c2c. For
                            // example, "Ann" + and_text + "Bob" + forward_chats_c2c.
                            sender = if (TUIChatUtils.isGroupChat(chatInfo.type)) {
                                getString(R.string.forward_chats)
                            } else {
                                var nameCard = TUIConfig.getSelfNickName()
                                if (TextUtils.isEmpty(nameCard)) {
                                    nameCard = TUILogin.getLoginUser()
                                }
                                val friendRemark: String
                                if (!TextUtils.isEmpty(chatInfo.chatName)) {
                                    friendRemark = chatInfo.chatName
                                } else {
                                    friendRemark = chatInfo.id
                                }
                                nameCard + getString(R.string.and_text) + friendRemark +
                                        getString(R.string.forward_chats_c2c)
                            }
                            // A target that is the current conversation gets needImmediateSend =
                            // true. Every other key gets false.
                            val needImmediateSend = (key == chatInfo.id)
                            if (presenter != null) {
                                presenter!!.forwardMessage(
                                    mForwardSelectMsgInfos, value, key, sender,
                                    mForwardMode, needImmediateSend, TUIBaseChatFragmentOnActivityResultClosure()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    //转账
    fun clickTransfer(position: Int, messageInfo: TransferMessageBean) {
        // localCustomData holds a JSON object whose "status" field records the transfer's state on
        // this device.
        val localCustomData = messageInfo.v2TIMMessage.localCustomData

        val json = if (TextUtils.isEmpty(localCustomData)) {
            JSONObject()
        } else {
            JSONObject(localCustomData)
        }
        // Status 2 is written by the 507 branch below, so once a transfer has timed out, later
        // taps do nothing.
        if (json.optInt("status") == 2) {
            return
        }

        CoroutineScope(Dispatchers.Main).launch{
            try {
                // transferResult is handed to the IO block and read back after withContext
                // returns. If it is still null, nothing else happens.
                val transferResult = AtomicReference<HttpResult<TransferDetail>?>()
                withContext(
                    Dispatchers.IO,
                    TUIBaseChatFragmentClickTransferClosure1x1(this@TUIBaseChatFragment, messageInfo, transferResult)
                )
                val result = transferResult.get()
                if (result != null) {
                    if (result.code == 200) {
                        // When the server reports status 1, it is copied into the local JSON once,
                        // and the row is redrawn so the bubble shows the new state.
                        if (result.data!!.status == 1) {
                            if (json.optInt("status") != 1) {
                                json.put("status", 1)
                                messageInfo.v2TIMMessage.localCustomData = json.toString()
                                if (chatView != null &&
                                    chatView!!.mAdapter != null) {
                                    chatView!!.mAdapter.notifyItemChanged(
                                        chatView!!.mAdapter.getMessagePosition(messageInfo))
                                }
                            }
                        }
                        val intent = Intent(requireContext(), TransferAccountDetailActivity::class.java)
                        intent.putExtra("messageInfo", messageInfo)
                        intent.putExtra("transferDetail", result.data)
                        startActivity(intent)
                        // The callback is set on TransferAccountDetailActivity's static field
                        // after startActivity, so it refers to this message and fragment.
                        TransferAccountDetailActivity.getTransferCall =
                            TUIBaseChatFragmentClickTransferClosure1x2x1(messageInfo,this@TUIBaseChatFragment)
                    } else if (result.code == 507) {
                        // Code 507 marks the transfer locally as status 2 and redraws its row.
                        // When chatView or its adapter is null, the call is skipped.
                        ToastUtils.show("转账超时")
                         json.put("status", 2)
                         messageInfo.v2TIMMessage.localCustomData = json.toString()
                         chatView?.mAdapter?.notifyItemChanged(
                         chatView?.mAdapter?.getMessagePosition(messageInfo)?:0)
                    } else if (result.code == 44444){
                        context?.let {
                            showShopDialog(it)
                        }
                    }else {
                        ToastUtils.show(result.msg)
                    }
                }
            }catch (e:Exception){
                ToastUtils.show("操作异常")
            }
        }
    }


    /**
     * Sends agreeStatus 1 for agree or 2 for refuse, together with the group, invitation type and
     * inviter from the system message. The Main-thread block then receives the result.
     */
    fun clickGroupApply(isAgree: Boolean,messageInfo: GroupSysMessageBean){
        CoroutineScope(Dispatchers.IO).launch{
            try {
                val body = encodeData(JSONObject().apply {
           put("agreeStatus",if(isAgree) 1 else 2)
           put("gid",messageInfo.gid)
           put("invitationType",messageInfo.invitationType)
           put("invitationUid",messageInfo.userImId)
        })
                val result = ServiceCreators.service.userAgreeOrNotEnterGroup(body)
                withContext(
                    Dispatchers.Main,
                    TUIBaseChatFragmentClickGroupApplyClosure1x2x1(messageInfo, result, isAgree, this@TUIBaseChatFragment)
                )
            }catch (e:Exception){
                // The error toast is shown from the IO coroutine in which the exception was
                // caught.
                ToastUtils.show("操作异常$e")
            }
        }
    }


    fun clickRedPacket(position: Int, messageInfo: RedPacketMessageBean) {
        val localCustomData = messageInfo.v2TIMMessage.localCustomData
        // An empty localCustomData gives an empty JSON, so optInt("status") returns 0 and the
        // server is asked for the status.
        val json = if (TextUtils.isEmpty(localCustomData)) JSONObject()
        else JSONObject(localCustomData)
        // Local status -1 ignores the tap and 1, 2 or 3 open the detail page. Anything else,
        // including 0, asks redPackageStatus for the current state and passes it to the
        // Main-thread block with the same JSON.
        when (json.optInt("status")) {
            -1 ->{
            }
            1,2,3 ->  goRedDetail(messageInfo)
            else -> {
                val redPackage = AtomicReference<HttpResult<Int>?>()
                CoroutineScope(Dispatchers.IO).launch{
                    try {
                        val body = encodeData(JSONObject().apply {
                            put("rid",messageInfo.redPacketBean.rid)
                        })
                        redPackage.set(ServiceCreators.service.redPackageStatus(body) as HttpResult<Int>)
                        withContext(
                            Dispatchers.Main,
                            TUIBaseChatFragmentClickRedPacketClosure1x3(this@TUIBaseChatFragment, messageInfo, redPackage, json)
                        )
                    }catch (e:Exception){
                        ToastUtils.show("操作异常$e")
                    }
                }

            }
        }
    }

    /**
     * Acts on a redPackageStatus reply: it stores the reply's status in localCustomData and then
     * opens the detail page, the open dialog or a toast. A null reply does nothing.
     */
    internal fun showRedDialog(
        messageInfo: RedPacketMessageBean,
        redPackage: HttpResult<Int>?,
        json: JSONObject
    ) {
        redPackage?.let {
            when (it.code) {
                200 -> {
                    // For any value other than -1, the server's value becomes the local status, so
                    // a later tap on a status of 1–3 skips the server.
                    if (redPackage.data != -1) {
                        json.put("status", redPackage.data)
                            changeLocalCustomData(messageInfo,json)
                    }
                    // A type 3 packet sent by the current login user goes straight to the detail
                    // page, whatever data says.
                    if (messageInfo.redPacketBean.type == 3 &&
                        V2TIMManager.getInstance().loginUser == messageInfo.redPacketBean.uid
                    ) {
                        goRedDetail(messageInfo)
                            return
                    }

                    when (it.data) {
                        -1 -> {
                            // For data -1 on your own packet, the detail page opens. For type 4, a
                            // callback is set that records status 1 when the detail page calls
                            // back. For someone else's packet, the message is toasted and status
                            // -1 is stored, so clickRedPacket ignores later taps.
                            if (messageInfo.isSelf) {
                                if (messageInfo.redPacketBean.type == 4) {
                                    RedPackageCommonDetailActivity.callback = object :
                                        RedPackageCommonDetailActivity.Callback {
                                        override fun callback() {
                                            json.put("status", 1)
                                            changeLocalCustomData(messageInfo,json)
                                        }
                                    }
                                }
                                goToRed(messageInfo)
                            } else {
                                ToastUtils.show(it.msg)
                                json.put("status", -1)
                                changeLocalCustomData(messageInfo,json)
                            }
                        }
                        1, 3 -> {
                            goRedDetail(messageInfo)
                        }
                        2 -> {
                            ToastUtils.show(it.msg)
                        }
                        0 -> {
                            // Status 0 shows RedDialog. Tapping the packet launches an IO
                            // coroutine with a fresh openResult holder, and the tail link opens
                            // the detail page.
                            mRedDialog = RedDialog(
                                activity as Activity,messageInfo,
                                object : RedDialog.OnClickRedListener {
                                    override fun clickRed() {
                                        val openResult = AtomicReference<HttpResult<TreeMap<String, String>>?>()
                                        CoroutineScope(Dispatchers.IO).launch(
                                            block = TUIBaseChatFragmentShowRedDialogClickRedClosure1x2x1(
                                                openResult, this@TUIBaseChatFragment, messageInfo, json
                                            )
                                        )


                                    }

                                    override fun clickTail() {
                                        goToRed(messageInfo)
                                    }
                                }, messageInfo.isSelf
                            )
                            mRedDialog!!.show()
                        }
                        else -> {
                        }
                    }
                }
                44444 -> {
                    context?.let {
                        showShopDialog(it)
                    }
                }
                else -> {
                    ToastUtils.show(it.msg)
                }
            }
        }
    }

    /**
     * Warning dialog shown for code 44444 on both the transfer and red-packet paths; the
     * bottom-button handler is TUIBaseChatFragmentShowShopDialogClosure.
     */
    private fun showShopDialog(it: Context) {
        AccountCancellationDialog(
            it,
            "温馨提示",
            "因当前账号为新开用户，因风控缘故，为有效防止个别用户利用示例商城进行刷单，诈骗，赌博，洗钱及非法资金转移等行为，故而限制新开用户部分交易功能，其限制功能将在15日之后正常为你开放使用(其中：购物，充值，提现等功能不受任何限制。)由此给您带来的不便，敬请谅解。请务必遵守国家相关法律法规以及示例商城《示例用户服务协议》等相关规定。\n",
            "关闭",
            "商城"
        ).setOnClickBottomListener(TUIBaseChatFragmentShowShopDialogClosure()).show()
    }

    private fun wallet() {
        // Runs TUIBaseChatFragmentWalletClosure1x1 on IO from a Main coroutine; any exception is
        // swallowed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO, TUIBaseChatFragmentWalletClosure1x1(this@TUIBaseChatFragment))
            }catch (e:Exception){
            }
        }
    }

    /**
     * Saves the JSON as the message's localCustomData, which clickRedPacket reads on the next tap,
     * and redraws the row at that message's adapter position.
     */
    internal fun changeLocalCustomData(messageInfo: RedPacketMessageBean,json: JSONObject) {
        messageInfo.v2TIMMessage.localCustomData = json.toString()
        if (chatView != null && chatView!!.mAdapter != null) {
            chatView!!.mAdapter.notifyItemChanged(
                if(chatView != null && chatView!!.mAdapter != null) chatView!!.mAdapter.getMessagePosition(messageInfo) else 0)
        }
    }

    /**
     * Both detail paths currently open RedPackageDetailActivity through goToRed.
     */
    internal fun goRedDetail(messageInfo: RedPacketMessageBean) {
        goToRed(messageInfo)
    }
    //跳转到普通红包详情
    private fun goToCommonRed(messageInfo: RedPacketMessageBean) {
        // Opens RedPackageCommonDetailActivity, keyed only by the packet's rid.
        val intent = Intent(requireContext(), RedPackageCommonDetailActivity::class.java)
        intent.putExtra("rid", messageInfo.redPacketBean.rid)
        startActivity(intent)
    }

    private fun goToRed(messageInfo: RedPacketMessageBean) {
        // The detail page receives only the packet's rid and must load everything else itself.
        val intent = Intent(requireContext(), RedPackageDetailActivity::class.java)
        intent.putExtra("rid", messageInfo.redPacketBean.rid)
        startActivity(intent)
    }

    fun clickBusiness(position: Int, messageInfo: BusinessCardMessageBean) {
        // Same routing as avatar taps: your own card opens personal info and anyone else's opens
        // FriendProfileActivity.
        if (V2TIMManager.getInstance().loginUser == messageInfo.imId) {
            PageJumpUtil.startActivity(
                "/module_mine/personal_info",
                mutableMapOf<String, Any>("isFromChat" to true)
            )
        } else {
            val intent = Bundle()
            intent.putString("chatId", messageInfo.imId)
            TUICore.startActivity("FriendProfileActivity", intent)
        }
    }

    fun clickLocation(messageInfo: LocationMessageBean){
        // Passes the stored description and coordinates to AddressDetailActivity as "address",
        // "longitude" and "latitude".
        val bundle = Bundle().apply {
            putString("address",messageInfo.desc)
            putDouble("longitude",messageInfo.longitude)
            putDouble("latitude",messageInfo.latitude)
        }
        TUICore.startActivity("AddressDetailActivity",bundle)
    }

    /**
     * Logs the plain JSON, encrypts its string form with AESEncrypt, and sends {"requestData":
     * <encrypted>} as a UTF-8 JSON body. With no argument it encrypts an empty object.
     */
    fun encodeData(json: JSONObject = JSONObject()): RequestBody {
        LogUtils.debug("请求原始数据====》" + json)
        val requestData = AESEncrypt.encrypt(json.toString())
        return JSONObject().put("requestData", requestData).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Same body shape without encryption: the JSON is sent as-is. initView uses it for the
     * device-mark request.
     */
    fun unEncodeData(json: JSONObject = JSONObject()): RequestBody {
        LogUtils.debug("请求原始数据====》" + json)
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Tells the presenter the chat is visible. The flag is reset in onPause.
     */
    public override fun onResume() {
        super.onResume()
        if (presenter != null) {
            presenter!!.setChatFragmentShow(true)
        }
    }


    override fun onPause() {
        super.onPause()
        if (chatView != null) {
            // The draft is saved from the input box only when chatView exists. The presenter is
            // marked hidden only inside that same check.
            chatView!!.inputLayout?.setDraft()
            if (presenter != null) {
                presenter!!.setChatFragmentShow(false)
            }
        }
        // Stops any voice message still playing so audio does not continue after the chat leaves
        // the screen.
        AudioPlayer.getInstance().stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (chatView != null) {
            // exitChat runs when the fragment is destroyed, and only if initView created a
            // chatView.
            chatView!!.exitChat()
        }
    }

    companion object {
        @JvmField
        val TAG = TUIBaseChatFragment::class.java.simpleName
    }
}
