// Stand-in for com.amap.api.maps.model.animation.Animation (AMap map SDK, not on Maven Central): a marker animation's
// timing.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration;
    private int repeatCount;
    private int repeatMode;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
