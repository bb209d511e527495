/*
 * Lists the user's prize records with paging driven by SmartRefreshLayout. A refresh resets page
 * to 1 and a load-more increments it, and each asks MyJiangPinPre for that page. setListData
 * replaces the rows for page 1 and appends them for later pages. Every answer, including a
 * failure, ends with finishLoad.
 */
package com.rensano.msh.ui.activit.person;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;
import com.rensano.msh.presenter.MyJiangPinPre;
import com.rensano.msh.ui.activit.home.adapter.AwardsAdapter;
import com.jaldador.netword.bean.PrizeBean;

import java.util.List;

/**
 * My prizes: the prize records page by page, as AwardsRecordAct lists them (pull to refresh
 * loads page 1, load-more the next page).
 */
public class MyJiangPinAct extends BaseActivity<MyJiangPinPre> {

    @BindView(R.id.title)
    Title title;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ry_data)
    RecyclerView ryData;

    AwardsAdapter adapter;
    /**
     * The page counter is shared by both listeners and setListData, which reads it to decide
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new MyJiangPinPre(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_my_jiang_pin;
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("我的奖品");
        ryData.setLayoutManager(new LinearLayoutManager(this));
        ryData.setAdapter(adapter = new AwardsAdapter());
        smartRefreshLayout.setOnRefreshListener(ds -> {
            // Example: after pages 1 to 3 have loaded, a pull resets to 1, so the next answer
            // replaces all rows.
            page = 1;
            mPresenter.getPrizeRecord(page);
        });
        smartRefreshLayout.setOnLoadMoreListener(ds -> {
            // The page is advanced before the request, so setListData sees the page it asked for.
            page++;
            mPresenter.getPrizeRecord(page);
        });
        // autoRefresh fires the refresh listener, so the first page loads without a pull from the
        // user.
        smartRefreshLayout.autoRefresh();
    }

    public void setListData(List<PrizeBean.DataDTO> list) {
        if (page == 1) {
            // The empty view is set only on the first page, so an empty page 1 shows it, while an
            // empty later page does not.
            adapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
            adapter.setNewInstance(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        // Both indicators are stopped whichever kind of load was running.
        finishLoad();
    }

    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
