package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.fragment.person.AutonymAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.AutonymBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

/**
 * Real-name verification: reads the state, and hands name, ID number and the device's face
 * verification metadata to the server, which answers with the certify id to verify.
 */
public class AutonymPresenter extends BaseActivityPresenter<AutonymAct> {

    public AutonymPresenter(AutonymAct mActivity) {
        super(mActivity);
    }

    /**
     * Shows the panel of the state (user/auth/status): status 0 not verified (the form), 1 verified
     * (the masked name and ID number), 2 failed, 3 under review.
     */
    public void getAutonymStatus() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getAutonymStatus())
                .subscribe(new CustomObserver<Data<AutonymBean>>(mActivity) {
                    @Override
                    protected void onCustomNext(Data<AutonymBean> result) {
                        // Only the verified state has a name and ID number to show, so other
                        // statuses skip this call.
                        if (result.data.getStatus() == 1) {
                            mActivity.setAutoSuccessShow(result.data.getName(), result.data.getCard());
                        }
                        // Statuses 0 to 3 become panels 1 to 4 here; for example, status 2
                        // (failed) shows panel 3.
                        mActivity.setLinearShow(result.data.getStatus() + 1);
                    }

                    // A failed status request leaves the panels as they were.
                    @Override
                    protected void onDefeated(String message) {
                    }
                }));
    }

    /**
     * Sends name, ID number and metadata (user/auth/info); the answer's certify id starts the face
     * verification.
     */
    public void submitAutonymInfo(String name, String idCard, String metaInfos) {
        // map is a presenter field reused between requests, so it is cleared before the three keys
        // go in.
        map.clear();
        map.put("name", name);
        map.put("card", idCard);
        map.put("meta_info", metaInfos);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().submitAutonymInfo(map))
                .subscribe(new CustomObserver<Data<AutonymBean>>(mActivity, 1) {
                    @Override
                    protected void onCustomNext(Data<AutonymBean> result) {
                        // The face verification runs against the certify id the server returned
                        // for these details.
                        mActivity.startVerify(result.data.getCertify_id());
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                }));
    }
}
