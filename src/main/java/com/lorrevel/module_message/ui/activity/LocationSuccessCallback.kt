package com.lorrevel.module_message.ui.activity

import com.amap.api.location.AMapLocation

/**
 * Passes a location result on to the activity.
 */
private  class LocationSuccessCallback(private val activity: LocationActivity) :
    (AMapLocation) -> Unit {
    /**
     * Forwards each location result unchanged to LocationActivity.locationSuccess.
     */
    override fun invoke(it: AMapLocation) {
        activity.locationSuccess(it)
    }

}
