package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.EdieUserInfoAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.LoginBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.Map;

/**
 * Presenter for the profile editor: saves the changed fields and binds WeChat.
 */
public class EdieUserInfoPresenter extends BaseActivityPresenter<EdieUserInfoAct> {

    public EdieUserInfoPresenter(EdieUserInfoAct mActivity) {
        super(mActivity);
    }

    /**
     * Saves the given fields; the screen repaints from the user info reloaded afterwards.
     */
    public void upUserInfo(Map<String, Object> params) {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().upUserInfo(params))
                .subscribe(new CustomObserver<Data>(mActivity) {
                    @Override
                    protected void onCustomNext(Data data) {
                        UserInfoUtil.getUserInfo();
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                }));
    }

    public void bindWx(String openid, String avatar, String nickname) {
        map.clear();
        map.put("openid", openid);
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().bindWx(map))
                .subscribe(new CustomObserver<Data<LoginBean>>(mActivity) {
                    @Override
                    protected void onCustomNext(Data<LoginBean> data) {
                        mActivity.setTv_wxcode();
                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                }));
    }
}
