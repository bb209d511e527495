/*
 * Shows prize entries for the room and type stored in its arguments, loaded through the presenter;
 * setListData replaces the adapter's whole list. Tapping a row's claim child posts that entry's
 * id, and on success reloads through initData so the row shows its new status.
 */
package com.rensano.msh.ui.tbjgame.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.rensano.msh.R;
import com.rensano.msh.presenter.JPPresenter;
import com.rensano.msh.ui.tbjgame.fragment.adapter.JPPrizeAdapter;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One JP prize list of a room (game/winner/lists of its type); the user's own unclaimed prize is
 * claimed from its row (game/winner/reward).
 */
public class JPFrament extends BaseFragment<JPPresenter> {

    RecyclerView ryData;
    JPPrizeAdapter adapter;

    /**
     * The bundle survives fragment re-creation; initData reads the same "type" and "roomID" keys,
     * so a fragment not built here has no arguments to read.
     */
    public static JPFrament getInstance(int type, int roomID) {
        JPFrament fragment = new JPFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("roomID", roomID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new JPPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.jpf_ui_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ryData = view.findViewById(R.id.ry_data);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter only exists after this line, so setListData must not run before initView.
        ryData.setAdapter(adapter = new JPPrizeAdapter());
        adapter.setOnItemChildClickListener((baseQuickAdapter, child, position) -> {
            SuperiorUserBean.DataDTO item = adapter.getItem(position);
            // Only status 1 is a prize still to claim.
            if (child.getId() == R.id.tv_gen && item.getStatus() == 1) {
                reward(item.getId());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The room id and type come from the arguments bundle.
        mPresenter.getSuperiorUser(getArguments().getInt("roomID"), getArguments().getInt("type"), 1);
    }

    private void reward(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.getInstance().reward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data>(this) {
                    @Override
                    protected void onCustomNext(Data data) {
                        showToast("领取成功");
                        // Reloading calls initData again, which also reruns super.initData before
                        // fetching.
                        initData();
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                });
    }

    public void setListData(List<SuperiorUserBean.DataDTO> list) {
        // setNewInstance swaps in the new list rather than appending to it.
        adapter.setNewInstance(list);
    }
}
