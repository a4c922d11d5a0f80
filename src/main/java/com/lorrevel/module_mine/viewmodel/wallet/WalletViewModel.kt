/*
 * Refreshes the cached user profile and changes the coin lock after SMS verification. wallet
 * stores the fetched user info in Constants.sLoginbean and sends an empty string through liveData
 * as a refresh signal. setCoinLock opens a verification dialog, and its confirm path calls
 * coinLock to send the entered code.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import android.app.Activity
import android.widget.Switch
import androidx.lifecycle.viewModelScope
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.VerifyCodeDialog
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.TaskUtil
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class WalletViewModel @Inject constructor() : BaseViewModel<String>() {

    fun wallet(isShowLoading: Boolean) {
        viewModelScope.launch {
            val result = apiCall(isShowLoading, error = object : ErrorCallback {
                override fun callback(errCode: Int, msg: String) {
                    // The error path sends the same empty string as success, so observers cannot
                    // tell the two apart by value.
                    liveData.value = ""
                }
            }) {
                ServiceCreators.service.getUserInfo(encodeData(JSONObject()))
            }
            result.data?.apply {
                Constants.sLoginbean = this
                liveData.value = ""
            }
        }
    }

    fun setCoinLock(activity: Activity, switch: Switch) {
        // Constants.sLoginbean must already be set, for example by a successful wallet call; the
        // !! throws if it is null.
        DialogUtil.showVerifyCodeDialog(
            activity,
            Constants.sLoginbean!!.tel,
            2,
            listener = object : VerifyCodeDialog.OnClickBottomListener {
                override fun onPositiveClick(code: String) {
                    coinLock(
                        code,
                        switch
                    )
                }

                // Dialog dismissed: revert the switch to its previous state
                override fun onNegativeClick() {
                    switch.isChecked = !switch.isChecked
                }
            })
    }

    fun coinLock(smsCode: String, switch: Switch) {
        viewModelScope.launch {

            // On success nothing changes here, so the switch keeps the state the user chose.
            apiCall(error = object : ErrorCallback {
                override fun callback(errCode: Int, msg: String) {
                    // The switch revert is posted to the UI thread because Android views must only
                    // be changed there.
                    TaskUtil.postOnUiThread { switch.isChecked = !switch.isChecked }
                }
            }) {
                ServiceCreators.service.setCoinLock(encodeData(JSONObject().apply {
                    put("smsCode", smsCode)
                }))
            }

        }
    }
}
