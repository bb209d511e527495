/*
 * Hosts five reward pages in a ViewPager tied to an EasyIndicator tab bar. getInstance stores the
 * room id in the arguments, createView finds the views, and initViews builds the pages from that
 * id. The views must therefore exist before initViews runs.
 */
package com.rensano.msh.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.commonui.baseui.BaseDialogFragment;
import com.rensano.msh.R;
import com.rensano.msh.ui.tbjgame.fragment.JPFrament;
import com.rensano.msh.ui.tbjgame.fragment.SuperiorUserFragment;
import com.rensano.msh.ui.tbjgame.fragment.TbjRankFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

/**
 * The game room's rewards: the room's three JP prize lists (JPFrament of types 1 to 3, with the
 * claim), its prize record (TbjRankFragment) and the user's own rank (SuperiorUserFragment).
 */
public class TbjManitoDialog extends BaseDialogFragment {

    /**
     * Titles in page order. initViews indexes this array, so the fragments must be added in the
     * same order.
     */
    String[] pages = {"JP1", "JP2", "JP3", "记录", "排名"};

    public static TbjManitoDialog getInstance(int roomID) {
        TbjManitoDialog dialog = new TbjManitoDialog();
        Bundle bundle = new Bundle();
        // Stored in the arguments so that initViews can read it back with requireArguments.
        bundle.putInt("roomID", roomID);
        dialog.setArguments(bundle);
        return dialog;
    }

    EasyIndicator easyIndicator;
    ViewPager viewPager;

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_tbj_manito, null);
        view.findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        easyIndicator = view.findViewById(R.id.easy_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        return view;
    }

    @Override
    protected void initViews() {
        int roomID = requireArguments().getInt("roomID");
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager());
        for (int type = 1; type <= 3; type++) {
            // type - 1 maps types 1, 2 and 3 onto the titles JP1, JP2 and JP3.
            adapter.addFragment(JPFrament.getInstance(type, roomID), pages[type - 1]);
        }
        adapter.addFragment(TbjRankFragment.getInstance(roomID), pages[3]);
        // The rank of the day (type 1, day type 1).
        adapter.addFragment(SuperiorUserFragment.getInstance(1, 1), pages[4]);
        // A limit of 5 keeps all five pages alive while the user switches tabs, so no page is
        // rebuilt.
        viewPager.setOffscreenPageLimit(pages.length);
        easyIndicator.setTabTitles(pages);
        easyIndicator.setViewPager(viewPager, adapter);
    }
}
