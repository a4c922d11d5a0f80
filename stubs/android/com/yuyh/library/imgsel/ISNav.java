// Stand-in for com.yuyh.library.imgsel.ISNav (ImageSelector by yuyh, not on Maven Central):
// init with the app's image loader; camera and album entries open ImgSelActivity, which asks the system camera or
// picker and answers the caller's request code with extra "result" (camera: a file path; album: ArrayList of paths).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ImgSelActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    /** Kept as the library does; the system picker shows its own thumbnails. */
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /**
     * Real ISNav opens ISCameraActivity here and ISListActivity below; this stub opens
     * ImgSelActivity for both.
     */
    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class)
                .putExtra(ImgSelActivity.EXTRA_CONFIG, config), requestCode);
    }

    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class)
                .putExtra(ImgSelActivity.EXTRA_CONFIG, config), requestCode);
    }
}
