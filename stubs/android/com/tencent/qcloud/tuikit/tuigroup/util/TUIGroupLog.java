// Stand-in for TUIKit TUIGroup's log helper (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuigroup.util;

import android.util.Log;

public class TUIGroupLog {
    public static void e(String tag, String msg) {
        Log.e("TUIGroup-" + tag, String.valueOf(msg));
    }
}
