/*
 * Checks a transfer amount against the cached login balance, asks for a payment password, then
 * posts the transfer. The request runs in viewModelScope only after PwdDialog reports the
 * password. Afterwards the activity gets an OK result with the transfer details, and the shared
 * Constants.sLoginbean balance is lowered.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.PwdDialog
import com.lorrevel.common_base.net.ServiceCreators
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class TransferAccountViewModel @Inject constructor() :BaseViewModel<Any>(){
    fun transfer(activity:Activity,toUserId:String,money:String,remark:String){
        // Blank, unparseable or non-positive amounts are rejected. For example, "abc" parses to
        // null, falls back to 0f and fails the check.
        if (TextUtils.isEmpty(money)||(money.toFloatOrNull() ?: 0f)<=0){
            ToastUtils.show("请输入金额")
            return
        }
        // Throws if no login bean is cached. With a balance of 5.0, an amount of "8" stops here.
        if (Constants.sLoginbean!!.money<money.toDouble()){
            ToastUtils.show("零钱不足，请先充值!")
            return
        }
        val pwdDialog = PwdDialog(activity, PwdDialog.DialogConfig(0,"转账",money),object : PwdDialog.OnFinishListener{
            override fun onFinish(pwd: String) {
               viewModelScope.launch {
                   val result = apiCall {
                       val json = JSONObject()
                       json.put("money", money)
                       json.put("toUid", toUserId)
                       // An empty remark is sent as the amount text, such as "8". The result
                       // intent still carries the original remark.
                       json.put("remarks", if (TextUtils.isEmpty(remark)) money else remark)
                       json.put("payPass",  pwd)
                       json.put("deviceType",  "1")
                       ServiceCreators.service.transfer(encodeData(json))
                   }
                   val intent = Intent()
                   intent.putExtra("toUid",toUserId)
                   intent.putExtra("money",money)
                   // Passes the transfer response's data to the caller under the key "tpid".
                   intent.putExtra("tpid",result.data)
                   intent.putExtra("remark",remark)
                   activity.setResult(Activity.RESULT_OK,intent)
                   // Deduct the transferred amount from the cached balance
                   Constants.sLoginbean?.let {
                       it.money = it.money- money.toFloat()
                   }
                   loading.value = LoadingStatue.CLOSE
               }
            }
        })
        pwdDialog.show()
    }
}
