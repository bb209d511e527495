/*
 * Shows the incentive people list in a vertical RecyclerView. The presenter is created first,
 * initView installs the adapter, and initData asks the presenter for the data.
 * setIncentiveInfoData then swaps the list into the adapter, so it needs initView to have run.
 */
package com.rensano.msh.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseFragment;
import com.rensano.msh.R;
import com.rensano.msh.presenter.IncentiveDetailPresenter;
import com.rensano.msh.ui.fragment.home.adapter.IncentiveDetailAdapter;
import com.jaldador.netword.bean.IncentivePeopleBean;

import java.util.List;

public class IncentiveDetailFragment extends BaseFragment<IncentiveDetailPresenter> {
    @BindView(R.id.ry_data)
    RecyclerView ryData;
    IncentiveDetailAdapter adapter;

    /**
     * The presenter gets this fragment so it can deliver results back.
     */
    @Override
    protected void initPresenter() {
        mPresenter=new IncentiveDetailPresenter(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        ryData.setAdapter(adapter=new IncentiveDetailAdapter());
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getIncentiveInfo();
    }

    /**
     * The empty view is set before the data, so an empty list shows the placeholder. The given
     * list instance becomes the adapter's data.
     */
    public void setIncentiveInfoData(List<IncentivePeopleBean.DataDTO> list) {
        adapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        adapter.setNewInstance(list);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_incentive_list;
    }
}
