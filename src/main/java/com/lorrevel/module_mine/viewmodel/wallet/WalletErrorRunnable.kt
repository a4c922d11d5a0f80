package com.lorrevel.module_mine.viewmodel.wallet

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.UserInfo

/**
 * Hands the failed user info result to the error callback.
 */
class WalletErrorRunnable(
    private val callback: BaseViewModel.ErrorCallback,
    private val result: HttpResult<UserInfo>,
) : Runnable {
    override fun run() {
        callback.callback(result.code, result.msg)
    }
}
