// Stand-in for TUIKit TUIChat's location message bean (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class LocationMessageBean extends TUIMessageBean {
    private String desc;
    private double longitude;
    private double latitude;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getLocationElem() != null) {
            desc = v2TIMMessage.getLocationElem().getDesc();
            longitude = v2TIMMessage.getLocationElem().getLongitude();
            latitude = v2TIMMessage.getLocationElem().getLatitude();
        }
        setExtra("[位置]");
    }

    public String getDesc() {
        return desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
