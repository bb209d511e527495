/*
 * Loads the conversion settings for ArcadeJFDHFragment and submits a coin conversion with a long
 * count. On success it shows a toast, refreshes the user info and reloads the settings. Both
 * outcomes call convertSuccess on the fragment.
 */
package com.yp.arcadegame.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;
import com.yp.arcadegame.fragment.ArcadeJFDHFragment;

public class ArcadeJFDHPresenter extends BaseFragmentPresenter<ArcadeJFDHFragment> {
    public ArcadeJFDHPresenter(ArcadeJFDHFragment mView) {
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

    public void convert(long count) {
        map.clear();
        // A long count lets the request carry values beyond the int range of
        // ArcJFDHPresenter.convert.
        map.put("coins", count);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().convert(map)).subscribe(new CustomObserver<Data>(mFragment) {
            @Override
            protected void onDefeated(String errorMessage) {
                // convertSuccess also runs on failure, so the fragment resets whether or not the
                // conversion happened. Only success shows the toast and refreshes the data.
                mFragment.convertSuccess();
            }

            @Override
            protected void onCustomNext(Data data) {
                mFragment.showToast("兑换成功");
                mFragment.convertSuccess();
                UserInfoUtil.getUserInfo();
                getConvertConfig();
            }
        }));
    }

}
