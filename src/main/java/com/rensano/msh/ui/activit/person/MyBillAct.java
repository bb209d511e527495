package com.rensano.msh.ui.activit.person;

import androidx.viewpager.widget.ViewPager;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.flyco.tablayout.SlidingTabLayout;
import com.rensano.msh.R;
import com.rensano.msh.ui.fragment.person.BiiFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;

/**
 * 我的账单: game records, gold flow, diamond flow, recharge records and challenge records, one
 * BiiFragment each (types 0 to 4). The "type" extra picks the page it opens on, 1 gold and 2
 * diamond from the recharge pages; without it the game records show.
 */
public class MyBillAct extends BaseActivity {

    String[] pages = {"游戏记录", "金币流水", "钻石流水", "充值记录", "挑战记录"};

    @Override
    protected int setContentView() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        super.initView();
        Title title = findViewById(R.id.title);
        title.setTitleTextContent("我的账单");
        ViewPager viewPager = findViewById(R.id.view_pager);
        SlidingTabLayout tab = findViewById(R.id.tab);
        FragmentAdapter<BiiFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager());
        for (int i = 0; i < pages.length; i++) {
            // Fragment i gets type i, so the order of pages must match BiiFragment's types 0 to 4.
            adapter.addFragment(BiiFragment.getInstance(i), pages[i]);
        }
        viewPager.setAdapter(adapter);
        // Opens straight on the requested page without animation. ViewPager clamps a type outside
        // 0 to 4 to the first or last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0), false);
        // The tabs are attached after the adapter is set, so they read the five titles from pages.
        tab.setViewPager(viewPager, pages);
    }
}
