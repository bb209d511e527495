/*
 * Lists a room's prize record. initData asks the presenter for the record of the roomID stored in
 * the arguments, and setListData replaces the adapter's contents with the list it receives.
 */
package com.rensano.msh.ui.tbjgame.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.rensano.msh.R;
import com.rensano.msh.presenter.TbjRankPresenter;
import com.rensano.msh.ui.tbjgame.fragment.adapter.TbjRankAdapter;

import java.util.List;

/**
 * The prize record of a room: who won what (game/winner/lists, first page).
 */
public class TbjRankFragment extends BaseFragment<TbjRankPresenter> {

    RecyclerView ryData;
    TbjRankAdapter adapter;

    /**
     * The only place roomID is stored; initData reads it back under the same key.
     */
    public static TbjRankFragment getInstance(int roomID) {
        TbjRankFragment fragment = new TbjRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomID", roomID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TbjRankPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_tbj_rank;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ryData = view.findViewById(R.id.ry_data);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so setListData needs initView to have run.
        ryData.setAdapter(adapter = new TbjRankAdapter());
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getPrizeRecord(getArguments().getInt("roomID"));
    }

    public void setListData(List<SuperiorUserBean.DataDTO> list) {
        // The new list replaces the old one and is not appended.
        adapter.setNewInstance(list);
    }
}
