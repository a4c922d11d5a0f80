// Stand-in for com.yuyh.library.imgsel.config.ISCameraConfig (ImageSelector by yuyh, not on Maven Central):
// the options of taking one photo (the app uses the defaults).
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISCameraConfig implements Serializable {

    public static class Builder {
        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
