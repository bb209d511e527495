/*
 * Serves one task list fragment. getWelfareTaskBean loads the tasks for a given action. getRewards
 * claims one task's reward, then refreshes the user's info and has the fragment load itself again
 * through initData.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseActivitySimple;
import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.person.FlrwListFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.WelfareListBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class WelfareTaskFPresenter extends BaseFragmentPresenter<FlrwListFragment> {

    public WelfareTaskFPresenter(FlrwListFragment mFragment) {
        super(mFragment);
    }

    /**
     * Clears the map so that action is the only key, and the returned list goes straight to
     * setListData.
     */
    public void getWelfareTaskBean(int action) {
        map.clear();
        map.put("action",action);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getWelfareTaskList(map)).subscribe(new CustomObserver<Data<List<WelfareListBean>>>() {

            @Override
            protected void onCustomNext(Data<List<WelfareListBean>> data) {
                mFragment.setListData(data.data);
            }

            @Override
            protected void onDefeated(String msg) {
                Log.i("TAG", "111111111111111111111");

            }
        }));
    }

    /**
     * Sends id and the fixed type 2 after clearing the map.
     */
    public void getRewards(int id) {
        map.clear();
        map.put("id", id);
        map.put("type", 2);
        // The observer gets the fragment's host activity cast to BaseActivitySimple, so the
        // fragment must sit in such an activity or the cast throws ClassCastException.
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getTaskRewards(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data>((BaseActivitySimple) mFragment.getActivity()) {
                    @Override
                    protected void onCustomNext(Data data) {
                        // User info is refreshed and the fragment reloads through initData, so
                        // both the user's data and the task list are fetched again after a claim.
                        UserInfoUtil.getUserInfo();
                        mFragment.showToast("领取成功");
                        mFragment.initData();
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }


}
