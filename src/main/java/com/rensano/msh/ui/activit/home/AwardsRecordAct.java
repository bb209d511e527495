/*
 * Paged list of prize records with pull-to-refresh and load-more. page holds the current page
 * number; the refresh and load-more listeners change it and ask the presenter for that page. The
 * presenter answers through setListData, which replaces the adapter's items on page 1 and appends
 * to them on later pages, then ends the matching refresh or load animation.
 */
package com.rensano.msh.ui.activit.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;
import com.rensano.msh.presenter.AwardRecordPre;
import com.rensano.msh.ui.activit.home.adapter.AwardsAdapter;
import com.jaldador.netword.bean.PrizeBean;

import java.util.List;

public class AwardsRecordAct extends BaseActivity<AwardRecordPre> {

    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ry_data)
    RecyclerView ryData;

    AwardsAdapter adapter;
    /**
     * Pages start at 1; refresh resets the number to 1 and load-more raises it before requesting.
     */
    private int  page=1;
    @Override
    protected void initPresenter() {
        mPresenter = new AwardRecordPre(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_awards_record;
    }
    @BindView(R.id.title)
    Title title;
    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("获奖记录");
        ryData.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnRefreshListener(ds->{
            page=1;
            getData();
        });
        smartRefreshLayout.setOnLoadMoreListener(ds->{
            page++;
            getData();
        });
        // The automatic refresh fires the refresh listener, which loads page 1 when the screen
        // opens.
        smartRefreshLayout.autoRefresh();
    }

    private void getData(){
        mPresenter.getPrizeRecord(page);
    }

    public void setListData(List<PrizeBean.DataDTO> list) {
        // The adapter is created on the first response rather than in initView.
        if(adapter==null){
            ryData.setAdapter(adapter=new AwardsAdapter());
        }
        // A null list shows the empty view on any page.
        if(list==null){
            adapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        }
        // An empty list shows the empty view only on page 1; an empty later page changes nothing
        // visible.
        if(page==1&&list!=null&&list.size()==0){
            adapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        }
        // Page 1 replaces the items and ends the refresh; page 3, for example, appends and ends
        // the load-more.
        if(page==1){
            adapter.setNewInstance(list);
            smartRefreshLayout.finishRefresh();
        }else {
            adapter.addData(list);
            smartRefreshLayout.finishLoadMore();
        }
    }

}
