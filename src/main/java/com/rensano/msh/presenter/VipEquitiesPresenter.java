/*
 * Loads the VIP task list into the VIP equities screen with a single request.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.VipEquitiesAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.VipTaskBeanResponse;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import rx.android.schedulers.AndroidSchedulers;

public class VipEquitiesPresenter extends BaseActivityPresenter<VipEquitiesAct> {


    public VipEquitiesPresenter(VipEquitiesAct mActivity) {
        super(mActivity);
    }

    /**
     * observeOn(AndroidSchedulers.mainThread()) makes onCustomNext run on the Android main thread,
     * where setVipTaskList can touch the activity's views. The list comes from
     * data.data.getResult().
     */
    public void getVipTask() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getVipTask())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<VipTaskBeanResponse>>() {

                    @Override
                    protected void onCustomNext(Data<VipTaskBeanResponse> data) {
                        mActivity.setVipTaskList(data.data.getResult());
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

}
