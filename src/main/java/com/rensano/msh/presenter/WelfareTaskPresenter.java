/*
 * Loads two independent things for the activity: the task titles that build its tab layout and a
 * banner list. Neither request reads or clears the shared map.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.FlCenterAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.bean.WelfareTaskTitleBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.List;

public class WelfareTaskPresenter extends BaseActivityPresenter<FlCenterAct> {

    public WelfareTaskPresenter(FlCenterAct mActivity) {
        super(mActivity);
    }

    /**
     * The whole title list goes to setTabLayout at once. On failure only a log line is written and
     * no tabs are set.
     */
    public void getWelfareTaskBean() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getWelfareTaskBean()).subscribe(new CustomObserver<Data<List<WelfareTaskTitleBean>>>() {

            @Override
            protected void onCustomNext(Data<List<WelfareTaskTitleBean>> data) {
                mActivity.setTabLayout(data.data);
            }

            @Override
            protected void onDefeated(String msg) {
                Log.i("TAG", "111111111111111111111");

            }
        }));
    }

    /**
     * The banner request always carries the fixed argument "3". onErrorCustom is overridden but
     * only calls the parent, so errors are handled as in CustomObserver.
     */
    public void getBannerList() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getBannerList("3")).subscribe(new CustomObserver<Data<List<BannerBean>>>() {

            @Override
            protected void onCustomNext(Data<List<BannerBean>> data) {
                mActivity.setBannerListData(data.data);
            }

            @Override
            protected void onDefeated(String msg) {
                Log.i("TAG", "111111111111111111111");

            }

            @Override
            protected void onErrorCustom(Throwable e) {
                super.onErrorCustom(e);
            }
        }));

    }
}
