/*
 * Hosts a group chat screen. initChat rejects chat info that is not a group, passes the GroupInfo
 * to a TUIGroupChatFragment in its arguments under "chatInfo", and builds a GroupChatPresenter
 * that it shares with that fragment. Poke events from the presenter either shake the window or
 * post to the "refresh_group_manager" LiveDataBus channel. The presenter is released in onDestroy.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.content.Intent
import android.os.Bundle
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.module_message.R
import com.lorrevel.module_message.ui.fragment.TUIGroupChatFragment
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupChatActivity :Hilt_GroupChatActivity() {
    private val TAG = GroupChatActivity::class.java.simpleName
    private var presenter: GroupChatPresenter? = null
    private var chatFragment: TUIGroupChatFragment? = null

    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        // Only group chat types continue; any other type is logged and toasted, and the activity
        // is left without a chat fragment.
        if (!TUIChatUtils.isGroupChat(chatInfo.type)) {
            TUIChatLog.e(TAG, "init group chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init group chat failed.")
            return
        }
        val info = chatInfo as GroupInfo
        chatFragment = TUIGroupChatFragment()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", info)
        chatFragment!!.arguments = bundle
        // Resets the static locateMessage so that a value set for an earlier chat is not used by
        // the new presenter.
        GroupChatPresenter.locateMessage = null
        presenter = GroupChatPresenter()
        // 0 and 1 shake the window, 2 to 4 refresh the group manager list
        presenter?.setPokeCallback(fun(type: Int, _: String?) {
            when (type) {
                0, 1 -> shake(type)

                // Posts an empty string; observers of this channel react to the update itself
                // rather than to its value.
                2, 3, 4 -> LiveDataBus.get()
                    .with("refresh_group_manager").value = ""
            }
        })
        presenter!!.initListener()
        if (chatFragment != null) {
            chatFragment!!.setPresenter(presenter)
        }
        // commitAllowingStateLoss runs the transaction even after the activity state has been
        // saved, so the fragment may be lost if that state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, chatFragment!!)
            .commitAllowingStateLoss()
    }


    override fun onDestroy() {
        // The presenter is released before super.onDestroy, and the null-safe call allows for
        // initChat having returned early.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
