package net.lucode.hackware.magicindicator.abs;

/**
 * Stands in for MagicIndicator's navigator interface (library not served on Maven Central).
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
