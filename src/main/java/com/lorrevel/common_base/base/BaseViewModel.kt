/*
 * A base ViewModel that builds JSON request bodies, either AES-encrypted or plain, and runs
 * suspend API calls through apiCall. apiCall drives the shared loading LiveData through LOADING,
 * SUCCESS and FAILED. It reacts to non-success result codes with toasts, navigation and an
 * optional error callback, and turns thrown exceptions into ApiException messages. apiCall has to
 * start on the main thread, because it sets loading.value before switching to Dispatchers.IO.
 */
package com.lorrevel.common_base.base

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AESEncrypt
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseViewModel<T> : ViewModel() {
    var context: Context? = null
    val liveData = MutableLiveData<T>()

    /**
     * Loading处理，分为Loading、Success、Failed三种状态，取决于网络请求数据
     */
    val loading by lazy { MutableLiveData<LoadingStatue>() }

    /**
     * Logs the raw JSON, encrypts its string form and wraps the ciphertext as {"requestData":
     * ciphertext}, so the server receives only the encrypted payload under that single key.
     */
    fun encodeData(json:JSONObject= JSONObject()):RequestBody{
        LogUtils.debug("请求原始数据====》$json")
        val encodeData=AESEncrypt.encrypt(json.toString())
        var requestData=JSONObject().put("requestData",encodeData)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestData.toString())
    }

    /**
     * Uses the same JSON content type as encodeData but sends the JSON as it is, without the
     * requestData wrapper.
     */
    fun unEncodeData(json:JSONObject= JSONObject()):RequestBody{
        LogUtils.debug("请求原始数据====》$json")
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * 统一处理网络请求异常
     */
    suspend inline fun <T> apiCall(
        isShowLoading: Boolean = true,
        error: ErrorCallback? = null,
        noinline call: suspend CoroutineScope.() -> HttpResult<T>
    ): HttpResult<T> {
        // This uses a direct value assignment, which is only valid on the main thread; inside the
        // IO block below, only postValue is used.
        if (isShowLoading) loading.value = LoadingStatue.LOADING
        return withContext(Dispatchers.IO) {
            // This default result is what the catch block reads and what gets returned if call()
            // throws before assigning.
            var httpResult = HttpResult<T>()
            try {
                httpResult = call()
                if (isShowLoading) loading.postValue(LoadingStatue.SUCCESS)
                // Codes 200 and 40046 both count as success. For example, code 10002 shows a
                // toast, opens the login page on a cleared task, fires the error callback and then
                // cancels.
                if (httpResult.code != 200&&httpResult.code != 40046) {
                    // Code 10007 skips the toast and is reported only through the FAILED loading
                    // status set further down.
                    if(httpResult.code != 10007)
                        ToastUtils.show(httpResult.msg)
                    if (httpResult.code == 10002||httpResult.code == 10004) {
                        ARouter.getInstance().build("/module_message/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    }else if(httpResult.code == 40052){
                        PageJumpUtil.startActivity("/module_mine/pay_pw")
                    }else if (httpResult.code == 10007||httpResult.code ==40126||httpResult.code ==44444){
                        // FAILED is referenced, not constructed, so each failure overwrites code
                        // and msg on that same value before posting it.
                        val statue = LoadingStatue.FAILED
                        statue.code = httpResult.code
                        statue.msg = httpResult.msg
                        loading.postValue(statue)
                    }
                    error?.apply {
                        // The callback is posted to the UI thread because this block runs on
                        // Dispatchers.IO.
                        TaskUtil.postOnUiThread {
                            this.callback(httpResult.code, httpResult.msg)
                        }
                    }
                    // Cancelling the withContext scope stops the caller from continuing with the
                    // failed result, so only the toast, loading status and callback report it.
                    this@withContext.cancel()
                }
            } catch (e: Throwable) {
                LogUtils.debug("ApiCaller====》$e")
                val statue = LoadingStatue.FAILED
                // If call() threw, httpResult is still the default, so this status carries the
                // default code and msg rather than anything from the exception.
                statue.code = httpResult.code
                statue.msg = httpResult.msg
                loading.postValue(statue)
                val apiException = ApiException.build(e).toResponse()
                // Timeouts (code 4080) are mapped but show no toast; other mapped errors do.
                if (apiException.code != ApiException.CODE_TIMEOUT)
                ToastUtils.show(apiException.msg)
                // 如果执行了cancel()，则不会收到回调
                this@withContext.cancel()
            }
            return@withContext httpResult
        }
    }

    /**
     * Called only for non-success server codes, never for thrown exceptions.
     */
    interface ErrorCallback {
        fun callback(errCode: Int, msg: String)
    }

    class ApiException(val code: Int, override val message: String?, override val cause: Throwable? = null) : RuntimeException(message, cause) {
        /**
         * In build, the order of the when branches matters: UnknownHostException and both timeout
         * exceptions are IOException subclasses, so they must come before the generic IOException
         * branch, or they would all map to CODE_NET_ERROR.
         */
        companion object {
            //网络错误4***
            const val CODE_NET_ERROR = 4000
            const val CODE_JSON_PARSE_ERROR = 4010
            /**
             * This is the same value that apiCall treats as success alongside 200.
             */
            const val CODE_AUTH_CODE = 40046
            const val CODE_TIMEOUT = 4080

            // 服务器返回错误码5***
            const val CODE_SERVER_ERROR = 5000
            const val CODE_AUTH_INVALID = 10002 // Token 失效，建议跳转登录页面


            /**
             * 将其他异常转为可识别异常
             * @param throwable 外部异常
             * @return 可识别异常
             */
            fun build(throwable: Throwable): ApiException = when (throwable) {
                is HttpException -> ApiException(CODE_NET_ERROR, "网络异常(${throwable.code()},${throwable.message()})")
                is UnknownHostException -> ApiException(CODE_NET_ERROR, "网络连接失败，请检查后再试")
                is ConnectTimeoutException, is SocketTimeoutException -> ApiException(CODE_TIMEOUT, "请求超时，请稍后再试") // 网络超时

                is JsonParseException, is JSONException -> ApiException(CODE_JSON_PARSE_ERROR, "数据解析错误，请稍后再试")

                is IOException -> ApiException(CODE_NET_ERROR, "网络异常(${throwable.message})")

                else -> ApiException(CODE_SERVER_ERROR, "系统错误(${throwable.message})")
            }

        }

        /**
         * Drops the cause and replaces a null message with an empty string, so callers always get
         * a non-null msg.
         */
        fun toResponse() = HttpResult<Any?>(code,message ?: "")
    }

}
