/*
 * Loads one of two recharge option lists, gold or diamond, for RechargeListFragment; neither
 * request takes parameters, and both deliver their list through the same setListData call.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.recharge.RechargeListFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.List;

public class RechargePresenter extends BaseFragmentPresenter<RechargeListFragment> {
    public RechargePresenter(RechargeListFragment mView) {
        super(mView);
    }

    public void getGoldList() {
        // No map is used, so unlike the other presenters this method does not clear it.
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGoldList())
                .subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {
                    @Override
                    protected void onCustomNext(Data<List<RechargeListBean>> result) {
                        mFragment.setListData(result.data);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void getDiamondList() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getDiamondList())
                .subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {
                    @Override
                    protected void onCustomNext(Data<List<RechargeListBean>> result) {
                        // The diamond list uses the same setter as the gold list; the fragment is
                        // given no marker telling which of the two it received.
                        mFragment.setListData(result.data);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }
}
