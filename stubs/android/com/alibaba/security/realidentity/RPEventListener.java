// Stand-in for com.alibaba.security.realidentity.RPEventListener (Alibaba Cloud real-person SDK, not on Maven Central).
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    /** auditResult: the outcome; code and msg: the verification's code and description. */
    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
