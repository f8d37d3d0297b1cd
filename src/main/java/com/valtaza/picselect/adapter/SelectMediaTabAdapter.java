/*
 * Builds one text tab per title for a MagicIndicator common navigator, grey when idle and dark
 * when selected. Tapping a tab moves the ViewPager that the host assigns.
 */
package com.valtaza.picselect.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * The picker's tab titles; a tap on one shows its page.
 */
public class SelectMediaTabAdapter extends CommonNavigatorAdapter {
    private final List<String> titles;
    /**
     * Must be set before any tab is tapped; the click handler reads it at tap time, not at
     * construction.
     */
    public ViewPager viewPager;

    public SelectMediaTabAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setNormalColor(Color.parseColor("#a0a0a0"));
        titleView.setSelectedColor(Color.parseColor("#3C3216"));
        titleView.setBackgroundResource(R.drawable.picture_select_tab_selector);
        // index is captured for each view, so tab i always moves the pager to page i.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }
}
