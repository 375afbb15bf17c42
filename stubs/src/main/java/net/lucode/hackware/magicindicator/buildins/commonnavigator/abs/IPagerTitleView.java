/*
 * Working replacement of MagicIndicator (net.lucode.hackware.magicindicator), written from this
 * app's calls. Support library 28 based.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator (a View).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0..1: how far the pager has moved away from this tab. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0..1: how far the pager has moved onto this tab. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
