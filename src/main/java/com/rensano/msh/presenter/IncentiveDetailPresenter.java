/*
 * Fetches incentive entries for IncentiveDetailFragment with one parameterless request and passes
 * the list to setIncentiveInfoData. The subscription is tracked in mRxManage. The onError override
 * only forwards to the superclass.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.home.IncentiveDetailFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.IncentivePeopleBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.List;

public class IncentiveDetailPresenter extends BaseFragmentPresenter<IncentiveDetailFragment> {
    public IncentiveDetailPresenter(IncentiveDetailFragment mFragment) {
        super(mFragment);
    }



    public void getIncentiveInfo() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getIncentivePeople()).subscribe(
                        new CustomObserver<Data<List<IncentivePeopleBean.DataDTO>>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<List<IncentivePeopleBean.DataDTO>> response) {
                                mFragment.setIncentiveInfoData(response.data);
                            }

                            // This overrides the public onError, not onErrorCustom as
                            // HomeFragmentPresenter does. Calling super keeps CustomObserver's
                            // handling in place.
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        }
                ));
    }
}
