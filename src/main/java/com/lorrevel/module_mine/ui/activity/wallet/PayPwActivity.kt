/*
 * Payment-password settings screen that asks WalletRecordViewModel whether a password exists and
 * gates its two actions on the answer. observeViewModel requests hasPayPass() and then subscribes;
 * a result map whose "hasPayPass" entry is "1" flips the local flag and marks the status label as
 * set. Setting a password needs no existing one plus an authState of "payAuth" or "realAuth";
 * other states get a dialog that routes to the auth_name screen. Resetting reuses the set_pay_pw
 * route with is_reset=true and is allowed only after the flag is true.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.databinding.ActivityPayPwBinding
import com.lorrevel.module_mine.viewmodel.wallet.WalletRecordViewModel
import com.hjq.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import javax.inject.Inject

@AndroidEntryPoint
class PayPwActivity : Hilt_PayPwActivity<ActivityPayPwBinding,WalletRecordViewModel>() {

    @Inject
    override lateinit var viewModel:WalletRecordViewModel
    /**
     * Stays false until liveData reports "1"; any other value, or no emission at all, keeps the
     * set action open and makes reset show a toast.
     */
    private var hasPayPass = false

    override fun getViewBinding() = ActivityPayPwBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        viewModel.hasPayPass()
        observe(this, viewModel.liveData){
            if (it["hasPayPass"] == "1") {
                hasPayPass = true
                binding.tvStatus.text = "已设置"
            }
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "支付密码"

        binding.llSetPw.setOnClickListener{
            // With a password already set, this tap does nothing.
            if (!hasPayPass) {
                val sLoginbean = Constants.sLoginbean
                // With no cached login bean, the tap does nothing at all, not even the dialog.
                if (sLoginbean != null) {
                    val authState = sLoginbean.authState
                    if (authState == "payAuth" || authState == "realAuth")
                        PageJumpUtil.startActivity("/module_mine/set_pay_pw")
                    else
                        DialogUtil.showCommonDialog(this, content = "请先进行实名认证", confirmStr = "去实名",
                            dialogOnClick = object: DialogUtil.DialogOnClick {
                                override fun confirm() {
                                    PageJumpUtil.startActivity("/module_mine/auth_name")
                                }

                                override fun cancel() {

                                }
                            })
                }
            }
        }

        binding.tvResetPayPw.setOnClickListener{
            // The is_reset flag lets the shared set_pay_pw page tell a reset from a first-time
            // setup.
            if (hasPayPass) PageJumpUtil.startActivity("/module_mine/set_pay_pw", map = LinkedHashMap<String, Any>().apply { put("is_reset", true) })
            else ToastUtils.show("请先设置支付密码")
        }
    }
}
