/*
 * Feeds a fixed list of GrildFragment pages to a pager, one page per list entry, in list order.
 */
package com.android.commonui.weight.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of GrildViewPage, one GrildFragment each.
 */
public class GrildAdapter extends FragmentPagerAdapter {

    private final List<GrildFragment> list;

    public GrildAdapter(FragmentManager fm, List<GrildFragment> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED; the
        // pages kept beside it stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance rather than creating a new one each time.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
