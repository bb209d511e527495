/*
 * Shows the user's rank and reward for the type and day type in its arguments, fetched through the
 * presenter. setMyRankInfo both renders and stores the info. The claim button reads that stored
 * copy, so it sends a claim only when the last shown info has is_receive 0.
 */
package com.rensano.msh.ui.tbjgame.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.bean.MyRankInfo;
import com.rensano.msh.R;
import com.rensano.msh.presenter.SuperiorUserPresener;

/**
 * The user's own place in a rank (user/rank/own of its type and day type) and the claim of its
 * prize (user/rank/receive).
 */
public class SuperiorUserFragment extends BaseFragment<SuperiorUserPresener> {

    TextView tvRank;
    TextView tvCoin;
    TextView tvGet;
    /**
     * Null until the first result arrives, which makes the claim click do nothing.
     */
    private MyRankInfo myRankInfo;

    public static SuperiorUserFragment getInstance(int type, int dayType) {
        SuperiorUserFragment fragment = new SuperiorUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("day_type", dayType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SuperiorUserPresener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_manito_rank;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvRank = view.findViewById(R.id.tv_rank);
        tvCoin = view.findViewById(R.id.tv_coin);
        tvGet = view.findViewById(R.id.tv_get);
        tvGet.setOnClickListener(v -> {
            if (myRankInfo != null && myRankInfo.getIs_receive() == 0) {
                mPresenter.getMyRankPrize(myRankInfo.getId());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both keys must match the ones getInstance writes, including "day_type".
        mPresenter.getMyRankInfo(getArguments().getInt("type"), getArguments().getInt("day_type"));
    }

    /**
     * A ranking of 0 means not ranked; the claim shows only for a ranked user, as done once
     * claimed.
     */
    public void setMyRankInfo(MyRankInfo info) {
        myRankInfo = info;
        // A null result is treated the same as ranking 0, so nothing below dereferences null.
        if (info == null || info.getRanking() == 0) {
            tvRank.setText("我的排名：未上榜");
            tvCoin.setText("");
            tvGet.setVisibility(View.GONE);
            return;
        }
        tvRank.setText("我的排名：" + info.getRanking());
        tvCoin.setText("奖励：" + info.getCoins() + "币");
        tvGet.setVisibility(View.VISIBLE);
        // is_receive 0 shows the claim label; any other value shows the done label.
        tvGet.setText(info.getIs_receive() == 0 ? "领取" : "已领取");
    }
}
