/*
 * Backs a ViewPager with a fixed list of fragments from the caller, one page per entry in list
 * order; behavior goes straight to FragmentPagerAdapter.
 */
package com.valtaza.picselect.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per tab fragment of the picker.
 */
public class PicturePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public PicturePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, int behavior) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the same instance each time, so the list owns the page fragments.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
