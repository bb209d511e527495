/*
 * Loads the incentive summary for IncentiveAct with one parameterless request and passes the
 * IncentiveInfoBean to the activity's setIncentiveInfoData. The subscription is tracked in
 * mRxManage.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.home.IncentiveAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.IncentiveInfoBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class IncentivePresenter extends BaseActivityPresenter<IncentiveAct> {
    public IncentivePresenter(IncentiveAct mActivity) {
        super(mActivity);
    }


    /**
     * The name matches the fragment presenters' method, but this one calls getIncentiveInfo on the
     * API and receives an IncentiveInfoBean, not IncentivePeopleBean.
     */
    public void getIncentiveInfo() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getIncentiveInfo()).subscribe(
                        new CustomObserver<Data<IncentiveInfoBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<IncentiveInfoBean> response) {
                                mActivity.setIncentiveInfoData(response.data);
                            }
                        }
                ));
    }
}
