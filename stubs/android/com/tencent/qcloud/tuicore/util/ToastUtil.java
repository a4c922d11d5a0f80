// Stand-in for TUIKit's ToastUtil: toasts on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        ImStore.post(() -> Toast.makeText(TUIConfig.getAppContext(), message, duration).show());
    }
}
