/*
 * Shows the welfare tasks of one category in a list and claims rewards from it. getInstance stores
 * the category bean in the fragment's arguments. initView reads it back, builds the adapter from
 * its type and amount, and turns taps on an item's status view into a reward request for that
 * item's id. initData then asks the presenter for the category's list, and setListData swaps it
 * into the adapter. initView must run before initData and setListData, since both use the bean or
 * the adapter it creates.
 */
package com.rensano.msh.ui.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rensano.msh.R;
import com.rensano.msh.presenter.WelfareTaskFPresenter;
import com.rensano.msh.ui.fragment.adapter.FlrwListAdapter;
import com.jaldador.netword.bean.WelfareListBean;
import com.jaldador.netword.bean.WelfareTaskTitleBean;

import java.util.List;

@Deprecated
public class FlrwListFragment extends BaseFragment<WelfareTaskFPresenter> {

    @BindView(R.id.ry_data)
    RecyclerView ryData;


    /**
     * Rebuilt from the arguments rather than kept from getInstance, so it is restored after the
     * framework recreates the fragment.
     */
    private WelfareTaskTitleBean welfareTaskTitleBean;

    FlrwListAdapter adapter;

    public static FlrwListFragment getInstance(WelfareTaskTitleBean welfareTaskTitleBean) {
        FlrwListFragment flrwListFragment = new FlrwListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", welfareTaskTitleBean);
        flrwListFragment.setArguments(bundle);
        return flrwListFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WelfareTaskFPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Assumes creation through getInstance; without arguments, getArguments returns null and
        // this line throws.
        welfareTaskTitleBean = (WelfareTaskTitleBean) getArguments().getSerializable("data");
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the category's type and amount at creation and is reused for every
        // later data swap.
        ryData.setAdapter(adapter = new FlrwListAdapter(welfareTaskTitleBean.getType(), welfareTaskTitleBean.getAmount()));

        // Only views registered here raise child clicks, so the status view must be listed for the
        // listener to fire.
        adapter.addChildClickViewIds(R.id.tv_status);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The parameter shadows the field; position indexes the data list currently held
                // by the adapter that raised the click.
                WelfareListBean welfareListBean = (WelfareListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_status) {
                    mPresenter.getRewards(welfareListBean.getId());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getWelfareTaskBean(welfareTaskTitleBean.getType());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_flrw_list_fragment;
    }

    public void setListData(List<WelfareListBean> boonsBeans) {
        // Replaces the whole list with the given one instead of appending, so each load shows only
        // the latest result.
        adapter.setNewInstance(boonsBeans);
    }

}
