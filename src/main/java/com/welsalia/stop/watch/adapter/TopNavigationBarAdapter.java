/*
 * Feeds a pager a fixed list of fragments and a parallel array of tab titles, answering page
 * count, page and title by position.
 */
package com.welsalia.stop.watch.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopNavigationBarAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final String[] titles;

    public TopNavigationBarAdapter(FragmentManager fm, ArrayList fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        // Count comes from the fragment list alone, so the titles array must hold at least as many
        // entries or getPageTitle throws.
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
