/*
 * Shows a vertical list of users with their scores and rewards for one room. getInstance stores
 * type and roomID as arguments, and initData reads them back and asks ArcJPPresenter for the rows.
 * setListData is where loaded rows are handed to ArcJPRankAdapter.
 */
package com.yp.arcadegame.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.yp.arcadegame.presenter.ArcJPPresenter;

import java.util.List;

public class ArcJPFrament extends BaseFragment<ArcJPPresenter> {

    RecyclerView ryData;
    ArcJPRankAdapter adapter;

    /**
     * Create the fragment through this factory: initData calls getInt on getArguments(), which
     * would be null for a fragment built with the bare constructor.
     */
    public static ArcJPFrament getInstance(int type,int roomID) {
        ArcJPFrament fragment = new ArcJPFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("roomID", roomID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new ArcJPPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.ui_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ryData=view.findViewById(R.id.ry_data);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        ryData.setAdapter(adapter=new ArcJPRankAdapter());
    }

    @Override
    public void initData() {
        super.initData();
        int type=getArguments().getInt("type");
        int roomID=getArguments().getInt("roomID");
        mPresenter.getSuperiorUser(roomID, type,1);
    }

    /**
     * Replaces all rows at once. The adapter only exists after initView, so this must not run
     * before the view is built.
     */
    public void setListData(List<SuperiorUserBean.DataDTO> list){
        adapter.setNewInstance(list);
    }
}
