/*
 * Loads recharge package lists from the server and passes them to ArcadeRechargeListFragment. Each
 * getter wraps a Retrofit request with addThreadMode and registers the subscription with
 * mRxManage. On success it hands the list to the fragment's setListData. The gold and diamond
 * requests both feed that same method, so the fragment shows whichever response it received last.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.yp.arcadegame.fragment.ArcadeRechargeListFragment;

import java.util.List;

public class ArcadeRechargePresenter extends BaseFragmentPresenter<ArcadeRechargeListFragment> {

    public ArcadeRechargePresenter(ArcadeRechargeListFragment mFragment) {
        super(mFragment);
    }

    public void getGoldList(){
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGoldList())
                .subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {
            @Override
            protected void onCustomNext(Data<List<RechargeListBean>> data) {
                // data.data is passed on unchecked, so a response with no list reaches setListData
                // as null.
                mFragment.setListData(data.data);
            }

            @Override
            protected void onDefeated(String s) {

            }
        }));
    }

    public void getDiamondList(){
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getDiamondList())
                .subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {
                    @Override
                    protected void onCustomNext(Data<List<RechargeListBean>> data) {
                        mFragment.setListData(data.data);
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                }));
    }
}
