/*
 * Sends a red packet as a suspend block that RedPacketViewModel runs in a coroutine scope, then
 * returns the outcome to the calling activity. A JSON payload is built from the constructor
 * values, encoded by viewModel.encodeData and posted through sendRed on the IO dispatcher. Each
 * response code decides toasts, navigation and the state posted to the shared loading LiveData.
 * Codes other than 200 and 40046 cancel the scope. A response with data lowers the logged-in
 * balance by totalMoney and returns its fields with RESULT_OK.
 */
package com.lorrevel.module_message.viewmodel.redpackage

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("BlockingMethodInNonBlockingContext")
internal class RedPacketViewModelSendRedPackageOnFinishClosure1x1(
    private val viewModel: RedPacketViewModel,
    private val money: String, private val pwd: String, private val message: String,
    private val type: Int, private val number: String, private val toUserId: String,
    private val groupId: String, private val activity: Activity, private val totalMoney: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Set with value on the calling context before switching threads; inside the IO block only
        // postValue is used.
        viewModel.loading.value = LoadingStatue.LOADING
        val response = withContext(Dispatchers.IO) {
            val errorCallback: BaseViewModel.ErrorCallback? = null
            val isShowLoading: Boolean = true
            // Starts as an empty HttpResult, so the catch block can still read a code and msg when
            // the request throws before the result is stored.
            val result = AtomicReference<HttpResult<TreeMap<String, String>>?>(HttpResult())
            try {
                val body = viewModel.encodeData(JSONObject().apply {
                    put("money", money)
                    put("payPass", pwd)
                    // An empty message falls back to a fixed default description.
                    put("redDescribe", message.ifEmpty { "恭喜发财，大吉大利！" })
                    put("type", type)
                    put("num", number)
                    // Types 1 and 4 send toUserId as appointId; every other type sends an empty
                    // string.
                    when (type) {
                        1, 4 -> put("appointId", toUserId)
                        else -> put("appointId", "")
                    }
                    // The group id is sent for every type except 1.
                    put("toGroupId", if (type != 1) groupId else "")
                    put("deviceType", "1")
                })
                val httpResult = ServiceCreators.getService().sendRed(body) as HttpResult<TreeMap<String, String>>
                result.set(httpResult)
                if (isShowLoading) viewModel.loading.postValue(LoadingStatue.SUCCESS)
                // For example, 40052 shows the server message and then opens the pay password
                // page, while 10007 skips the toast and only posts FAILED.
                if (httpResult.code != 200 && httpResult.code != 40046 && httpResult.code != 10007) {
                    ToastUtils.show(httpResult.msg)
                }
                when (httpResult.code) {
                    200, 40046 -> {} // 留给外层处理
                    10002, 10004 -> ARouter.getInstance().build("/module_message/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    40052 -> PageJumpUtil.startActivity("/module_mine/pay_pw")
                    10007, 40126, 44444 -> viewModel.loading.postValue(LoadingStatue.FAILED.also { it.code = httpResult.code; it.msg = httpResult.msg })
                }
                if (httpResult.code !in listOf(200, 40046)) {
                    errorCallback?.run {
                        TaskUtil.postOnUiThread(
                            RedPacketViewModelSendRedPackageOnFinishInvokeSuspendInlinedApiCallDefaultClosure1x1x1x1(this, result)
                        )
                    }
                    // Cancelling the withContext scope makes withContext end with cancellation, so
                    // the code after it is not reached.
                    cancel()
                }
            } catch (throwable: Throwable) {
                LogUtils.debug("ApiCaller====》$throwable")
                viewModel.loading.postValue(LoadingStatue.FAILED.also { it.code = result.get()!!.code; it.msg = result.get()!!.msg })
                val apiException = BaseViewModel.ApiException.build(throwable).toResponse()
                // Code 4080 is the only one that suppresses the toast.
                if (apiException.code != 4080) ToastUtils.show(apiException.msg)
                cancel()
            }
            return@withContext result.get()
        }
        // Runs only when the response and its data are both non-null.
        response?.data?.run {
            Constants.sLoginbean?.apply { money -= totalMoney }
            Intent().apply {
                putExtra("faceUrl", this@run["faceUrl"])
                putExtra("nickName", this@run["nickName"])
                putExtra("pushData", this@run["pushData"])
                // The qualifier picks the class field, because a bare type inside Intent.apply
                // would resolve to the Intent's own type.
                putExtra("redType", this@RedPacketViewModelSendRedPackageOnFinishClosure1x1.type)
                putExtra("toUserId", toUserId)
                activity.setResult(Activity.RESULT_OK, this)
            }
            // CLOSE is posted only after the activity result has been set.
            viewModel.loading.value = LoadingStatue.CLOSE
        }
    }
}
