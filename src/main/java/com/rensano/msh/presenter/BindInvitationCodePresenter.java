/*
 * Sends the invitation code entered after the first login and, once the server accepts it, swaps
 * this screen for MainActivity. A refused code leaves the user on this screen.
 */
package com.rensano.msh.presenter;

import android.content.Intent;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.rensano.msh.MainActivity;
import com.rensano.msh.ui.activit.BindInvitationCodeAct;

/**
 * Presenter of the invitation code screen shown after the first login.
 */
public class BindInvitationCodePresenter extends BaseActivityPresenter<BindInvitationCodeAct> {

    public BindInvitationCodePresenter(BindInvitationCodeAct activity) {
        super(activity);
    }

    /**
     * Sends the inviter's code (user/user/superior), then opens the main screen.
     */
    public void BindInvitationCode(String code) {
        // The map is a shared field, so it is emptied before invite_code is put in, keeping keys
        // from any earlier request out of this one.
        map.clear();
        map.put("invite_code", code);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().BindInvitationCode(map))
                .subscribe(new CustomObserver<Data>(mActivity) {
                    @Override
                    protected void onCustomNext(Data result) {
                        // finish() after startActivity takes the code screen off the back stack,
                        // so Back from the main screen does not return here.
                        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                        mActivity.finish();
                    }

                    // On failure nothing navigates, so the user stays on this screen.
                    @Override
                    protected void onDefeated(String message) {
                    }
                }));
    }
}
