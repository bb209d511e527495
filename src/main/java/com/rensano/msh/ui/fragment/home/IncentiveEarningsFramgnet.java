/*
 * Shows incentive earnings in a vertical RecyclerView on the same list layout as the detail
 * screen. The presenter is created first, initView installs the adapter, and initData requests the
 * data. setIncentiveInfoData needs the adapter from initView.
 */
package com.rensano.msh.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseFragment;
import com.rensano.msh.R;
import com.rensano.msh.presenter.IncentiveEarningsPresenter;
import com.rensano.msh.ui.fragment.home.adapter.IncentiveEarningsAdapter;
import com.jaldador.netword.bean.IncentivePeopleBean;

public class IncentiveEarningsFramgnet extends BaseFragment<IncentiveEarningsPresenter> {
    @BindView(R.id.ry_data)
    RecyclerView ryData;
    IncentiveEarningsAdapter adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new IncentiveEarningsPresenter(this);

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        ryData.setAdapter(adapter = new IncentiveEarningsAdapter());
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getIncentiveInfo();
    }

    /**
     * Unlike the detail screen, this takes the whole bean and reads its data list, so the bean
     * must not be null. The placeholder is set first so an empty list shows it.
     */
    public void setIncentiveInfoData(IncentivePeopleBean bean) {
        adapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        adapter.setNewInstance(bean.getData());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_incentive_list;
    }
}
