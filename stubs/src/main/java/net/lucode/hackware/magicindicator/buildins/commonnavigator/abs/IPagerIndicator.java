/*
 * Working replacement of MagicIndicator (net.lucode.hackware.magicindicator), written from this
 * app's calls. Support library 28 based.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The indicator of a CommonNavigator (a View). It gets the tab positions after each layout and the
 * pager's page events.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
