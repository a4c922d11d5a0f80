// Stand-in for com.alibaba.security.realidentity.RPVerify (Alibaba Cloud real-person SDK with its camera and liveness
// checks, not on Maven Central). No face check can run here: start answers on the main thread with AUDIT_NOT
// ("not verified") unless a test has set another outcome with setNextResult; the real decision stays with the
// backend's user/getRPBioOnlyResult, which the app asks only after AUDIT_PASS.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {
    private static RPResult nextResult = RPResult.AUDIT_NOT;

    private RPVerify() {
    }

    public static void init(Context context) {
    }

    public static void start(Context context, String token, RPEventListener listener) {
        RPResult result = nextResult;
        nextResult = RPResult.AUDIT_NOT;
        String code = result == RPResult.AUDIT_PASS ? "1" : result == RPResult.AUDIT_FAIL ? "2" : "-1";
        String msg = result == RPResult.AUDIT_PASS ? "verified" : result == RPResult.AUDIT_FAIL ? "verification failed"
                : "face verification is not available";
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result, code, msg));
    }

    /** The stand-in's own switch for tests: the outcome the next start reports (then back to AUDIT_NOT). */
    public static void setNextResult(RPResult result) {
        nextResult = result;
    }
}
