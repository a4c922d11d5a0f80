// Stand-in for com.yuyh.library.imgsel.common.ImageLoader (ImageSelector by yuyh, not on Maven Central):
// the image loader the app hands to ISNav.init (BaseApplication loads with Glide).
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
