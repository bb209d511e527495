/*
 * Requests one page of prize records through RetrofitUtils.getPrizeListInfo and delivers the rows
 * to MyJiangPinAct.setListData. On failure it only calls finishLoad, so the refresh and load-more
 * indicators still stop.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.MyJiangPinAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.PrizeBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

/**
 * Loads one page of prize records (game/winner/index) for MyJiangPinAct.
 */
public class MyJiangPinPre extends BaseActivityPresenter<MyJiangPinAct> {

    public MyJiangPinPre(MyJiangPinAct mActivity) {
        super(mActivity);
    }

    public void getPrizeRecord(int page) {
        // The shared map is emptied so the request carries nothing but the page.
        map.clear();
        map.put("page", page);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getPrizeListInfo(map)).subscribe(
                new CustomObserver<Data<PrizeBean>>(mActivity) {
                    @Override
                    protected void onCustomNext(Data<PrizeBean> response) {
                        mActivity.setListData(response.data.getData());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                        // No rows are delivered on failure, and the page counter in the activity
                        // is left as it was.
                        mActivity.finishLoad();
                    }
                }));
    }
}
