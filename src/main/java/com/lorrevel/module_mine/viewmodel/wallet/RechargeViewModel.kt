/*
 * Drives a wallet screen's recharge, withdrawal and bank-card flows. Each request runs on
 * Dispatchers.IO inside viewModelScope, and a non-null result goes straight into the caller's
 * TextView, the inherited liveData or a field. bankCardList fills bankList, which chooseBankCard
 * later reads, so cards appear in that dialog only after the list has loaded. Both the loaded list
 * and a chosen card go out through the same liveData, so observers get a one-element list after a
 * selection. Input checks run on the calling thread before any request or dialog starts.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.security.realidentity.RPVerify
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.PwdDialog
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.adapter.ChooseBankCardAdapter
import com.lorrevel.module_mine.ui.activity.wallet.RechargeActivity
import com.hjq.toast.ToastUtils
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeViewModel @Inject constructor() : BaseViewModel<List<TreeMap<String, String>>>(){

    /**
     * Written by authentication from result.data, so it stays null until that request returns and
     * becomes null again if the request returns no data.
     */
    var authEntity: Map<String, String>? = null
    /**
     * Starts empty and is replaced only when bankCardList gets non-null data.
     */
    var bankList: List<TreeMap<String, String>> = ArrayList()

    //支付限制说明
    fun payStintInfo(tvHint: TextView, type: Int){
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                RechargeViewModelPayStintInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@RechargeViewModel, null, this@RechargeViewModel)
            )
            // Type 1 reads the "recharge_message" key, and any other type reads
            // "withdraw_message".
            val msg = if (type == 1) "recharge_message" else "withdraw_message"
            // When data is null the hint keeps its previous text.
            result.data?.let {
                tvHint.text = it[msg]
            }
        }
    }

    //充提银行卡协议
    fun bankAgreement(tvHint: TextView){
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                RechargeViewModelBankAgreementInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@RechargeViewModel, null, this@RechargeViewModel)
            )
            result.data?.let {
                tvHint.text = it
            }
        }
    }

    //充值
    fun recharge(context: RechargeActivity, totalMoney: String) {
        if (TextUtils.isEmpty(totalMoney) || (totalMoney.toDoubleOrNull() ?: 0.0) <= 0) {
            ToastUtils.show("请输入充值金额")
            return
        }

        if (totalMoney.toDouble()<10){
            ToastUtils.show("最少充值10元")
            return
        }

        // amount in cents, left-padded with zeros to 12 digits
        val money = AtomicReference<String?>(Math.round(totalMoney.toDouble() * 100).toString())
        // Example: "12.34" gives 1234 cents, so length is 8 and the result is "000000001234". The
        // 10-yuan minimum means cents have at least 4 digits, so length is at most 8 and fits the
        // 10-character zero string.
        val length = 12 - money.get()!!.length
        // Negative only when the amount in cents has more than 12 digits.
        if (length<0){
            ToastUtils.show("输入金额有误，请联系客服")
            return
        }
        val prefix = "0000000000".substring(0,length)
        money.set(prefix + money.get())

        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                RechargeViewModelRechargeInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@RechargeViewModel, null, this@RechargeViewModel, money)
            )

            result.data?.let {
                // The flag is set before the web page opens, and requestCode 17 sends its result
                // back to RechargeActivity.
                context.isClickOk = true
                val map = mutableMapOf<String, String>()
                map["title"] = "充值"
                map["url"] = it
                PageJumpUtil.startActivity("/module_message/web", map, context, requestCode = 17)
            }
        }
    }

    //提现
    fun userWithdrawal(activity: Activity, cardId: String, totalMoney: String, isCheck: Boolean) {
        // The checks run in order: card, amount, 10-yuan minimum, then agreement. The first one
        // that fails shows a toast and stops.
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.show("请选择银行卡")
            return
        }
        if (TextUtils.isEmpty(totalMoney) || (totalMoney.toDoubleOrNull() ?: 0.0) <= 0) {
            ToastUtils.show("请输入提现金额")
            return
        }

        if (totalMoney.toDouble()<10){
            ToastUtils.show("最少提现10元")
            return
        }

        if (!isCheck){
            ToastUtils.show("请先同意提现须知")
            return
        }

        val value = totalMoney

        val config = PwdDialog.DialogConfig(type = 0, title = "提现", content = totalMoney)
        // The amount and cardId go to RechargeViewModelUserWithdrawalClosure, which the dialog
        // receives as its third argument.
        PwdDialog(activity, config, RechargeViewModelUserWithdrawalClosure(value, this, cardId)).show()
    }

    //选择银行卡列表
    fun chooseBankCard(activity: Activity) {
        val dialog = DialogUtil.showGravityDialog(
            activity,
            R.layout.dialog_choose_bank_card
        )
        val rv = dialog.findViewById<RecyclerView>(R.id.rv)
        val adapter = ChooseBankCardAdapter(this, dialog)
        // A map with type "0" is placed ahead of the cards from bankList, and the adapter receives
        // both.
        val realBankList = ArrayList<TreeMap<String, String>>()
        val mapTree: TreeMap<String, String> = TreeMap()
        mapTree["type"] = "0"
        realBankList.add(mapTree)
        realBankList.addAll(bankList)
        adapter.setList(realBankList)
        rv.adapter = adapter
        //关闭
        dialog.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        //确定
        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // The dialog closes only when the adapter holds a selection, and that map is posted as
            // a one-element list.
            if (adapter.selectData == null) {
                ToastUtils.show("请选择银行卡")
            } else {
                liveData.value = listOf(adapter.selectData!!)
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    //添加银行卡
    fun addBankCard(context: Context) {
        // States realAuth and payAuth go to the add-card page. Any other state, including a null
        // sLoginbean, shows a dialog whose confirm opens auth_name.
        when (Constants.sLoginbean?.authState) {
            "realAuth", "payAuth" -> PageJumpUtil.startActivity("/module_mine/add_back_card")
            else -> DialogUtil.showCommonDialog(context, content = "请先实名认证",
                dialogOnClick = object : DialogUtil.DialogOnClick {
                    override fun cancel() {
                    }

                    override fun confirm() {
                        PageJumpUtil.startActivity("/module_mine/auth_name")
                    }
                })
        }
    }

    //go实名认证
    private fun goVerify(context: Context, token: String) {
        RPVerify.start(context, token, RechargeViewModelGoVerifyClosure())
    }

    //我的银行卡列表
    fun bankCardList(){
        viewModelScope.launch {
            // Unlike the other requests, this one does not set loading to LOADING and passes false
            // as the first argument.
            val result = withContext(
                Dispatchers.IO,
                RechargeViewModelBankCardListInvokeSuspendInlinedApiCallDefaultClosure1x1(false, this@RechargeViewModel, null, this@RechargeViewModel)
            )
            result.data?.let {
                // bankList is updated before liveData, so an observer that opens chooseBankCard
                // sees the new cards.
                bankList = it
                liveData.value = it
            }
        }
    }

    //实名认证
    fun authentication() {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                RechargeViewModelAuthenticationInvokeSuspendInlinedApiCallDefaultClosure1x1(true, this@RechargeViewModel, null, this@RechargeViewModel)
            )
            authEntity = result.data
        }
    }

    //解除银行卡
    fun deleteBankCard(context: Context, cardId: String) {
        DialogUtil.showCommonDialog(context, content = "是否解除绑定银行卡？", dialogOnClick = object : DialogUtil.DialogOnClick{
            override fun confirm() {
                // Only confirm launches the removal coroutine; cancel just leaves the dialog.
                viewModelScope.launch(block = RechargeViewModelDeleteBankCardConfirmClosure1x1(this@RechargeViewModel, cardId))
            }

            override fun cancel() {

            }

        }, confirmStr = "解除绑定")
    }
}
