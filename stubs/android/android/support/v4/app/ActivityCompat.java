// Stand-in for android.support.v4.app.ActivityCompat (Android support library, not on Maven Central):
// only the two calls arouter-api 1.5.2's bytecode makes (_ARouter.startActivity), done by the platform Activity/Context.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
