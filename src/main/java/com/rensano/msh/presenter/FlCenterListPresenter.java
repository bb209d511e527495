/*
 * Loads the welfare task list for FlCenterListActivity, filtered by an action value, and claims a
 * welfare task reward. Both requests build their parameters in the base class's shared map after
 * clearing it, and both are tracked in mRxManage. After a successful claim, this presenter calls
 * the activity's initData instead of requesting the list again itself.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.FlCenterListActivity;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.WelfareListBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FlCenterListPresenter extends BaseActivityPresenter<FlCenterListActivity> {
    public FlCenterListPresenter(FlCenterListActivity mActivity) {
        super(mActivity);
    }

    /**
     * action is the only key sent. The returned list goes to setListData unchanged.
     */
    public void getWelfareTaskBean(int action) {
        map.clear();
        map.put("action", action);
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getWelfareTaskList(map)).subscribe(
                        new CustomObserver<Data<List<WelfareListBean>>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<List<WelfareListBean>> response) {
                                mActivity.setListData(response.data);
                            }
                        }
                ));
    }


    /**
     * This is the same getTaskRewards call that EveryTaskPresenter makes with type 1. Here type is
     * 2, and only id and type are sent.
     */
    public void getRewards(int id) {
        map.clear();
        map.put("id", id);
        map.put("type", 2);

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getTaskRewards(map))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data>(mActivity) {
                    @Override
                    protected void onCustomNext(Data response) {
                        // The order is fixed: UserInfoUtil.getUserInfo first, then the toast, then
                        // the activity's initData.
                        UserInfoUtil.getUserInfo();
                        mActivity.showToast("领取成功");
                        mActivity.initData();
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }
                }));
    }
}
