/*
 * Hosts a recharge pager whose one page is an ArcRechargeListFragment of type 0, and recolours two
 * header rows, gold and diamond, to mark the selected page. initView builds the child-fragment
 * adapter, then hands the pager, adapter and tab titles to the EasyIndicator. It also listens for
 * page selection, and showLiner swaps the rows' backgrounds and text colours. The fragment has no
 * presenter of its own.
 */
package com.yp.arcadegame;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.commonui.baseui.BaseFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public class ArcRechargeFragment extends BaseFragment  {

    LinearLayout linDiamond;
    LinearLayout linGold;
    EasyIndicator mEasyIndicator2;


    ViewPager mContentViewPager;
    /**
     * Tab titles for the indicator; index 0 names the only page added to the adapter below.
     */
    String[]pages={"充值"};

    @Override
    protected int setContentView() {
        return R.layout.fragment_arc_recharge;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        linDiamond=view.findViewById(R.id.lin_diamond);
        linGold=view.findViewById(R.id.lin_gold);
        mEasyIndicator2 = view.findViewById(R.id.easy_indicator2);
        mContentViewPager = view.findViewById(R.id.view_pager22);
         // getChildFragmentManager is used because the page fragments are nested inside this
         // fragment.
         FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getChildFragmentManager());
        adapter.addFragment(ArcRechargeListFragment.getInstance(0),pages[0]);
        mContentViewPager.setCurrentItem(0,false);
        mEasyIndicator2.setTabTitles(pages);
        mEasyIndicator2.setViewPager(mContentViewPager, adapter);

        // Only page selection matters here, so the scroll callbacks are left empty.
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showLiner(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
    /**
     * Position 0 highlights the gold row and greys the diamond row, and any other position does
     * the reverse. Each row's second child must be a TextView, or the cast throws
     * ClassCastException.
     */
    private void showLiner(int position) {
        if (position==0){
            linGold.setBackgroundResource(R.drawable.gen_blue_90_t);
            ((android.widget.TextView) linGold.getChildAt(1)).setTextColor(Color.WHITE);
            linDiamond.setBackgroundResource(com.android.commonui.R.drawable.gen_white_sto_gray);
            ((android.widget.TextView) linDiamond.getChildAt(1)).setTextColor(Color.BLACK);
        }else {
            linDiamond.setBackgroundResource(R.drawable.gen_blue_90_t);
            ((android.widget.TextView) linDiamond.getChildAt(1)).setTextColor(Color.WHITE);
            linGold.setBackgroundResource(com.android.commonui.R.drawable.gen_white_sto_gray);
            ((android.widget.TextView) linGold.getChildAt(1)).setTextColor(Color.BLACK);
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void initPresenter() {

    }
}
