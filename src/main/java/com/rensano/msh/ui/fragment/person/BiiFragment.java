/*
 * Shows one of several paged record lists in a shared RecyclerView with pull-to-refresh and
 * load-more; the list is chosen by the type argument set in getInstance. Refresh resets page to 1,
 * load-more increments it, and both then call getData, which asks BillPresenter for that page of
 * the matching record kind. Each setter callback creates its adapter on first use, then either
 * replaces the list on page 1 or appends to it on later pages. Each setter also sets the empty
 * view and ends the refresh or load-more. The page field is shared between the requests and these
 * callbacks, so every reply is handled against the page value current at that moment.
 */
package com.rensano.msh.ui.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;
import com.rensano.msh.presenter.BillPresenter;
import com.rensano.msh.ui.fragment.adapter.BillAdapter;
import com.rensano.msh.ui.fragment.adapter.ChallengeRecordAdapter;
import com.rensano.msh.ui.fragment.adapter.GameRecordAdapter;
import com.rensano.msh.ui.fragment.adapter.RechargeAdapter;
import com.jaldador.netword.bean.ChallengeRecordBean;
import com.jaldador.netword.bean.GDRecordBean;
import com.jaldador.netword.bean.GameRecordBean;
import com.jaldador.netword.bean.RechargeRecordBean;

import java.util.List;

public class BiiFragment extends BaseFragment<BillPresenter> {

    @BindView(R.id.ry_data)
    RecyclerView ryData;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based number of the last page requested. It is lowered again when a later page comes
     * back empty.
     */
    private int page = 1;
    /**
     * Read from the arguments in initView. Value 0 requests game records, 1 and 2 call getGDRecord
     * with that second argument, 3 requests recharge records and 4 requests challenge records; any
     * other value sends no request.
     */
    private int type;
    ChallengeRecordAdapter challengeRecordAdapter;
    RechargeAdapter rechargeAdapter;
    BillAdapter billAdapter;
    GameRecordAdapter gameRecordAdapter;


    /**
     * type travels in the arguments bundle, so it survives when the system recreates the fragment.
     */
    public static BiiFragment getInstance(int type) {
        BiiFragment fragment = new BiiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BillPresenter(this);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // getArguments must be non-null here, which holds for fragments built through getInstance.
        type = getArguments().getInt("type");
        ryData.setBackgroundResource(R.drawable.bg_white_12);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page goes up before the request and goes back if that page brings no rows.
            page++;
            getData();
        });
        // autoRefresh triggers the refresh listener, so the first page loads without a manual
        // pull.
        smartRefreshLayout.autoRefresh();

    }


    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Types 1 and 2 share getGDRecord and differ only in its second argument.
     */
    private void getData() {
        if (type == 0) {
            mPresenter.getGameRecord(page);
        } else if (type == 1) {
            mPresenter.getGDRecord(page, 1);
        } else if (type == 2) {
            mPresenter.getGDRecord(page, 2);
        } else if (type == 3) {

            mPresenter.getRechargeRecord(page);
        } else if (type == 4) {
            mPresenter.getChallengeRecord(page);
        }
    }


    /**
     * Example: with page at 3 and an empty list returned, nothing is added and page drops to 2, so
     * the next load-more asks for page 3 again.
     */
    public void setGameRecordList(List<GameRecordBean.DataDTO> data) {
        if (gameRecordAdapter == null) {
            gameRecordAdapter = new GameRecordAdapter();
            ryData.setAdapter(gameRecordAdapter);

        }
        // Null data sets the empty view on any page, while an empty list sets it only on page 1.
        if (data == null) gameRecordAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        if (page == 1 && data != null && data.size() == 0) {
            gameRecordAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        }
        if (page == 1) {
            // On page 1, null or empty data replaces the list and ends the refresh. On later
            // pages, null is skipped, the page is asked for again next time, and load-more ends
            // anyway.
            gameRecordAdapter.setNewInstance(data);
            smartRefreshLayout.finishRefresh();
        } else {
            if (data != null) gameRecordAdapter.addData(data);
            if (data == null || data.size() == 0) page--;
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Used for both type 1 and type 2, and handles pages the same way as setGameRecordList but
     * with BillAdapter.
     */
    public void setGDRecordList(List<GDRecordBean.DataDTO> data) {
        if (billAdapter == null) {
            billAdapter = new BillAdapter();
            ryData.setAdapter(billAdapter);

        }
        if (data == null) billAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        if (page == 1 && data != null && data.size() == 0) {
            billAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        }
        if (page == 1) {
            billAdapter.setNewInstance(data);
            smartRefreshLayout.finishRefresh();
        } else {
            if (data != null) billAdapter.addData(data);
            if (data == null || data.size() == 0) page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Handles pages the same way as setGameRecordList, but with RechargeAdapter.
     */
    public void setRechargeRecordList(List<RechargeRecordBean.DataDTO> data) {
        if (rechargeAdapter == null) {
            rechargeAdapter = new RechargeAdapter();
            ryData.setAdapter(rechargeAdapter);

        }
        if (data == null) rechargeAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        if (page == 1 && data != null && data.size() == 0) {
            rechargeAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        }
        if (page == 1) {
            rechargeAdapter.setNewInstance(data);
            smartRefreshLayout.finishRefresh();
        } else {
            if (data != null) rechargeAdapter.addData(data);
            if (data == null || data.size() == 0) page--;
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Handles pages the same way as setGameRecordList, but with ChallengeRecordAdapter; the
     * adapter is attached to ryData only on the first call.
     */
    public void setChallengeRecordList(List<ChallengeRecordBean.DataDTO> data) {
        if (challengeRecordAdapter == null) {
            challengeRecordAdapter = new ChallengeRecordAdapter();
            ryData.setAdapter(challengeRecordAdapter);

        }
        if (data == null) challengeRecordAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        if (page == 1 && data != null && data.size() == 0) {
            challengeRecordAdapter.setEmptyView(com.android.commonui.R.layout.un_emptyview);
        }
        if (page == 1) {
            challengeRecordAdapter.setNewInstance(data);
            smartRefreshLayout.finishRefresh();
        } else {
            if (data != null) challengeRecordAdapter.addData(data);
            if (data == null || data.size() == 0) page--;
            smartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected int setContentView() {
        // This commonui layout must contain the ry_data and smart views, because the binding
        // requires both.
        return com.android.commonui.R.layout.ui_swi_list_2;
    }
}
