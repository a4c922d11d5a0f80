// Stand-in for com.alibaba.security.realidentity.RPResult (Alibaba Cloud real-person SDK, not on Maven Central):
// the outcomes of a face verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
