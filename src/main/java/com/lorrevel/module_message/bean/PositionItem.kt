/*
 * Holds one place in a location list: its POI name, address, province, city and coordinates, and
 * flags for the user's own location and selection.
 */
package com.lorrevel.module_message.bean

data class PositionItem(
    var poiName: String = "",
    var address: String = "",
    var provinceName: String = "",
    var cityName: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var isMyLocation: Boolean = false,
    var isSelect: Boolean = false
)
