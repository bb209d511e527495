package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.fragment.person.BindIncentiveAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.CheckInviteBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

/**
 * Binds the inviter's code from the profile: checks whether one is bound, and binds one.
 */
public class BindIncentivePresenter extends BaseActivityPresenter<BindIncentiveAct> {

    public BindIncentivePresenter(BindIncentiveAct mActivity) {
        super(mActivity);
    }

    /**
     * Whether the user already has an inviter (user/user/check_invite).
     */
    public void checkInviteCode() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().checkInviteCode())
                .subscribe(new CustomObserver<Data<CheckInviteBean>>(mActivity) {
                    @Override
                    protected void onCustomNext(Data<CheckInviteBean> result) {
                        // The whole CheckInviteBean goes to the activity, which decides between
                        // the bound state and the input form.
                        mActivity.setCheckInvite(result.data);
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                }));
    }

    /**
     * Binds the code (user/user/superior): success shows the bound state, a refused code the
     * failure tip.
     */
    public void BindInvitationCode(String code) {
        map.clear();
        map.put("invite_code", code);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().BindInvitationCode(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        // The success tip shows at once. The check that follows refreshes the
                        // bound state from the server's answer.
                        mActivity.setSuccessTipShow(true);
                        checkInviteCode();
                    }

                    @Override
                    protected void onDefeated(String message) {
                        // Every onDefeated answer shows the same failure tip, whatever the message
                        // says.
                        mActivity.setFailTipShow(true);
                    }
                }));
    }
}
