package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stands in for MagicIndicator's tab title interface (library not served on Maven Central).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
