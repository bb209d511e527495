/*
 * Loads recharge package lists by charge type for ArcRechargeListFragment. Each list goes to
 * setListData together with its type. Calling getGoldList(1) loads type 1 and then, only if that
 * succeeds, type 2.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.BusinessUtils;
import com.yp.arcadegame.ArcRechargeListFragment;

import java.util.HashMap;
import java.util.List;

public class ArcRechargePresenter extends BaseFragmentPresenter<ArcRechargeListFragment> {
    public ArcRechargePresenter(ArcRechargeListFragment mView) {
        super(mView);
    }

    public void getGoldList(int chargeType) {
        // Each call builds its own map, so the chained type 2 request gets fresh parameters and
        // its own sign.
        HashMap<String, Object> map = BusinessUtils.getHashMap();
        map.put("charge_type", chargeType);
        map.put("sign", BusinessUtils.checkSign(map));
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGoldList(map)).subscribe(new CustomObserver<Data<List<RechargeListBean>>>() {
            @Override
            protected void onCustomNext(Data<List<RechargeListBean>> rechargeListBeanData) {
                mFragment.setListData(rechargeListBeanData.data, chargeType);
                // Chaining here means a failed type 1 load also skips type 2.
                if (chargeType == 1) {
                    getGoldList(2);
                }
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }

    public void getDiamondList() {
        map.clear();
        map.put("charge_type", 1);
    }

}
