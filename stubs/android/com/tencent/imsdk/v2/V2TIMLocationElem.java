// Stand-in for the Tencent IM SDK's V2TIMLocationElem: description and coordinates of a location message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMLocationElem implements Serializable {
    String desc;
    double longitude;
    double latitude;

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
