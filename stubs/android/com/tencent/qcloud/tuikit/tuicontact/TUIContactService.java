// Stand-in for TUIKit TUIContact's service (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIContactService {
    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
