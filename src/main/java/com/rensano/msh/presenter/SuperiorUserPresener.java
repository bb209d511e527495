/*
 * Gives SuperiorUserFragment the user's own rank info and a rank prize claim. It uses the same
 * requests and keys as the leaderboard presenter but does not load the rank list.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.tbjgame.fragment.SuperiorUserFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.MyRankInfo;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class SuperiorUserPresener extends BaseFragmentPresenter<SuperiorUserFragment> {
    public SuperiorUserPresener(SuperiorUserFragment mView) {
        super(mView);
    }

    public void getMyRankInfo(int type, int day_type) {
        // type and day_type are sent as given, with no check on their values, and the response
        // goes straight to setMyRankInfo.
        map.clear();
        map.put("type", type);
        map.put("day_type", day_type);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getMyRankInfo(map))
                .subscribe(new CustomObserver<Data<MyRankInfo>>() {
                    @Override
                    protected void onCustomNext(Data<MyRankInfo> result) {
                        mFragment.setMyRankInfo(result.data);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void getMyRankPrize(int id) {
        map.clear();
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getMyRankPrize(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        // After the success toast, initData is called on the fragment; a failed
                        // claim leaves the fragment unchanged, because onDefeated adds nothing.
                        mFragment.showToast("领取成功");
                        mFragment.initData();
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }
}
