/*
 * Presenter for MainActivity that reports a push registration ID to the server; its one request
 * fills the inherited parameter map and hands the resulting subscription to mRxManage.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.MainActivity;
import com.jaldador.netword.Data;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class MainPresenter extends BaseActivityPresenter<MainActivity> {
    public MainPresenter(MainActivity mView) {
        super(mView);
    }

    /**
     * 初始化推送绑定device id
     */
    public void onBindClientId(String registrationID) {
        // Clearing first keeps keys left by any earlier request out of this one, since the same
        // map is reused across calls.
        map.clear();
        map.put("client_id",registrationID);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().onBindClientId(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        Log.i("TAG","绑定成功");
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }
}
