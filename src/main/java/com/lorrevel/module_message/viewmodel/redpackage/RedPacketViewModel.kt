/*
 * View model for red-packet screens, publishing a RedPacketDetail through the base liveData and
 * request progress through the shared loading LiveData. Each request method launches in
 * viewModelScope, sets loading to LOADING on the main thread, then suspends on Dispatchers.IO for
 * the network call. getRedPackageDetail builds its encoded JSON request inline, turns server error
 * codes into toasts, navigation or a FAILED state, and publishes only a non-null detail.
 * sendRedPackage checks the form on the caller's thread before opening a password dialog, whose
 * onFinish launches the send request.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.bean.RedPacketDetail
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.PwdDialog
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.TreeMap
import javax.inject.Inject

class RedPacketViewModel @Inject constructor() : BaseViewModel<RedPacketDetail>() {
    /** 检查抢红包状态 */
    fun redPackageStatus(rid: String) {
        viewModelScope.launch {
            // Set directly because the launched block starts on the main dispatcher; inside the IO
            // block the code has to use postValue instead.
            loading.value = LoadingStatue.LOADING
            // The launched coroutine suspends here until the closure running on Dispatchers.IO
            // returns its HttpResult.
            val result = withContext(
                Dispatchers.IO,
                RedPacketViewModelRedPackageStatusInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@RedPacketViewModel, null, this@RedPacketViewModel, rid
                )
            )
            val data = result.data
            if (data != null) {
                val status: Int = data
            }
        }
    }

    /**抢红包*/
    fun robRedPackage(rid: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(
                Dispatchers.IO,
                RedPacketViewModelRobRedPackageInvokeSuspendInlinedApiCallDefaultClosure1x1(
                    true, this@RedPacketViewModel, null, this@RedPacketViewModel, rid
                )
            )
            val data: TreeMap<*, *>? = result.data

        }
    }

    /**获取红包详情*/
    fun getRedPackageDetail(rid: String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING
            val result = withContext(Dispatchers.IO) {
                // 错误回调
                val error: BaseViewModel.ErrorCallback? = null
                // Starts as an empty result so the catch block and the final return have a value
                // even when the request throws before assignment.
                var res = HttpResult<RedPacketDetail?>()
                try {
                    res = ServiceCreators.service
                        .getRedPackageDetail(encodeData(JSONObject().apply {
                            put("rid", rid)
                            put("deviceType", "1")
                        }))
                    // SUCCESS is posted for any response, errors included; a FAILED post that
                    // follows before the main thread runs replaces it, because LiveData delivers
                    // only the latest posted value.
                    loading.postValue(LoadingStatue.SUCCESS)
                    // Both 200 and 40046 count as success and fall through to return the result.
                    if (res.code != 200 && res.code != 40046) {
                        // Code 10007 gets no toast; it is reported only through the FAILED state
                        // posted below.
                        if (res.code != 10007) {
                            ToastUtils.show(res.msg)
                        }
                        if (res.code == 10002 || res.code == 10004) {
                            // 跳转登录页
                            ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
                        } else if (res.code == 40052) {
                            // 跳转支付密码页
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        } else if (res.code == 10007 || res.code == 40126 || res.code == 44444) {
                            // code and msg are written onto FAILED itself, so observers read them
                            // from the posted value.
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }
                        error?.let {
                            TaskUtil.postOnUiThread(Runnable { it.callback(res.code, res.msg) })
                        }
                        // Cancelling here makes withContext end with a CancellationException, so
                        // the launched block never reaches the liveData update for an error
                        // response.
                        cancel()
                    }
                } catch (e: Throwable) {
                    LogUtils.debug("ApiCaller====》" + e)
                    loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.code
                        msg = res.msg
                    })
                    // The throwable is turned into a response whose code decides the toast; code
                    // 4080 shows none.
                    val response = BaseViewModel.ApiException.build(e).toResponse()
                    if (response.code != 4080) {
                        ToastUtils.show(response.msg)
                    }
                    cancel()
                }
                res
            }
            val data = result.data
            // Back on the main thread after withContext, so value can be set directly; a null
            // detail leaves liveData unchanged.
            if (data != null) {
                liveData.value = data
            }

        }
    }

    /**
     * 发送红包
     */
    fun sendRedPackage(
        activity: Activity,
        memberCount: Int,
        type: Int,
        money: String,
        number: String,
        message: String,
        toUserId: String,
        groupId: String
    ) {
        // Blank, unparseable or non-positive amounts are rejected: "abc" parses to null, falls
        // back to 0f and fails, while "0.5" passes.
        if (TextUtils.isEmpty(money) || (money.toFloatOrNull() ?: 0f) <= 0) {
            ToastUtils.show("请输入金额")
            return
        }
        // 校验红包个数
        if (type == 2 || type == 3) {
            // Only types 2 and 3 need a count. For example, with memberCount 5, "1" fails the
            // type-2 minimum and "6" fails the member limit.
            if (TextUtils.isEmpty(number) || (number.toIntOrNull() ?: 0) < 1) {
                ToastUtils.show("请输入红包个数")
                return
            }
            // 拼手气红包 校验红包个数
            if (type == 2) {
                // toInt cannot throw here because the toIntOrNull check above already passed.
                if (number.toInt() < 2) {
                    ToastUtils.show("拼手气红包最少2个")
                    return
                }
            }
            if (number.toInt() > memberCount) {
                ToastUtils.show("红包个数不可大于总人数")
                return
            }
        }
        // 专属红包 校验领取人
        if (type == 4) {
            // Type 4 needs a selected recipient; other types ignore toUserId.
            if (toUserId.isEmpty()) {
                ToastUtils.show("请选择红包领取人")
                return
            }
        }
        val totalMoney = money.toDouble()
        val user = Constants.sLoginbean
        // Requires a logged-in user bean; when the balance is too small, only a toast is shown and
        // no dialog opens.
        if (user!!.money < money.toDouble()) {
            ToastUtils.show("零钱不足，请先充值!")
        } else {
            // The dialog shows the amount via Double.toString, so an entry of "5" appears as
            // "5.0".
            PwdDialog(activity,
                PwdDialog.DialogConfig(0, "红包", totalMoney.toString()),
                object : PwdDialog.OnFinishListener {
                    override fun onFinish(pwd: String) {
                        // Runs only after the password is entered; the entered pwd and the form
                        // values are handed to the launched send block.
                        viewModelScope.launch(
                            block = RedPacketViewModelSendRedPackageOnFinishClosure1x1(
                                this@RedPacketViewModel,
                                money,
                                pwd,
                                message,
                                type,
                                number,
                                toUserId,
                                groupId,
                                activity,
                                totalMoney
                            )
                        )
                    }
                }).show()
        }
    }
}
