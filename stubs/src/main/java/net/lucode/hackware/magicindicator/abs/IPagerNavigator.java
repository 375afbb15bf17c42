/*
 * Working replacement of MagicIndicator (net.lucode.hackware.magicindicator), written from this
 * app's calls. Support library 28 based.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * A navigator shown inside MagicIndicator.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
