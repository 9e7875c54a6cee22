/*
 * Serves a fixed list of fragments as pages in list order. The page count is the list size, and
 * behavior is passed straight to FragmentPagerAdapter.
 */
package com.yy.k.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's list by reference rather than a copy.
     */
    public List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and the list size minus one.
        return fragments.get(position);
    }
}
