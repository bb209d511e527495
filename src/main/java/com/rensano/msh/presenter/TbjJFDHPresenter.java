/*
 * Feeds the fragment's conversion screen. getConvertConfig loads the conversion settings into the
 * fragment. convert submits an amount and, on success, fetches those settings and the user's info
 * again.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.tbjgame.fragment.TbjJFDHFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

public class TbjJFDHPresenter extends BaseFragmentPresenter<TbjJFDHFragment> {

    public TbjJFDHPresenter(TbjJFDHFragment mFragment) {
        super(mFragment);
    }

    public void getConvertConfig() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getConvertConfig()).subscribe(new CustomObserver<Data<ConvertConfigBean>>() {
            @Override
            protected void onCustomNext(Data<ConvertConfigBean> data) {
                mFragment.setConvertConfig(data.data);
            }

            @Override
            protected void onDefeated(String msg) {
            }
        }))
        ;
    }

    /**
     * number is sent under "coins" after the map is cleared. convertSuccess runs on both success
     * and failure, so the fragment's after-exchange step happens either way. Only success shows
     * the toast and triggers the two reloads.
     */
    public void convert(long number) {
        map.clear();
        map.put("coins",number);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().convert(map)).subscribe(new CustomObserver<Data>(mFragment) {
            @Override
            protected void onCustomNext(Data data) {
                mFragment.showToast("兑换成功");
                mFragment.convertSuccess();

                UserInfoUtil.getUserInfo();
                getConvertConfig();
            }

            @Override
            protected void onDefeated(String msg) {
                mFragment.convertSuccess();
            }
        }))
        ;
    }
}
