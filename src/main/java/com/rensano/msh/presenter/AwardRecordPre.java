/*
 * Requests one page of prize winners through RetrofitUtils.getPrizeListInfo and hands the returned
 * rows to AwardsRecordAct.setListData. A failed request leaves the activity untouched.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.home.AwardsRecordAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.PrizeBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

/**
 * Presenter for the prize history: loads one page of winners for AwardsRecordAct.
 */
public class AwardRecordPre extends BaseActivityPresenter<AwardsRecordAct> {

    public AwardRecordPre(AwardsRecordAct mActivity) {
        super(mActivity);
    }

    public void getPrizeRecord(int page) {
        // The parameter map is a field shared across requests, so it is emptied before each one
        // and only the page is sent.
        map.clear();
        map.put("page", page);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getPrizeListInfo(map)).subscribe(
                new CustomObserver<Data<PrizeBean>>() {
                    @Override
                    protected void onCustomNext(Data<PrizeBean> response) {
                        // response.data is the PrizeBean; its getData() holds this page's rows.
                        mActivity.setListData(response.data.getData());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {

                    }
                }));
    }
}
