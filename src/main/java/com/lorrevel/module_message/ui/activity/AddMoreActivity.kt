/*
 * Looks up a group by its number and opens that group's profile page. search sends the trimmed
 * text as a one-id query and keeps the first returned group in groupInfo. It then shows either the
 * result card or a not-found tip. Tapping the card calls joinGroup, which asks the view model for
 * the group's verification state and then starts the profile screen with the group and a join
 * type. Until a search has found a group, tapping the card does nothing.
 */
package com.lorrevel.module_message.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lorrevel.module_message.databinding.ActivityAddContactBinding
import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel
import com.hjq.toast.ToastUtils
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 搜索群号加群：找到群后进入群资料页（搜索群号进群，开启验证的群需申请）
 */
@AndroidEntryPoint
class AddMoreActivity : Hilt_AddMoreActivity<ActivityAddContactBinding, AddNewFriendViewModel>() {
    @Inject
    override lateinit var viewModel: AddNewFriendViewModel
    /**
     * Holds the last group that search found, and becomes null again when a search finds nothing,
     * which makes taps on the card do nothing.
     */
    private var groupInfo: GroupInfo? = null

    override fun getViewBinding(): ActivityAddContactBinding {
        return ActivityAddContactBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "添加群聊"
        binding.searchEdit.hint = "请输入群号"
        binding.imgvDelete.setOnClickListener { binding.searchEdit.setText("") }
        binding.searchButton.setOnClickListener { search() }
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the search.
            false
        }
        binding.friendDetailArea.setOnClickListener { joinGroup() }
    }

    private fun search() {
        val id = binding.searchEdit.text.toString().trim()
        // Empty or all-whitespace input stops here with a toast, and no query is sent.
        if (id.isEmpty()) {
            ToastUtils.show("请输入群号")
            return
        }
        ContactProvider.getGroupInfo(arrayListOf(id), object : IUIKitCallback<List<GroupInfo>> {
            override fun onSuccess(data: List<GroupInfo>?) {
                val info = data?.firstOrNull()
                groupInfo = info
                // A null result and an empty list are both shown as not found.
                if (info == null) {
                    binding.notFoundTip.visibility = View.VISIBLE
                    binding.friendDetailArea.visibility = View.GONE
                } else {
                    binding.notFoundTip.visibility = View.GONE
                    binding.friendDetailArea.visibility = View.VISIBLE
                    GlideEngine.loadUserIcon(binding.friendIcon, info.faceUrl)
                    binding.friendNickName.text = info.groupName
                    binding.friendAccount.text = info.id
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // A failed query only shows the error text, so groupInfo and the card keep
                // whatever the previous search set.
                ToastUtils.show(errMsg)
            }
        })
    }

    private fun joinGroup() {
        val info = groupInfo ?: return
        viewModel.getGroupVerificationState(info.id) { isOpen ->
            val intent = Intent()
            intent.putExtra("content", info)
            intent.putExtra("isFromGroupSearch", true)
            intent.putExtra("invitationType", "2")
            // joinType is 2 when the callback flag is true and 1 otherwise; for example, a group
            // that reports verification on is sent with 2.
            intent.putExtra("joinType", if (isOpen) 2 else 1)
            intent.putExtra("group_name", info.groupName)
            // The target is named by a class-name string, so if that activity is moved or renamed,
            // this start fails at run time instead of at compile time.
            intent.component = ComponentName(this, "com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity")
            startActivity(intent)
        }
    }
}
