// Stand-in for net.lucode.hackware.magicindicator...abs.CommonNavigatorAdapter (MagicIndicator, not on Maven Central):
// the app supplies the tab count, one title view per tab and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
