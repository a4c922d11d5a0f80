/*
 * Fetches one bill's detail over the network and publishes it to liveData, reporting progress
 * through loading. The request runs on the IO dispatcher. Error codes and exceptions show toasts,
 * may open the login or payment password page, and cancel the coroutine so that no data is
 * published.
 */
package com.lorrevel.module_mine.viewmodel.bill

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.BillDetailBean
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.hjq.toast.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BillDetailViewModel @Inject constructor() : BaseViewModel<BillDetailBean>() {

    fun getBillDetail(bid:String, createTime:String) {
        viewModelScope.launch {
            loading.value = LoadingStatue.LOADING

            val result = withContext(Dispatchers.IO) {
                var res = HttpResult<BillDetailBean>()
                try {
                    res = ServiceCreators.getService().billDetail(encodeData(JSONObject().apply {
                        put("bid",bid)
                        put("createTime",createTime)
                    })) as HttpResult<BillDetailBean>

                    loading.postValue(LoadingStatue.SUCCESS)
                    // Both 200 and 40046 count as success. Any other code takes this branch: for
                    // example, 10002 shows a toast and then opens login with the task cleared.
                    if (!(res.code==200||res.code==40046)){// 当请求不是200 时，失败
                        // Code 10007 shows no toast and is reported only through FAILED below.
                        if (res.code != 10007) {
                            ToastUtils.show(res.msg)
                        }
                        if (res.code==10002||res.code==10004){
                            ARouter.getInstance().build("/module_message/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                        }else if (res.code==40052){
                            PageJumpUtil.startActivity("/module_mine/pay_pw")
                        }else if(res.code==10007 || res.code==40126 || res.code==44444){
                            // The code and msg are set on FAILED before it is posted, so observers
                            // of loading can read the reason.
                            loading.postValue(LoadingStatue.FAILED.apply {
                                code = res.code
                                msg = res.msg
                            })
                        }

                        // cancel() does not throw here. withContext then ends with cancellation,
                        // so the data step after it is skipped.
                        cancel() // 终止下面代码
                    }
                } catch (e: Throwable) {
                    LogUtils.debug("ApiCaller====》$e")
                    loading.postValue(LoadingStatue.FAILED.apply {
                        // If billDetail threw, res still holds the empty HttpResult made above, so
                        // these fields come from it.
                        code = res.code
                        msg = res.msg
                    })
                    val apiException = BaseViewModel.ApiException.build(e).toResponse()

                    if (apiException.code!=4080){
                        ToastUtils.show(apiException.msg)
                    }
                    cancel() // 终止下面代码
                }
                res
            }

            // This runs only when neither branch cancelled. Null data leaves liveData unchanged.
            result.data?.apply {
                liveData.value = this
            }
        }
    }
}
