/*
 * Shows the state of one transfer message and lets the recipient accept it. The detail first comes
 * from the intent, and each refreshed detail from the view model replaces it and renders again.
 * setView picks the status text from three things: whether the current user sent the message,
 * whether sender and recipient ids match, and the status code (0 pending, 1 received, 2 timed
 * out). A static companion callback tells other code when a refresh arrives, and it is cleared
 * when the screen is destroyed.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import android.text.TextUtils
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.bean.TransferDetail
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.databinding.ActivityTransferDetailBinding
import com.lorrevel.module_message.viewmodel.redpackage.TransferDetailViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TransferAccountDetailActivity :
    Hilt_TransferAccountDetailActivity<ActivityTransferDetailBinding, TransferDetailViewModel>() {
    /**
     * Set in initView before the first setView call, then replaced by each LiveData emission;
     * setView reads it, so it must be set first.
     */
    private lateinit var transferDetail: TransferDetail

    @Inject
    override lateinit var viewModel: TransferDetailViewModel

    /**
     * Held statically, so it outlives any single activity instance until onDestroy clears it.
     */
    companion object {
        // Notified whenever a refreshed transfer detail arrives
        var getTransferCall: Callback? = null
    }

    interface Callback {
        fun callback()
    }

    /**
     * Read on first use; the extra must hold a TransferMessageBean or the cast throws.
     */
    private val messageInfo by lazy {
        intent.getSerializableExtra("messageInfo") as TransferMessageBean
    }

    override fun getViewBinding(): ActivityTransferDetailBinding {
        return ActivityTransferDetailBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The listener is notified before the screen is rebuilt from the new detail.
        observe(viewModel.liveData) {
            transferDetail = it
            getTransferCall?.callback()
            setView()
        }
    }

    override fun initView() {
        // Lets the screen render from data passed in, before any request is made.
        transferDetail = intent.getSerializableExtra("transferDetail") as TransferDetail
        binding.layoutTop.rlToolbar.setBackgroundResource(com.lorrevel.module_message.R.color.transparent)
        binding.tvGet.setOnClickListener {
            // A missing amount is sent as "0".
            viewModel.getTransfer(messageInfo.tpid, transferDetail.money ?: "0")
        }
        setView()
    }

    private fun setView() {
        // Visibility depends on the message's remark, but the text shown comes from the detail's
        // remarks field.
        if (!TextUtils.isEmpty(messageInfo.remark)) {
            binding.llRemark.visibility = View.VISIBLE
            binding.tvRemark.text = transferDetail.remarks
        }
        // The accept button is hidden on every render and shown again only for a pending transfer
        // seen by the recipient, so it disappears after a refresh to a later status.
        binding.tvGet.visibility = View.GONE
        binding.tvMoney.text = transferDetail.money
        binding.tvTime.text = transferDetail.createTime

        if (messageInfo.isSelf) {
            binding.tvHintSend.visibility = View.VISIBLE
            // When sender and recipient ids match, the result is shown without a lookup, and the
            // early return skips the status switch.
            if (messageInfo.sendUid == messageInfo.toUid) {
                binding.tvStatus.text = "你已收款"
                binding.llReceiveTime.visibility = View.VISIBLE
                binding.tvReceiveTime.text = transferDetail.acceptTime
                return
            }
            // In a group the recipient comes from the detail; in a one-to-one chat it comes from
            // the message's userId.
            val toUid = if (messageInfo.isGroup)
                transferDetail.toUid
            else
                messageInfo.userId

            V2TIMManager.getInstance().getUsersInfo(listOf(toUid),
                object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(p0: List<V2TIMUserFullInfo>) {
                        val info: V2TIMUserFullInfo = p0[0]
                        // A status outside 0 to 2 leaves the status text unchanged.
                        when (transferDetail.status) {
                            0 -> {
                                binding.tvStatus.text =
                                    "待" + info.nickName + "收款"
                            }
                            1 -> {
                                binding.tvStatus.text =
                                    "" + info.nickName + "已收款"
                                binding.llReceiveTime.visibility = View.VISIBLE
                                binding.tvReceiveTime.text = transferDetail.acceptTime
                                binding.tvHintSend.visibility = View.GONE
                            }
                            2 -> {
                                binding.tvStatus.text =
                                    "已超时，" + info.nickName + "未收款"
                                binding.tvHintSend.visibility = View.GONE
                            }
                        }
                    }

                    override fun onError(p0: Int, p1: String?) {
                    }
                })

        } else {
            // Recipient's view: the hint is hidden here and shown again only for status 0.
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvHintReceive.visibility = View.GONE
            when (transferDetail.status) {
                0 -> {
                    binding.tvStatus.text = "待你收款"
                    binding.tvGet.visibility = View.VISIBLE
                    binding.tvHintReceive.visibility = View.VISIBLE
                }
                1 -> {
                    binding.llReceiveTime.visibility = View.VISIBLE
                    binding.tvReceiveTime.text = transferDetail.acceptTime
                    // With matching ids, the sender's nickname is fetched and shown; the return
                    // keeps "你已收款" from overwriting that text.
                    if (messageInfo.sendUid == messageInfo.toUid) {
                        V2TIMManager.getInstance().getUsersInfo(listOf(messageInfo.sendUid),
                            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                                override fun onSuccess(p0: List<V2TIMUserFullInfo>) {
                                    val info: V2TIMUserFullInfo = p0[0]
                                    binding.tvStatus.text =
                                        "" + info.nickName + "已收款"
                                }

                                override fun onError(p0: Int, p1: String?) {
                                }
                            })
                        return
                    }
                    binding.tvStatus.text = "你已收款"
                }
                2 -> {
                    binding.tvStatus.text = "已超时，你未收款"
                    binding.tvHintSend.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        // Dropping the static reference keeps the listener from being called after this screen is
        // gone.
        getTransferCall = null
        super.onDestroy()
    }

}
