// Stand-in for TUIKit's TUILogin: signs the user into the in-memory IM (ImStore); any userSig is accepted.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMCallback;

public class TUILogin {
    /** starts the IM for the application, as TUIKit's init does */
    public static void init(Context context) {
        // Only the context is kept here; TUIKit's init also starts the IM SDK.
        TUIConfig.setAppContext(context.getApplicationContext());
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        ImStore.login(userId);
        if (callback != null) ImStore.post(callback::onSuccess);
    }

    public static void logout(V2TIMCallback callback) {
        ImStore.logout();
        if (callback != null) ImStore.post(callback::onSuccess);
    }

    public static boolean isUserLogined() {
        return ImStore.getLoginUser() != null;
    }

    public static String getLoginUser() {
        return ImStore.getLoginUser();
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
