/*
 * Shows the welfare tasks of the type passed in the "data" extra. initView reads that bean, titles
 * the screen with it and gives its type and amount to FlrwListAdapter. initData asks the presenter
 * for that type's tasks. A tap on an item's tv_status sends the item's id to getRewards, and the
 * presenter answers through setListData.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rensano.msh.R;
import com.rensano.msh.presenter.FlCenterListPresenter;
import com.rensano.msh.ui.fragment.adapter.FlrwListAdapter;
import com.jaldador.netword.bean.WelfareListBean;
import com.jaldador.netword.bean.WelfareTaskTitleBean;

import java.util.List;

/**
 * The welfare tasks of one type (the "data" extra, a WelfareTaskTitleBean); tv_status claims a
 * finished task's reward, then the list reloads.
 */
public class FlCenterListActivity extends BaseActivity<FlCenterListPresenter> {

    @BindView(R.id.title)
    Title title;
    @BindView(R.id.ry_data)
    RecyclerView ryData;

    FlrwListAdapter adapter;

    /**
     * The bean is read in initView, and initData depends on it already being set.
     */
    private WelfareTaskTitleBean welfareTaskTitleBean;

    @Override
    protected void initPresenter() {
        mPresenter = new FlCenterListPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_fl_center_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The extra must be present; if it is missing, the getTitle call on the next line throws.
        welfareTaskTitleBean = (WelfareTaskTitleBean) getIntent().getSerializableExtra("data");
        title.setTitleTextContent(welfareTaskTitleBean.getTitle());
        ryData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the type and amount once here, so every row is drawn against the
        // same type.
        ryData.setAdapter(adapter = new FlrwListAdapter(welfareTaskTitleBean.getType(), welfareTaskTitleBean.getAmount()));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                WelfareListBean welfareListBean = (WelfareListBean) adapter.getData().get(position);
                // Other child views of the row may report clicks too; only tv_status claims a
                // reward.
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

    public void setListData(List<WelfareListBean> list) {
        // The new list replaces the old one rather than being appended to it.
        adapter.setNewInstance(list);
    }
}
