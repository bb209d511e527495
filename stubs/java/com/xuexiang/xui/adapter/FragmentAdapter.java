/*
 * Stand-in for XUI's FragmentAdapter (com.xuexiang.xui.adapter), which no registry here serves.
 * A FragmentPagerAdapter over a list of fragments, each added with the title its tab shows.
 * It keeps the old behaviour in which pages get setUserVisibleHint calls, which some pages use.
 */
package com.xuexiang.xui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public FragmentAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Appends a page; call before the adapter is handed to a ViewPager, or call
     * notifyDataSetChanged afterwards.
     */
    public FragmentAdapter<T> addFragment(T fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        return this;
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
