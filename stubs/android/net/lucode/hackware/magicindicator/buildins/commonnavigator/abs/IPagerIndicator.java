// Stand-in for net.lucode.hackware.magicindicator...abs.IPagerIndicator (MagicIndicator, not on Maven Central):
// the mark drawn under the selected tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.animation.TimeInterpolator;
import android.view.View;

public interface IPagerIndicator {
    /** Moves the mark under the given title view, animated over duration ms (0: at once). */
    void onPageSelected(View title, long duration, TimeInterpolator interpolator);
}
