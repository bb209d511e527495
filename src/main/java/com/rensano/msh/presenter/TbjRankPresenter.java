/*
 * Loads one room's list of users for the rank fragment with a single request and hands the inner
 * list to the fragment.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.tbjgame.fragment.TbjRankFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class TbjRankPresenter extends BaseFragmentPresenter<TbjRankFragment> {

    public TbjRankPresenter(TbjRankFragment mFragment) {
        super(mFragment);

    }

    /**
     * Always asks for page 1, so only the first page reaches setListData. The list sits two levels
     * down the response, at data.data.getData().
     */
    public void getPrizeRecord(int roomId) {
        map.clear();
        map.put("page", 1);
        map.put("room_id", roomId);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getSuperiorUser(map)).subscribe(new CustomObserver<Data<SuperiorUserBean>>() {

            @Override
            protected void onCustomNext(Data<SuperiorUserBean> data) {
                mFragment.setListData(data.data.getData());
            }

            @Override
            protected void onDefeated(String msg) {
                Log.i("TAG", "111111111111111111111");

            }
        }));
    }

}
