/*
 * Sends profile changes and WeChat binding requests, then mirrors a successful result into the
 * locally cached UserInfoBean. upUserInfo copies each saved field (nickname, address, avatar) into
 * that bean before the toast and the GetNewUserInfoBus post, so screens that react to the event
 * read the new values. bindWx puts the WeChat details into the shared map and, on success, sets
 * the cached bind flag before the activity shows the bound state.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.EdieUserInfoAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.LoginBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the profile edits (nickname, address, avatar) and binds WeChat to the account.
 */
public class EdieUserInfoPresenter extends BaseActivityPresenter<EdieUserInfoAct> {

    public EdieUserInfoPresenter(EdieUserInfoAct mActivity) {
        super(mActivity);
    }

    /**
     * Sends the changed fields (user/user/update). Once saved they are written into the cached
     * user info, and GetNewUserInfoBus repaints every screen that shows it.
     */
    public void upUserInfo(HashMap<String, Object> params) {
        // The caller's params go out as given rather than through the shared map, and the same map
        // is read again below to know what changed.
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().upUserInfo(params))
                .subscribe(new CustomObserver<Data>(mActivity) {
                    @Override
                    protected void onCustomNext(Data result) {
                        UserInfoBean userInfoBean = UserInfoUtil.getUserInfoBean();
                        // Only keys present in params are copied, so an update of just the
                        // nickname leaves address and avatar in the cache as they were. Values
                        // under these keys must be Strings, or the cast here throws.
                        if (params.containsKey("nickname")) {
                            userInfoBean.setNickname((String) params.get("nickname"));
                        }
                        if (params.containsKey("address")) {
                            userInfoBean.setAddress((String) params.get("address"));
                        }
                        if (params.containsKey("avatar")) {
                            userInfoBean.setAvatar((String) params.get("avatar"));
                        }
                        mActivity.showToast("修改成功");
                        // The event is posted after the cache is written, so listeners that reread
                        // the user info get the new values.
                        EventBus.getDefault().post(new GetNewUserInfoBus());
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                }));
    }

    /**
     * Binds the WeChat account that WeChat's login answer named (user/user/bandwx).
     */
    public void bindWx(String openid, String avatar, String nickname) {
        // The shared map is cleared first so fields from an earlier request are not sent with the
        // three WeChat values.
        map.clear();
        map.put("openid", openid);
        map.put("avatar", avatar);
        map.put("nickname", nickname);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().bindWx(map))
                .subscribe(new CustomObserver<Data<LoginBean>>(mActivity) {
                    @Override
                    protected void onCustomNext(Data<LoginBean> result) {
                        // The cached user is marked bound (1) before the activity is told, and the
                        // LoginBean in the reply is not read.
                        UserInfoUtil.getUserInfoBean().setBind_wechat(1);
                        mActivity.showWxBound();
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                }));
    }
}
