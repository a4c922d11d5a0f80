/*
 * Fetches one group audit record by id and turns the response code into UI side effects. The id is
 * sent as groupAuditTotalId, encoded by the view model and passed to the shared service. Codes 200
 * and 40046 are returned directly. Other codes show a toast, navigate, post FAILED or notify the
 * error callback on the UI thread, then cancel the caller's scope. Thrown errors follow a similar
 * failure path.
 */
package com.lorrevel.module_message.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.GroupApplyBean
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.LoadingStatue
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.TaskUtil
import com.hjq.toast.ToastUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

class GroupApplyManagerViewModelGetGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1(
    private val isShowLoading: Boolean,
    private val baseModel: BaseViewModel<*>,
    private val error: BaseViewModel.ErrorCallback?,
    private val id: String,
    private val viewModel: GroupApplyManagerViewModel
) : suspend (CoroutineScope) -> HttpResult<GroupApplyBean> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<GroupApplyBean> {
        // The result is kept in an AtomicReference so the same holder can be handed to the
        // UI-thread error object below. Until the service call returns, it holds the empty
        // HttpResult created here.
        val res = AtomicReference<HttpResult<GroupApplyBean>?>(HttpResult())
        try {
            val map = linkedMapOf<String, Any>()
            map["groupAuditTotalId"] = id
            res.set(ServiceCreators.service.getGroupAuditInfo(viewModel.encodeData(JSONObject(map))))
            // SUCCESS is posted before the code is checked, so an error response still ends the
            // loading state with SUCCESS first.
            if (isShowLoading) {
                baseModel.loading.postValue(LoadingStatue.SUCCESS)
            }
            if (res.get()!!.code == 200 || res.get()!!.code == 40046) {
                return res.get()!!
            } else {
                if (res.get()!!.code != 10007) {
                    ToastUtils.show(res.get()!!.msg)
                }
                // Example: code 10007 skips the toast above, falls to the last branch and posts
                // FAILED with code 10007. Code 10002 is toasted and opens the login page but posts
                // no FAILED.
                if (res.get()!!.code == 10002 || res.get()!!.code == 10004) {
                    // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    ARouter.getInstance().build("/module_message/login").withFlags(268468224).navigation()
                } else if (res.get()!!.code == 40052) {
                    PageJumpUtil.startActivity("/module_mine/pay_pw")
                } else if (res.get()!!.code == 10007 || res.get()!!.code == 40126 || res.get()!!.code == 44444) {
                    baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                        code = res.get()!!.code
                        msg = res.get()!!.msg
                    })
                }
                if (error != null) {
                    TaskUtil.postOnUiThread(
                        GroupApplyManagerViewModelGetGroupAuditInfoInvokeSuspendInlinedApiCallDefaultClosure1x1x1(error, res)
                    )
                }
                // Cancelling the scope stops whatever the caller would run next in it, but the
                // result is still returned.
                scope.cancel()
                return res.get()!!
            }
        } catch (throwable: Throwable) {
            LogUtils.debug("ApiCaller====》$throwable")
            // If the service call itself threw, res still holds the initial HttpResult, so FAILED
            // carries its code and msg, not the exception's.
            baseModel.loading.postValue(LoadingStatue.FAILED.apply {
                code = res.get()!!.code
                msg = res.get()!!.msg
            })
            val result = BaseViewModel.ApiException.build(throwable).toResponse()
            if (result.code != 4080) {
                ToastUtils.show(result.msg)
            }
            scope.cancel()
            return res.get()!!
        }
    }
}
