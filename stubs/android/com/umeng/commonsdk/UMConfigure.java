// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics, not on Maven Central): analytics are not sent anywhere;
// init only accepts the app's settings.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
