// Stand-in for com.yuyh.library.imgsel.config.ISListConfig (ImageSelector by yuyh, not on Maven Central):
// the options of picking pictures from the album: one or several.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public final boolean multiSelect;

    private ISListConfig(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public static class Builder {
        private boolean multiSelect = true;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(multiSelect);
        }
    }
}
