// Stand-in for android.support.v4.app.Fragment (Android support library, not on Maven Central):
// arouter-api 1.5.2 checks `instanceof` this class and calls setArguments on it; the app's fragments are AndroidX.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
