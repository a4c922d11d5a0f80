// Stand-in for TUIKit's TUIConfig: the application context and the login user's nick name.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.lang.reflect.Method;

public class TUIConfig {
    /** the running application (found through ActivityThread, so no initializer is needed) */
    public static Context getAppContext() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            Context app = (Context) m.invoke(null);
            if (app != null) return app;
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getSelfNickName() {
        V2TIMUserFullInfo me = ImStore.getUser(ImStore.getLoginUser());
        return me == null ? null : me.getNickName();
    }
}
