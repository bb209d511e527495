/*
 * Sends one paged request per bill kind through RetrofitUtils, and every method is built the same
 * way. It clears the shared parameter map, puts the page (and, for gold and diamond flow, the
 * type) and registers the subscription with mRxManage. It then passes the rows inside the Data
 * wrapper to the matching BiiFragment setter. All four methods write into the same map field, so
 * each one rebuilds it before sending.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.person.BiiFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ChallengeRecordBean;
import com.jaldador.netword.bean.GDRecordBean;
import com.jaldador.netword.bean.GameRecordBean;
import com.jaldador.netword.bean.RechargeRecordBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

/**
 * Presenter for the bill pages: game records, gold and diamond flow, recharge records and
 * challenge records, each paged. A failed request hands null to the page, which then shows its
 * empty view and ends the refresh or load more.
 */
public class BillPresenter extends BaseFragmentPresenter<BiiFragment> {
    public BillPresenter(BiiFragment mFragment) {
        super(mFragment);
    }

    public void getGameRecord(int page) {
        // Clearing matters because the map outlives a call. After getGDRecord(2, 1) it still holds
        // page=2 and type=1. Without this line, getGameRecord(1) would overwrite the page but
        // still send type=1.
        map.clear();
        map.put("page", page);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGameRecord(map))
                .subscribe(new CustomObserver<Data<GameRecordBean>>() {
                    @Override
                    protected void onCustomNext(Data<GameRecordBean> response) {
                        // response.data is the record bean, and getData() on it gives the rows of
                        // the requested page.
                        mFragment.setGameRecordList(response.data.getData());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                        mFragment.setGameRecordList(null);
                    }
                }));
    }

    /**
     * @param type 1 gold, 2 diamond
     */
    public void getGDRecord(int page, int type) {
        map.clear();
        map.put("page", page);
        // Only this request carries a type, and the value is forwarded as given with no check that
        // it is 1 or 2.
        map.put("type", type);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getGDRecord(map))
                .subscribe(new CustomObserver<Data<GDRecordBean>>() {
                    @Override
                    protected void onCustomNext(Data<GDRecordBean> response) {
                        mFragment.setGDRecordList(response.data.getData());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                        mFragment.setGDRecordList(null);
                    }
                }));
    }

    /**
     * The request is built like getGameRecord: a cleared map holding just the page.
     */
    public void getRechargeRecord(int page) {
        map.clear();
        map.put("page", page);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getRechargeRecord(map))
                .subscribe(new CustomObserver<Data<RechargeRecordBean>>() {
                    @Override
                    protected void onCustomNext(Data<RechargeRecordBean> response) {
                        mFragment.setRechargeRecordList(response.data.getData());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                        mFragment.setRechargeRecordList(null);
                    }
                }));
    }

    /**
     * Challenge records follow the same pattern, and null again reaches the fragment when the
     * request fails.
     */
    public void getChallengeRecord(int page) {
        map.clear();
        map.put("page", page);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getChallengeRecord(map))
                .subscribe(new CustomObserver<Data<ChallengeRecordBean>>() {
                    @Override
                    protected void onCustomNext(Data<ChallengeRecordBean> response) {
                        mFragment.setChallengeRecordList(response.data.getData());
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                        mFragment.setChallengeRecordList(null);
                    }
                }));
    }
}
