/*
 * Lists VIP tasks and claims their rewards. getRewards sends a task id and, once the claim
 * succeeds, calls getVipTaskList again so the list is fetched anew. Both requests deliver their
 * results on the Android main thread.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.VipTaskAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.VipTaskBeanResponse;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import rx.android.schedulers.AndroidSchedulers;

public class VipTaskPresenter extends BaseActivityPresenter<VipTaskAct> {


    public VipTaskPresenter(VipTaskAct mActivity) {
        super(mActivity);

    }

    /**
     * Sends the same request as VipEquitiesPresenter.getVipTask and passes the result's
     * getResult() list to setVipTaskList.
     */
    public void getVipTaskList() {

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

    /**
     * Clears the map so that id is the only key sent. The observer is given the activity, unlike
     * the list request, and success shows a toast before the reload.
     */
    public void getRewards(int id) {
        map.clear();
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getVipTaskRewards(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data>(mActivity) {

                    @Override
                    protected void onCustomNext(Data data) {
                        mActivity.showToast("领取成功");
                        getVipTaskList();
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }
}
