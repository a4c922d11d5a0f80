/*
 * Edits one text value, either a group's name, its notice, the user's group nickname or a contact
 * remark, chosen by the "type" extra and prefilled from the "info" extra. initView sets the title
 * and hint for that type, wires the save button and then asks the presenter to load the group. On
 * save, unchanged text just closes the screen. A changed name or nickname goes to
 * GroupInfoPresenter, a changed notice goes straight to GroupInfoProvider, and a changed remark is
 * returned to the caller as the "remark" result extra. The presenter is built with this activity
 * as its IGroupMemberLayout, and onGroupInfoModified closes the screen.
 */
package com.lorrevel.module_message.ui.activity.chat

import android.content.Intent
import android.text.Editable
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseTextWatcher
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivityGroupInfoChangeBinding
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberLayout

class GroupInfoChangeActivity :
    BaseActivity<ActivityGroupInfoChangeBinding, BaseViewModel<Any>>(), IGroupMemberLayout {

    // 1 group name, 2 group notice, 3 my nickname in the group, 4 friend remark, 5 non-friend remark
    private val type: Int by lazy { intent.getIntExtra("type", 3) }
    /**
     * Read lazily from the launching intent and null when no "info" extra was passed; the save
     * checks then treat it as different from any typed text, even an empty field.
     */
    private val info: String? by lazy { intent.getStringExtra("info") }
    private val groupId: String? by lazy { intent.getStringExtra("group_id") }
    /**
     * Created on first use, with this activity as its IGroupMemberLayout.
     */
    private val presenter: GroupInfoPresenter by lazy { GroupInfoPresenter(this) }

    override fun getViewBinding() = ActivityGroupInfoChangeBinding.inflate(layoutInflater)

    override fun initView() {
        when (type) {
            1 -> {
                binding.layoutTop.tvTitle.text = "修改群名称"
                binding.tvHint.text = "输入群名称"
                binding.etInfo.setText(info)
            }
            2 -> {
                binding.layoutTop.tvTitle.text = "修改群公告"
                binding.tvHint.text = "发布后，群公告将作为系统消息发送，对所有成员可见"
                binding.etInfo.visibility = View.GONE
                binding.llNotice.visibility = View.VISIBLE
                // The watcher is attached before setText(info) so the prefilled notice already
                // updates the counter; for example, a 12-character notice shows "12/800字".
                binding.etNotice.addTextChangedListener(object : BaseTextWatcher(){
                    override fun afterTextChanged(s: Editable?) {
                        binding.tvNum.text = "${binding.etNotice.text.toString().length}/800字"
                    }
                })
                binding.etNotice.setText(info)

            }
            3 -> {
                binding.layoutTop.tvTitle.text = "修改我在本群昵称"
                binding.tvHint.text = "输入我在本群昵称"
                binding.etInfo.setText(info)
            }
            4 -> {
                binding.layoutTop.tvTitle.text = "修改备注"
                binding.tvHint.text = "输入好友的备注名"
                binding.etInfo.setText(info)
            }
            5 -> {
                binding.layoutTop.tvTitle.text = "修改备注"
                binding.tvHint.text = "输入非好友的备注名"
                binding.etInfo.setText(info)
            }
        }

        binding.btnSave.setOnClickListener { v: View? ->
            val changeName = binding.etInfo.text.toString()
            when (type) {
                1 -> {
                    // Comparing with the original value skips the modify call when nothing
                    // changed; a null info never equals the text, so an empty field is still
                    // submitted.
                    if (info == changeName) {
                        finish()
                        return@setOnClickListener
                    }
                    // The screen is not closed here; for this path it closes only in
                    // onGroupInfoModified.
                    presenter.modifyGroupName(changeName)
                }
                2 -> {
                    if (info != binding.etNotice.text.toString()) {
                        GroupInfoProvider.modifyGroupNotification(groupId,
                            binding.etNotice.text
                                .toString(), object : IUIKitCallback<Void?> {
                                override fun onSuccess(data: Void?) {
                                    ToastUtil.toastShortMessage(
                                        resources.getString(R.string.modify_group_notice_success)
                                    )
                                    finish()
                                }

                                // On failure only a toast with the code and message appears, and
                                // the screen stays open so the user can save again.
                                override fun onError(module: String?, errCode: Int, errMsg: String) {
                                    ToastUtil.toastShortMessage(
                                        "modifyGroupNotice error , errCode $errCode errMsg $errMsg"
                                    )
                                }
                            })
                    } else {
                        finish()
                    }
                }
                3 -> {
                    if (info == changeName) {
                        finish()
                        return@setOnClickListener
                    }
                    presenter.modifyMyGroupNickname(changeName)
                }
                4, 5 -> {
                    // When the text is unchanged no result is set, so the caller receives
                    // Android's default RESULT_CANCELED with no data.
                    if (info != changeName) {
                        val intent = Intent()
                        intent.putExtra("remark", changeName)
                        setResult(RESULT_OK, intent)
                    }
                    finish()
                }
            }
        }

        // Runs for every type except 4, after the listeners are wired, and passes the group_id
        // extra, which may be null.
        if (type != 4) {
            presenter.loadGroupInfo(groupId)
        }
    }

    /**
     * No title bar is supplied here; initView sets the title on layoutTop instead.
     */
    override fun getTitleBar(): Nothing? {
        return null
    }

    override fun isObserveLoading(): Boolean {
        return false
    }

    /**
     * Finishes whatever value was modified; this type parameter shadows the activity's own type
     * field.
     */
    override fun onGroupInfoModified(value: Any?, type: Int) {
        finish()
    }

    override fun onGroupInfoChanged(dataSource: GroupInfo?) {

    }

    override fun setParentLayout(parent: Any?) {
    }

}
