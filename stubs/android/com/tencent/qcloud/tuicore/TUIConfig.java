// Stand-in for TUIKit's TUIConfig: the application context (set by TUILogin.init) and the login user's nick name.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TUIConfig {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    static void setAppContext(Context context) {
        appContext = context;
    }

    public static String getSelfNickName() {
        V2TIMUserFullInfo me = ImStore.getUser(ImStore.getLoginUser());
        return me == null ? null : me.getNickName();
    }
}
