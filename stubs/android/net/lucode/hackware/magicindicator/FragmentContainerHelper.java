// Stand-in for net.lucode.hackware.magicindicator.FragmentContainerHelper (MagicIndicator, not on Maven Central):
// passes the selected page of the app's ViewPager to the MagicIndicator, animating its indicator.
package net.lucode.hackware.magicindicator;

import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private Interpolator interpolator;
    private int duration;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        magicIndicator.getNavigator().onPageSelected(selectedIndex, duration, interpolator);
    }
}
