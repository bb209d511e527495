/*
 * Runs a verification-code flow. getCode asks the server to send a code to a mobile number, and
 * destroy submits that code. When destroy succeeds, the local session is torn down and the app
 * returns to the login screen.
 */
package com.rensano.msh.presenter;

import com.android.common_utils.socket.WsUtils;
import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.WriteOffVerAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

public class WriteOffVerPre extends BaseActivityPresenter<WriteOffVerAct> {

    public WriteOffVerPre(WriteOffVerAct mActivity) {
        super(mActivity);
    }

    /**
     * The server's message tells the player that the code was sent.
     */
    public void getCode(int type, String mobile) {
        // Clears the map so that only type and mobile are sent. On success the toast shows the
        // server's own message, and a failure adds no handling here.
        map.clear();
        map.put("type", type);
        map.put("mobile", mobile);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getCode(map)).subscribe(new CustomObserver<Data>() {

            @Override
            protected void onCustomNext(Data data) {
                mActivity.showToast(data.message);
            }

            @Override
            protected void onDefeated(String msg) {
            }
        }));
    }

    public void destroy(String code) {
        map.clear();
        map.put("code", code);

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().destroy(map)).subscribe(new CustomObserver<Data>() {
            @Override
            protected void onCustomNext(Data data) {
                // Teardown runs in this order: the stored token is overwritten, the socket
                // connection is closed, the saved user info is cleared, and only then does the app
                // jump to login.
                mActivity.putData("token", "");
                WsUtils.getInstance().closeConnect();
                UserInfoUtil.clearUserInfo();
                ActivityManager.jump2LoginActivity();
            }

            @Override
            protected void onDefeated(String msg) {
                // Unlike getCode, a refused request here shows the server's message to the user.
                mActivity.showToast(msg);

            }
        }));
    }
}
