/*
 * Shows the detail page for a one-to-one chat: the peer's avatar, name and remark, plus switches
 * for muting, pinning and blocking. initView reads chatId, faceUrl and chatName from the launching
 * Intent and seeds the switches via setSw, then asks FriendProfilePresenter for the profile and
 * wires the listeners. One onClick dispatches every button by view id. Editing the remark goes out
 * to GroupInfoChangeActivity with request code 17 and comes back in onActivityResult, which
 * updates the labels and sends the remark on through modifyRemark.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityC2cChatDetailBinding
import com.lorrevel.module_message.utils.TUIUtils
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IFriendProfileLayout
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import com.tencent.qcloud.tuikit.tuisearch.ui.page.SearchMoreMsgListActivity

class C2CChatDetailActivity : BaseActivity<ActivityC2cChatDetailBinding, BaseViewModel<Any>>(),
    View.OnClickListener, IFriendProfileLayout {

    /**
     * Set once in initView, and every handler below relies on it having been set there first.
     */
    private lateinit var chatId: String
    /**
     * Created on first use; initView links it back to this activity, which serves as its
     * IFriendProfileLayout.
     */
    private val presenter: FriendProfilePresenter by lazy { FriendProfilePresenter() }


    override fun getViewBinding() = ActivityC2cChatDetailBinding.inflate(layoutInflater)

    override fun initView() {
        intent.run {
            // Throws a NullPointerException if the page is started without a "chatId" extra.
            chatId = getStringExtra("chatId")!!
            ImageLoader.load(this@C2CChatDetailActivity, getStringExtra("faceUrl"), binding.niAvatar)
            binding.tvName.text = getStringExtra("chatName")
        }
        binding.layoutTop.tvTitle.text = "聊天详情"

        // Runs before any switch listener is attached, so setting swTop's checked state here does
        // not fire setTopConversation.
        setSw()
        presenter.setFriendProfileLayout(this)
        presenter.getUsersInfo(chatId, ContactItemBean())

        binding.ivAdd.setOnClickListener(this)
        binding.llRemark.setOnClickListener(this)
        binding.tvSearchHistory.setOnClickListener(this)
        // Sends the new state for a one-element list holding chatId; the callback is null, so a
        // failure is not reported and the switch keeps its new position.
        binding.swMessage.setOnCheckedChangeListener { _, isChecked ->
            ContactProvider.setC2CReceiveMessageOpt(mutableListOf(chatId), isChecked, null)
        }
        // Pinning is not stored here; the new state goes to TUIConversationService's
        // setTopConversation with chatId and isSetTop.
        binding.swTop.setOnCheckedChangeListener { buttonView, isChecked ->
            TUICore.callService(
                "TUIConversationService", "setTopConversation",
                mapOf(
                    "chatId" to chatId,
                    "isSetTop" to isChecked
                )
            )
        }
        binding.tvClearRecord.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.swBlack.setOnCheckedChangeListener { buttonView, isChecked ->
            val ids: List<String> = chatId.split(Regex(","))
            if (isChecked) {
                presenter.addToBlackList(ids)
            } else {
                presenter.deleteFromBlackList(ids)
            }
        }
    }

    override fun onDataSourceChanged(dataSource: ContactItemBean?) {
        // Throws if the presenter delivers a null bean.
        binding.tvRemark.text = dataSource!!.remark
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Type 1 and selectAccount pass this peer to StartGroupChatActivity, which is started
            // by name through TUIUtils.
            R.id.iv_add -> {
                val bundle = Bundle().apply {
                    putInt("type", 1)
                    putString("selectAccount", chatId)
                }
                TUIUtils.startActivity("StartGroupChatActivity", bundle)
            }
            R.id.ll_remark -> {
                val intent = Intent(this, GroupInfoChangeActivity::class.java).apply {
                    putExtra("type", 4)
                    // Prefills with the current remark, or with the shown name when the remark is
                    // empty; for example, an empty remark and the name "Ann" send "Ann".
                    val txt = binding.tvRemark.text.toString()
                    putExtra("info", if (TextUtils.isEmpty(txt)) binding.tvName.text.toString() else txt)
                }
                // Request code 17 must match the check in onActivityResult.
                startActivityForResult(intent, 17)
            }
            R.id.tv_search_history -> {
                val bean = SearchDataBean().apply {
                    // Reads straight from the launching Intent rather than from the chatId field;
                    // isTop is taken from the switch's current state.
                    userID = intent.getStringExtra("chatId")
                    title = intent.getStringExtra("chatName")
                    iconPath = intent.getStringExtra("faceUrl")
                    isTop = binding.swTop.isChecked
                }
                // This local intent shadows the activity's intent, which the bean above has
                // already read.
                val intent = Intent(applicationContext, SearchMoreMsgListActivity::class.java)
                intent.putExtra("search_data_bean", bean)
                startActivity(intent)
            }
            R.id.tv_clear_record -> {
                val dialog = DialogUtil.showGravityDialog(this, R.layout.dialog_clear_history)
                // Confirming closes the dialog, clears chatId's history and broadcasts chatId so
                // that listeners of eventChat can react.
                dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
                    dialog.dismiss()
                    ConversationProvider.clearHistoryMessage(chatId, false, null)
                    val map = HashMap<String, Any>()
                    map["chatId"] = chatId
                    // Sent right after the clear request, without waiting for a result, since that
                    // call's callback is null.
                    TUICore.notifyEvent(
                        "eventChat",
                        "eventSubKeyChatClearMessage", map
                    )
                }
                dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
            R.id.tv_report -> {
                val postcard = ARouter.getInstance().build("/module_message/report")
                postcard.withString("chatId", chatId)
                    .navigation()
            }
            R.id.btn_delete -> {
                DialogUtil.showCommonDialog(
                    this,
                    "",
                    "确定删除好友关系吗？",
                    dialogOnClick = object : DialogUtil.DialogOnClick {
                        override fun confirm() {
                            val chatList = ArrayList<String>().apply {
                                add(chatId)
                            }
                            // The page finishes only on success; on an error it shows a toast with
                            // the code and description and stays open.
                            presenter.deleteFriend(chatList, object : IUIKitCallback<Void> {
                                override fun onSuccess(data: Void?) {
                                    finish()
                                }

                                override fun onError(module: String, errCode: Int, errMsg: String) {
                                    ToastUtils.show("deleteFriend Error code = $errCode, desc = $errMsg")
                                }
                            })
                        }

                        override fun cancel() {
                        }
                    })
            }
        }
    }

    /**
     * Fetches the receive-message option asynchronously. The inner callback passes a nullable
     * Boolean on to the non-null callback through ContactUtils.callbackOnSuccess, and any error
     * unchecks swMessage. swTop is set at once from isTopConversation.
     */
    private fun setSw() {
        val callback = object : IUIKitCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                binding.swMessage.isChecked = data
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                binding.swMessage.isChecked = false
            }
        }
        ContactProvider.getC2CReceiveMessageOpt(
            mutableListOf(chatId),
            object : IUIKitCallback<Boolean?> {
                override fun onSuccess(data: Boolean?) {
                    ContactUtils.callbackOnSuccess(callback, data)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    callback.onError(module, errCode, errMsg)
                }
            }
        )
        binding.swTop.isChecked = FriendProfilePresenter.isTopConversation(chatId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to an OK result for the remark request started with code 17.
        if (resultCode == RESULT_OK && requestCode == 17) {
            // Throws if an OK result arrives without data; a missing "remark" extra passes null on
            // to the labels and to modifyRemark.
            val remark = data!!.getStringExtra("remark")
            // Both labels show the new remark before the server has confirmed it.
            binding.tvName.text = remark
            binding.tvRemark.text = remark
            modifyRemark(remark)
        }
    }

    private fun modifyRemark(txt: String?) {
        presenter.modifyRemark(
            chatId,
            txt,
            object : IUIKitCallback<String> {
                // On success, broadcasts friendId and the new remark as eventFriendRemarkChanged
                // under eventFriendInfoChanged.
                override fun onSuccess(data: String) {
                    val map = HashMap<String, Any?>()
                    map["friendId"] = chatId
                    map["friendRemark"] = txt
                    TUICore.notifyEvent(
                        "eventFriendInfoChanged",
                        "eventFriendRemarkChanged",
                        map
                    )
                }

                override fun onError(module: String?, errCode: Int, errMsg: String) {

                }
            })
    }

    override fun isObserveLoading(): Boolean = false
}
