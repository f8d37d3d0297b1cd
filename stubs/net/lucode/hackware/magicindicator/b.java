package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stands in for MagicIndicator's ViewPager binding (the listener of ViewPagerHelper.bind; the library is not
 * served on Maven Central): hands the pager's page events to the indicator.
 */
public class b implements ViewPager.OnPageChangeListener {
    private final MagicIndicator magicIndicator;

    public b(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }
}
