/*
 * Drives the daily-task screen for the EveryTaskAct it was built with. It fetches the last sign-in
 * record, the sign-in list and the daily task list, submits a sign-in and claims a task reward,
 * and hands each result to a setter on the activity. Every request is added to mRxManage and
 * observed on the Android main thread, so each onCustomNext runs where it may update the
 * activity's views. A successful claim calls getEveryTaskList again, so the list is reloaded after
 * each reward.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.EveryTaskAct;
import com.rensano.msh.utils.MyToastUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.EveryTaskBean;
import com.jaldador.netword.bean.LastSignBean;
import com.jaldador.netword.bean.SignListInfoBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class EveryTaskPresenter extends BaseActivityPresenter<EveryTaskAct> {
    public EveryTaskPresenter(EveryTaskAct mActivity) {
        super(mActivity);
    }

    /**
     * The server result is passed to setSignInfo as it arrives, with no defaulting or filtering
     * here.
     */
    public void getSignInfo() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getLastSignInfo()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<LastSignBean>>() {

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }

                    @Override
                    protected void onCustomNext(Data<LastSignBean> response) {
                        mActivity.setSignInfo(response.data);
                    }
                }));

    }

    /**
     * The new coin total is worked out here rather than fetched: the gold cached in UserInfoUtil
     * is added to the coins returned for this sign-in.
     */
    public void submitSign() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().submitSign()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<SignListInfoBean>>() {

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }

                    @Override
                    protected void onCustomNext(Data<SignListInfoBean> response) {
                        // The toast shows the server's own message text, not a fixed string.
                        MyToastUtils.show(mActivity, response.message);
                        String gold = UserInfoUtil.getUserInfoBean().getInfo().getGold();
                        String coins = response.data.getCoins();
                        // userCoin changes only if both values parse. For example, gold "120" and
                        // coins "10" give "130". A null or non-integer value such as "12.5" makes
                        // parseInt throw, the catch swallows it, and userCoin stays "".
                        String userCoin = "";
                        try {
                            userCoin = String.valueOf(Integer.parseInt(gold) + Integer.parseInt(coins));
                        } catch (Exception e) {

                        }
                        // signSuccess is reached even when parsing failed, and then receives the
                        // empty string.
                        mActivity.signSuccess(userCoin);
                        // This runs after signSuccess, so the total shown was computed from the
                        // gold cached before this call.
                        UserInfoUtil.getUserInfo();
                    }
                }));
    }

    /**
     * FlCenterListPresenter uses the same getTaskRewards call with type 2. Here type is 1, and
     * only id and type are sent.
     */
    public void getRewards(int id) {
        // map is shared by this presenter's requests, so it is cleared first to keep keys from an
        // earlier request out of this one.
        map.clear();
        map.put("id", id);
        map.put("type", 1);

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getTaskRewards(map))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data>(mActivity) {
                    @Override
                    protected void onCustomNext(Data response) {
                        mActivity.showToast("领取成功");
                        // Reloading the list makes the claimed task's state come from the server
                        // rather than from local edits.
                        getEveryTaskList();
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }
                }));
    }

    public void getEveryTaskList() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getEveryTaskList()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new CustomObserver<Data<List<EveryTaskBean>>>() {

                            @Override
                            protected void onDefeated(String errorInfo) {

                            }

                            @Override
                            protected void onCustomNext(Data<List<EveryTaskBean>> response) {
                                mActivity.setEveryTaskList(response.data);
                            }
                        }
                ));
    }


    public void getSignListInfo() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getSignListInfo()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new CustomObserver<Data<List<SignListInfoBean>>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {

                            }

                            @Override
                            protected void onCustomNext(Data<List<SignListInfoBean>> response) {
                                // The blank line does not end the if: the call below is its body.
                                // The screen is skipped only when response itself is null;
                                // response.data is passed on as it is.
                                if (response!=null)

                                mActivity.setSignListInfo(response.data);
                            }
                        }
                ));
    }
}
