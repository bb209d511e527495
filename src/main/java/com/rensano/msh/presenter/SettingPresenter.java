/*
 * Fetches the online app version information for SettingAct and passes the returned bean to
 * setVersionData.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.SettingAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.AppVersionCodeBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class SettingPresenter extends BaseActivityPresenter<SettingAct> {
    public SettingPresenter(SettingAct mView) {
        super(mView);
    }

    public void getOnLineVersionCode() {
        // The map is cleared although this request takes no parameters, which leaves it empty for
        // later calls.
        map.clear();
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getOnLineVersionCode())
                .subscribe(new CustomObserver<Data<AppVersionCodeBean>>() {
                    @Override
                    protected void onCustomNext(Data<AppVersionCodeBean> result) {
                        mActivity.setVersionData(result.data);
                    }

                    @Override
                    protected void onErrorCustom(Throwable e) {
                        super.onErrorCustom(e);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }

                }));
    }
}
