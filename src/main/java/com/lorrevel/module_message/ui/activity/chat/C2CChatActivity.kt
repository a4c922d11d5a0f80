/*
 * Opens a one-to-one chat page for a given ChatInfo. It sets three static InputView flags from the
 * chat id, builds a TUIC2CChatFragment that carries the ChatInfo in its arguments, and gives the
 * fragment a new C2CChatPresenter. The fragment then replaces whatever is in empty_view. onDestroy
 * sets the same three flags back to false.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.os.Bundle

import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.fragment.TUIC2CChatFragment
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class C2CChatActivity : Hilt_C2CChatActivity() {

    private lateinit var chatFragment: TUIC2CChatFragment
    private lateinit var presenter: C2CChatPresenter

    private val TAG = C2CChatActivity::class.java.simpleName

    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        if (!TUIChatUtils.isC2CChat(chatInfo.type)) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init c2c chat failed.")
        }
        // Each flag is true only when the id equals one of the listed constants, and either
        // PAY_INFO or SYSTEM_INFO sets isPaySys.
        InputView.isPaySys = (TUIConstants.PAY_INFO == chatInfo.id || TUIConstants.SYSTEM_INFO == chatInfo.id)
        InputView.isGroupNotice = TUIConstants.GROUP_INFO == chatInfo.id
        InputView.isCustomerService = TUIConstants.CUSTOM_SERVER_INFO == chatInfo.id
        chatFragment = TUIC2CChatFragment()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        chatFragment!!.setArguments(bundle)

        presenter = C2CChatPresenter()
        // The presenter's listeners are registered before the presenter is handed to the fragment
        // and the transaction is committed.
        presenter!!.initListener()
        chatFragment.setPresenter(presenter)
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment)
            .commitAllowingStateLoss()
    }

    /**
     * The flags live on InputView rather than on this page, so they are cleared here instead of
     * staying set after the page is gone.
     */
    override fun onDestroy() {
        InputView.isPaySys = false
        InputView.isGroupNotice = false
        InputView.isCustomerService = false
        super.onDestroy()
    }
}
