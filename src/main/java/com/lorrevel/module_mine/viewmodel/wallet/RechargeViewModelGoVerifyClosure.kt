/*
 * Listens for the end of a real-identity verification and reports the audit outcome with a toast.
 */
package com.lorrevel.module_mine.viewmodel.wallet

import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.hjq.toast.ToastUtils

class RechargeViewModelGoVerifyClosure internal constructor() : RPEventListener() {
    override fun onFinish(auditResult: RPResult, code: String, msg: String) {
        // Only AUDIT_PASS and AUDIT_FAIL show a toast; any other outcome, such as AUDIT_NOT, ends
        // silently.
        if (auditResult === RPResult.AUDIT_PASS) {
            ToastUtils.show("认证成功")
        } else if (auditResult === RPResult.AUDIT_FAIL) {
            ToastUtils.show("认证失败")
        } else {
            // Nothing is shown for an unfinished audit
            val str = RPResult.AUDIT_NOT
        }
    }
}
