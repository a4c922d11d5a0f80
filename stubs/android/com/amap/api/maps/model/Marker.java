// Stand-in for com.amap.api.maps.model.Marker (AMap map SDK, not on Maven Central): a marker on the map
// (the stand-in map keeps its markers but draws no map tiles).
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private LatLng position;
    private Animation animation;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn by the stand-in map, so the animation only stays set on the marker. */
    public boolean startAnimation() {
        return animation != null;
    }
}
