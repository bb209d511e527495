/*
 * Shows three JFRankFragment boards in a ViewPager driven by an EasyIndicator, plus three text
 * tabs of its own with underline views. Pages 0, 1 and 2 hold the boards created with 3, 2 and 1,
 * in the order of the pages titles. Tapping tvJ, tvR or tvZ selects page 0, 1 or 2, and
 * changeIndex moves the underline to match on every page change. When the fragment becomes visible
 * again, it reloads the board on the current page.
 */
package com.rensano.msh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.commonui.baseui.BaseFragment;
import com.rensano.msh.R;
import com.rensano.msh.ui.fragment.ph.JFRankFragment;
import com.jaldador.netword.utils.UserInfoUtil;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public class PHFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mContentViewPager;
    @BindView(R.id.easy_indicator2)
    EasyIndicator mEasyIndicator2;
    @BindView(R.id.root)
    View root;

    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_j)
    TextView tvJ;

    @BindView(R.id.tv_z_view)
    View tv_z_view;
    @BindView(R.id.tv_r_view)
    View tv_r_view;
    @BindView(R.id.tv_j_view)
    View tv_j_view;

    /**
     * Titles in page order; index 0 goes with instance3 and index 2 with instance1.
     */
    String[] pages = new String[]{"挑战榜", "充值榜", "积分榜"};
    JFRankFragment instance1;
    JFRankFragment instance2;
    JFRankFragment instance3;
    @BindView(R.id.ph_help)
    ImageView ph_help;


    @Override
    protected int setContentView() {
        return R.layout.fragment_ph;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        instance1 = JFRankFragment.getInstance(1);
        instance2 = JFRankFragment.getInstance(2);
        instance3 = JFRankFragment.getInstance(3);
        FragmentAdapter adapter = new FragmentAdapter<BaseFragment>(getChildFragmentManager());
        adapter.addFragment(instance3, pages[0]);
        adapter.addFragment(instance2, pages[1]);
        adapter.addFragment(instance1, pages[2]);

        mContentViewPager.setCurrentItem(0, false);
        mEasyIndicator2.setTabTitles(pages);
        mEasyIndicator2.setViewPager(mContentViewPager, adapter);

        // Swipes and text-tab taps both pass through this listener, so the underline is updated in
        // one place.
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // tvZ targets page 2 and tvJ page 0, matching changeIndex, which shows tv_z_view for page
        // 2 and tv_j_view for page 0.
        tvZ.setOnClickListener((view) -> mContentViewPager.setCurrentItem(2));
        tvR.setOnClickListener((view) -> mContentViewPager.setCurrentItem(1));
        tvJ.setOnClickListener((view) -> mContentViewPager.setCurrentItem(0));
        // Cleared once the pager and boards exist, which enables the reloads in onHiddenChanged.
        isFirstLoad = false;
        ph_help.setOnClickListener((v) ->{
            UserInfoUtil.getXy1(getActivity(),7);
        });
    }

    /**
     * Any index other than 0 or 1 is treated as page 2.
     */
    private void changeIndex(int i) {
        if (i == 0) {
            tv_z_view.setVisibility(View.INVISIBLE);
            tv_r_view.setVisibility(View.INVISIBLE);
            tv_j_view.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            tv_z_view.setVisibility(View.INVISIBLE);
            tv_r_view.setVisibility(View.VISIBLE);
            tv_j_view.setVisibility(View.INVISIBLE);
        } else {
            tv_z_view.setVisibility(View.VISIBLE);
            tv_r_view.setVisibility(View.INVISIBLE);
            tv_j_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True until initView has run, so a hide change before the views are built does not touch the
     * boards.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the board of the page shown: pages 0, 1, 2 hold instance3, instance2, instance1.
        if (!hidden && !isFirstLoad) {
            if (mContentViewPager.getCurrentItem() == 0) {
                instance3.initData();
            } else if (mContentViewPager.getCurrentItem() == 1) {
                instance2.initData();
            } else {
                instance1.initData();
            }
        }
    }
}
