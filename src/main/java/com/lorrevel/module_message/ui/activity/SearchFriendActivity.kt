/*
 * Looks up an IM user typed into a search box and shows the match as a row the user can tap.
 * Pressing the keyboard's search action sends non-blank text to the view model's findFriend. Each
 * value the view model posts to liveData is passed as a single id to the IM SDK's getUsersInfo. On
 * success the avatar, name and contactItemBean are filled; on error the row is hidden, the
 * not-found tip is shown and contactItemBean is cleared. Tapping the row opens
 * FriendProfileActivity with the stored id, so contactItemBean is the state that links a lookup to
 * the later tap.
 */
package com.lorrevel.module_message.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.databinding.ActivitySearchFriendBinding
import com.lorrevel.module_message.ui.activity.chat.FriendProfileActivity
import com.lorrevel.module_message.viewmodel.AddNewFriendViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchFriendActivity : Hilt_SearchFriendActivity<ActivitySearchFriendBinding, AddNewFriendViewModel>() {
    @Inject
    override lateinit var viewModel: AddNewFriendViewModel

    override fun getViewBinding(): ActivitySearchFriendBinding {
        return ActivitySearchFriendBinding.inflate(layoutInflater)
    }

    /**
     * Holds the result of the last successful lookup. It is null before any search and after an
     * error; the row click reads it with !!, since the row is only shown after a success.
     */
    var contactItemBean: ContactItemBean? = null

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission starts a new SDK query for that one id.
        observe(this, viewModel.liveData) {
            V2TIMManager.getInstance().getUsersInfo(listOf(it),
                object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(users: List<V2TIMUserFullInfo>) {
                        binding.rlUser.visibility = View.VISIBLE
                        binding.notFoundTip.visibility = View.GONE
                        // Only the first returned user is shown.
                        users[0].let { user ->
                            if (isDestroyed()) {
                                return
                            }
                            ImageLoader.load(
                                this@SearchFriendActivity,
                                user.faceUrl,
                                binding.ivAvatar
                            )
                            binding.tvName.text = user.nickName
                            contactItemBean = ContactItemBean().apply {
                                nickName = user.nickName
                                id = user.userID
                                avatarUrl = user.faceUrl
                                signature = user.selfSignature
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        binding.rlUser.visibility = View.GONE
                        binding.notFoundTip.visibility = View.VISIBLE
                        contactItemBean = null
                    }

                })
        }
    }

    override fun initView() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val contentText = binding.etContent.text.toString()
                // Blank or whitespace-only input is ignored, but the untrimmed text is what gets
                // sent.
                if (!TextUtils.isEmpty(contentText.trim())) {
                    viewModel.findFriend(binding.etContent.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        binding.rlUser.setOnClickListener {
            // This starts from the application context rather than this activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is added below.
            TUIContactService.getAppContext().startActivity(
                Intent(
                    TUIContactService.getAppContext(),
                    FriendProfileActivity::class.java
                ).apply {
                    putExtra("chatId", contactItemBean!!.id)
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                })
        }
    }
}
