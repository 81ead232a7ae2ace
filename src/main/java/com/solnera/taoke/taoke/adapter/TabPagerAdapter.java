/*
 * Serves a fixed list of fragments as pages, with optional titles. The lists are stored as given,
 * so getCount and getItem read them directly.
 */
package com.solnera.taoke.taoke.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, with the page titles when given.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Without titles, getPageTitle returns null for every page.
        this(fm, null, fragments);
    }

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given, it must have at least as many entries as fragments, or List.get
        // throws for the pages beyond its end.
        return titles == null ? null : titles.get(position);
    }
}
