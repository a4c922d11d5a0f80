/*
 * Shows one bill's details. initView reads the "bid" and "createTime" extras and asks the view
 * model for the bill. The observer then fills the text fields. For bill types 3, 4 and 5 it also
 * shows a link that routes to the message module's red package detail screen with the bill's rid.
 */
package com.lorrevel.module_mine.ui.activity.bill

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.databinding.ActivityBillDetailBinding
import com.lorrevel.module_mine.viewmodel.bill.BillDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 描述：账单详情
 */
@AndroidEntryPoint
class BillDetailActivity : Hilt_BillDetailActivity<ActivityBillDetailBinding, BillDetailViewModel>() {

    @Inject
    override lateinit var viewModel: BillDetailViewModel

    override fun getViewBinding(): ActivityBillDetailBinding {
        return ActivityBillDetailBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) {
            // A null description or amount is shown as an empty string, not as "null".
            binding.tvType.text = it.billDescribe ?: ""
            binding.tvMoney.text = it.tranMoney ?: ""
            // Every "T" in the timestamp becomes a space, so a date and time joined by T read as
            // two words.
            binding.tvTime.text = it.createTime.replace("T", " ")
            binding.tvOrderId.text = it.orderId
            // A missing balance shows as "¥0.00".
            binding.tvAfterMoney.text = "¥" + (it.affterMoney ?: "0.00")
            // For any other type, tvLook's visibility and click handling are left as they are.
            if (it.type == 3 || it.type == 4 || it.type == 5) {
                binding.tvLook.visibility = View.VISIBLE
                // anoterType 1 shows the red packet label and any other value shows the transfer
                // label. Both labels open the same route.
                binding.tvLook.text = if (it.anoterType == 1) "查看红包" else "查看转账"
                // The parameter is named _ so that `it` inside still refers to the bill, whose rid
                // is passed.
                binding.tvLook.setOnClickListener { _ ->
                    ARouter.getInstance().build("/module_message/red_package_detail")
                        .withString("rid", it.rid)
                        .navigation()
                }
            }
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "账单详情"
        // A missing extra is sent as an empty string.
        viewModel.getBillDetail(bid = intent.getStringExtra("bid") ?: "", createTime = intent.getStringExtra("createTime") ?: "")
    }
}
