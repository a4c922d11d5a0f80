/*
 * Recharge screen where the user picks a preset amount or types one, must tick the agreement
 * checkbox, then passes the amount text to viewModel.recharge. A bank-card row is wired to
 * chooseBankCard but hidden right away. Emissions whose first map carries "isChoose" are stored as
 * the selected card and shown in the type label. A result code of 17 from any child activity
 * closes this screen.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import android.content.Intent
import android.view.View
import com.lorrevel.common_base.base.NumberTextWatcher
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityRechargeBinding
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import com.hjq.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import java.util.TreeMap
import javax.inject.Inject

@AndroidEntryPoint
class RechargeActivity : Hilt_RechargeActivity<ActivityRechargeBinding,RechargeViewModel>(),View.OnClickListener{

    var isClickOk = false
    /**
     * Assigned only by an emission whose first map has an isChoose key; as a lateinit, reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var selectData: TreeMap<String,String>

    @Inject
    override lateinit var viewModel: RechargeViewModel

    override fun getViewBinding() = ActivityRechargeBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        observe(this,viewModel.liveData){
            if (it[0]["isChoose"] != null){
                selectData = it[0]
                // Example: bankName "ABC", cardType "1" and cardNo "6222000012345678" give "ABC",
                // the debit-card label, then "[5678]"; any cardType other than "1" gets the
                // credit-card label.
                binding.tvType.text = "${selectData["bankName"]}${if (selectData["cardType"] == "1") "借记卡" else "信用卡"}[${selectData["cardNo"]!!.substring(selectData["cardNo"]!!.length-4)}]"
            }
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "充值"

        binding.llRechargeType.setOnClickListener { viewModel.chooseBankCard(this) }
        // The listener stays attached, so making the row visible again is enough to re-enable card
        // selection.
        binding.llRechargeType.visibility = View.GONE
        binding.tvAgree.setOnClickListener(this)
        binding.tv0.setOnClickListener(this)
        binding.tv1.setOnClickListener(this)
        binding.tv2.setOnClickListener(this)
        binding.tv3.setOnClickListener(this)
        binding.tv4.setOnClickListener(this)
        binding.tv5.setOnClickListener(this)
        // Presets below go through setText, so the watcher also sees them, not only typed input.
        binding.etMoney.addTextChangedListener(NumberTextWatcher(binding.etMoney))
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked; requestCode is ignored, so any child returning 17 closes
        // this screen.
        if (resultCode == 17) finish()
    }

    override fun onClick(v: View) {
        when(v.id){
            // Type 1 makes RechargeNoticeActivity show the recharge notice.
            R.id.tv_agree -> PageJumpUtil.startActivity("/module_mine/recharge_notice", map = LinkedHashMap<String, Any>().apply { put("type", 1) })
            R.id.tv_0 -> binding.etMoney.setText("100")
            R.id.tv_1 -> binding.etMoney.setText("200")
            R.id.tv_2 -> binding.etMoney.setText("300")
            R.id.tv_3 -> binding.etMoney.setText("500")
            R.id.tv_4 -> binding.etMoney.setText("2000")
            R.id.tv_5 -> binding.etMoney.setText("5000")
            R.id.btn_confirm -> {
                // The amount is not checked here; whatever text is in etMoney, even empty, is
                // passed to recharge.
                if (!binding.cbAgree.isChecked) ToastUtils.show("请先同意充值须知")
                else viewModel.recharge(this,binding.etMoney.text.toString())
            }
        }
    }

}
