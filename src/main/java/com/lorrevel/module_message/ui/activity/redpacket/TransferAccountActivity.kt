/*
 * Shows a transfer screen. It loads the recipient's avatar and nickname from the IM SDK, collects
 * an amount and an optional remark, and on confirm passes the recipient id, raw amount text and
 * remark to the view model's transfer call. The remark lives in an activity field between the
 * dialog and the confirm click.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.NumberTextWatcher
import com.lorrevel.common_base.dialog.TransferRemarkDialog
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.databinding.ActivityTransferAccountBinding
import com.lorrevel.module_message.viewmodel.redpackage.TransferAccountViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TransferAccountActivity : Hilt_TransferAccountActivity<ActivityTransferAccountBinding, TransferAccountViewModel>() {

    @Inject
    override lateinit var viewModel: TransferAccountViewModel

    private val isGroup by lazy {
        intent.getBooleanExtra("is_group", false)
    }
    /**
     * Falls back to an empty id when the extra is absent; the same value feeds both the profile
     * lookup and the transfer call.
     */
    private val toUserId by lazy {
        intent.getStringExtra("to_user_id") ?: ""
    }
    /**
     * Stays empty unless the remark dialog is confirmed, so confirming without opening the dialog
     * sends an empty remark.
     */
    var remark = ""

    override fun getViewBinding(): ActivityTransferAccountBinding {
        return ActivityTransferAccountBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "转账"
        // The lookup is asynchronous; the header fields are filled only when the callback arrives.
        V2TIMManager.getInstance().getUsersInfo(listOf(toUserId),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(p0: List<V2TIMUserFullInfo>) {
                    // The callback can arrive after the screen is closed, so views are not touched
                    // once the activity is destroyed.
                    if (isDestroyed) {
                        return
                    }
                    // Only the first profile is read, since a single id was requested.
                    ImageLoader.load(this@TransferAccountActivity, p0[0].faceUrl, binding.niAvatar)
                    binding.tvName.text = p0[0].nickName
                }

                override fun onError(p0: Int, p1: String?) {
                }
            })

        // Input handling for the amount is delegated to NumberTextWatcher, which is given the
        // field itself.
        binding.etMoney.addTextChangedListener(NumberTextWatcher(binding.etMoney))
        binding.tvRemark.setOnClickListener {
            TransferRemarkDialog(this, object : TransferRemarkDialog.OnClickBottomListener {

                override fun onConfirm(content: String) {
                    remark = content
                    // Each confirm replaces the previous remark rather than appending to it.
                    binding.tvRemark.text = remark + "   修改"
                }

                override fun onCancel() {
                }
            }).show()
        }
        binding.tvConfirm.setOnClickListener {
            // The amount goes over as unparsed text; any checking of it happens in the view model.
            viewModel.transfer(this, toUserId, binding.etMoney.text.toString(), remark)
        }
    }
}
