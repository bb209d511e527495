/*
 * Fetches incentive earnings for IncentiveEarningsFramgnet through getIncentiveMoney and hands the
 * whole IncentivePeopleBean to the fragment's setIncentiveInfoData. It uses the same bean type as
 * IncentiveDetailPresenter, but receives the wrapper rather than a list of its DataDTO items.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.home.IncentiveEarningsFramgnet;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.IncentivePeopleBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class IncentiveEarningsPresenter extends BaseFragmentPresenter<IncentiveEarningsFramgnet> {
    public IncentiveEarningsPresenter(IncentiveEarningsFramgnet mFragment) {
        super(mFragment);
    }


    /**
     * No parameters are sent, so the shared map is not touched. The subscription is added to
     * mRxManage like the other requests in these presenters.
     */
    public void getIncentiveInfo() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getIncentiveMoney()).subscribe(
                        new CustomObserver<Data<IncentivePeopleBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<IncentivePeopleBean> response) {
                                mFragment.setIncentiveInfoData(response.data);
                            }
                        }
                ));
    }
}
