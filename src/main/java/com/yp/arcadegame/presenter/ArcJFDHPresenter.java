/*
 * Loads the conversion settings for ArcJFDHFragment and submits a coin conversion. convert sends
 * the count through the shared map. On success it refreshes the user info and calls
 * getConvertConfig again, so the fragment shows the updated settings.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;
import com.yp.arcadegame.weight.ArcJFDHFragment;

public class ArcJFDHPresenter extends BaseFragmentPresenter<ArcJFDHFragment> {
    public ArcJFDHPresenter(ArcJFDHFragment mView) {
        super(mView);
    }

    public void getConvertConfig() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getConvertConfig()).subscribe(new CustomObserver<Data<ConvertConfigBean>>() {
            @Override
            protected void onCustomNext(Data<ConvertConfigBean> convertConfigBeanData) {
                mFragment.setConvertConfig(convertConfigBeanData.data);
            }

            @Override
            protected void onDefeated(String errorMessage) {

            }
        }));
    }

    public void convert(int count) {
        map.clear();
        map.put("coins", count);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().convert(map)).subscribe(new CustomObserver<Data>(mFragment) {
            @Override
            protected void onDefeated(String errorMessage) {
                // tvNext is re-enabled on failure as well as on success, so the button works again
                // however the request ends.
                mFragment.tvNext.setEnabled(true);
            }

            @Override
            protected void onCustomNext(Data data) {
                mFragment.tvNext.setEnabled(true);
                mFragment.showToast("兑换成功");
                UserInfoUtil.getUserInfo();
                getConvertConfig();
            }
        }));
    }

}
