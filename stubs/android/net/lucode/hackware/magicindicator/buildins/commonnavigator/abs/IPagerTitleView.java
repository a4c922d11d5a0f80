// Stand-in for net.lucode.hackware.magicindicator...abs.IPagerTitleView (MagicIndicator, not on Maven Central):
// a tab title view that shows whether its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
