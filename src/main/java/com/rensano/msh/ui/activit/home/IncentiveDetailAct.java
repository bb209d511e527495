/*
 * Shows two fragment pages in a ViewPager, switched through an EasyIndicator tab bar whose titles
 * come from the pages array. initView builds a FragmentAdapter holding one fragment per title,
 * selects the first page, and then hands both the pager and the adapter to the indicator, which
 * wires them together.
 */
package com.rensano.msh.ui.activit.home;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.ui.fragment.home.IncentiveDetailFragment;
import com.rensano.msh.ui.fragment.home.IncentiveEarningsFramgnet;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

/**
 * Hosts a tabbed pager with two tabs: the invited people (IncentiveDetailFragment) and the
 * earnings (IncentiveEarningsFramgnet).
 */
public class IncentiveDetailAct extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        FragmentAdapter adapter = new FragmentAdapter<>(getSupportFragmentManager());
        // Fragments are added in the same order as the pages entries, so tab index i shows the
        // fragment added i-th; reordering one without the other mismatches titles and content.
        adapter.addFragment(new IncentiveDetailFragment(), pages[0]);
        adapter.addFragment(new IncentiveEarningsFramgnet(), pages[1]);

        // Selects the first page without a scroll animation.
        mContentViewPager.setCurrentItem(0, false);
        mEasyIndicator2.setTabTitles(pages);
        mEasyIndicator2.setViewPager(mContentViewPager, adapter);
        title.setTitleTextContent("邀请明细");
    }

    @BindView(R.id.easy_indicator2)
    EasyIndicator  mEasyIndicator2;

    /**
     * Supplies the tab titles to both the adapter and the indicator, so its length and order must
     * match the fragments added in initView.
     */
    String[] pages = {"邀请明细", "收益明细"};

    @BindView(R.id.view_pager)
    ViewPager mContentViewPager;
    @BindView(R.id.title)
    Title title;

    @Override
    protected int setContentView() {
        return R.layout.activity_incentive_detail;
    }

    @Override
    protected void initPresenter() {
    }
}
