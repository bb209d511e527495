/*
 * Fills the recharge list fragment from one of two server lists. getGoldList and getDiamondList
 * differ only in the request they send, and both pass the returned list unchanged to the same
 * setListData.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.tbjgame.fragment.TbjRechargeListFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.List;

public class TbjRechargePresenter extends BaseFragmentPresenter<TbjRechargeListFragment> {

    public TbjRechargePresenter(TbjRechargeListFragment mFragment) {
        super(mFragment);
    }

    /**
     * Takes no parameters, so the shared map plays no part here.
     */
    public void getGoldList() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGoldList()).subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {

            @Override
            protected void onCustomNext(Data<List<RechargeListBean>> data) {
                mFragment.setListData(data.data);
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

    /**
     * Failure adds no handling, so setListData is not called and the fragment keeps its previous
     * list.
     */
    public void getDiamondList() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getDiamondList()).subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {

            @Override
            protected void onCustomNext(Data<List<RechargeListBean>> data) {
                mFragment.setListData(data.data);
            }

            @Override
            protected void onDefeated(String msg) {

            }
        }));
    }

}
