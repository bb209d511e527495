/*
 * Builds the welfare center screen from two presenter requests started in initData, one for task
 * types and one for banners. The type list arrives in setTabLayout, which fills both the
 * three-column grid of type entries and a ViewPager with one FlrwListFragment per type, titled in
 * list order. Tapping a grid entry opens FlCenterListActivity with that WelfareTaskTitleBean as
 * the "data" extra. The banner list arrives in setBannerListData and becomes an image banner with
 * a white selected dot.
 */
package com.rensano.msh.ui.activit.person;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rensano.msh.R;
import com.rensano.msh.presenter.WelfareTaskPresenter;
import com.rensano.msh.ui.fragment.adapter.FlrwTitleAdapter;
import com.rensano.msh.ui.fragment.person.FlrwListFragment;
import com.rensano.msh.weight.ImageAdapter;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.bean.WelfareTaskTitleBean;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * 福利中心: the banner, one entry per welfare task type (opens that type's list) and a tab per
 * type with its tasks.
 */
public class FlCenterAct extends BaseActivity<WelfareTaskPresenter> {

    /**
     * These views are assigned by FlCenterAct_ViewBinding, not by this class.
     */
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.iv_banner)
    Banner banner;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.easy_indicator)
    EasyIndicator easyIndicator;
    @BindView(R.id.vp_data)
    ViewPager viewPager;

    /**
     * The grid adapter is kept as a field because setTabLayout fills it later, after the type
     * request returns.
     */
    FlrwTitleAdapter titleAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new WelfareTaskPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_fl_center;
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("福利中心");
        rvTab.setLayoutManager(new GridLayoutManager(this, 3));
        rvTab.setAdapter(titleAdapter = new FlrwTitleAdapter());
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(FlCenterAct.this, FlCenterListActivity.class);
                // The tapped bean travels as the "data" extra, and FlCenterListActivity reads it
                // back with getSerializableExtra.
                intent.putExtra("data", (WelfareTaskTitleBean) adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The two requests are independent; each answer arrives through its own setter.
        mPresenter.getWelfareTaskBean();
        mPresenter.getBannerList();
    }

    /**
     * list must not be null, since list.size() is read right away.
     */
    public void setTabLayout(List<WelfareTaskTitleBean> list) {
        titleAdapter.setNewInstance(list);
        FragmentAdapter<FlrwListFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager());
        // Tab titles and fragments are built in the same loop, so title i always labels fragment
        // i. For example, types A, B and C give the pages A, B, C in that order.
        String[] pages = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            pages[i] = list.get(i).getTitle();
            adapter.addFragment(FlrwListFragment.getInstance(list.get(i)), pages[i]);
        }
        easyIndicator.setTabTitles(pages);
        easyIndicator.setViewPager(viewPager, adapter);
        // The limit equals the page count, so with three types every fragment stays created while
        // the user swipes.
        viewPager.setOffscreenPageLimit(pages.length);
    }

    public void setBannerListData(List<BannerBean> datas) {
        // The banner is tied to this activity's lifecycle, and the image adapter takes the whole
        // list at once.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageAdapter(datas))
                .setIndicator(new CircleIndicator(this))
                .setIndicatorSelectedColor(Color.WHITE);
    }
}
