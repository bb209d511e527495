package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.fragment.person.AutonymAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.AutonymBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

/**
 * Presenter of the real-name screen: reads the verification state (user/auth/status) and sends
 * name, ID card and the face verification metadata (user/auth/info), whose certify id starts the
 * face verification.
 */
public class AutonymPresenter extends BaseActivityPresenter<AutonymAct> {
    public AutonymPresenter(AutonymAct mActivity) {
        super(mActivity);
    }

    /**
     * A verified user (status 1) sees the verified panel with the masked name and card; otherwise
     * the input form stays.
     */
    public void upAutonymInfo() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().upAutonymInfo())
                .subscribe(new CustomObserver<Data<AutonymBean>>() {
                    @Override
                    protected void onCustomNext(Data<AutonymBean> response) {
                        if (response.data != null && response.data.getStatus() == 1) {
                            mActivity.setAutoSuccessShow(response.data.getName(), response.data.getCard());
                            mActivity.setLinearShow(2);
                        }
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                    }
                }));
    }

    public void getAutonymInfo(String name, String card, String metaInfos) {
        map.clear();
        map.put("name", name);
        map.put("card", card);
        map.put("meta_info", metaInfos);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getAutonymInfo(map))
                .subscribe(new CustomObserver<Data<AutonymBean>>(mActivity) {
                    @Override
                    protected void onCustomNext(Data<AutonymBean> response) {
                        mActivity.startVerify(response.data.getCertify_id());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                    }
                }));
    }
}
