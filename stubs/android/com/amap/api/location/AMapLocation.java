// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, not on Maven Central):
// a platform Location with AMap's error code (0 = located).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No location fix is available. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private final int errorCode;

    public AMapLocation(Location location, int errorCode) {
        super(location == null ? new Location("amap") : location);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
