/*
 * Fetches leaderboard data for JFRankFragment, claims a rank prize, and calls rankDz for an entry.
 * A successful list load chains into getMyRankInfo with the same type and day_type, so the
 * fragment receives the list first and the user's own rank second. Prize claims and rankDz refresh
 * the fragment through initData after success. All methods share the inherited map, and each one
 * clears it before adding its keys.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.ph.JFRankFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.MyRankInfo;
import com.jaldador.netword.bean.RankBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.List;

public class RandFragmentPresenter extends BaseFragmentPresenter<JFRankFragment> {
    public RandFragmentPresenter(JFRankFragment mView) {
        super(mView);
    }

    /**
     * 获取排行数据
     */
    public void getRankList( int type, int day_type, int page, int limit) {
        // page and limit go only to the list request; the follow-up getMyRankInfo sends type and
        // day_type alone.
        map.clear();
        map.put("type", type);
        map.put("day_type", day_type);
        map.put("page", page);
        map.put("limit", limit);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getRankListData(map))
                .subscribe(new CustomObserver<Data<List<RankBean>>>() {
                    @Override
                    protected void onCustomNext(Data<List<RankBean>> result) {
                        mFragment.setRankData(result.data);
                        // The own-rank request starts only after the list has succeeded, so a
                        // failed list load also leaves the own-rank data unrequested.
                        getMyRankInfo(type, day_type);
                    }

                    @Override
                    protected void onErrorCustom(Throwable e) {
                        super.onErrorCustom(e);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void getMyRankInfo(int type, int day_type) {
        map.clear();
        map.put("type", type);
        map.put("day_type", day_type);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getMyRankInfo(map))
                .subscribe(new CustomObserver<Data<MyRankInfo>>() {
                    @Override
                    protected void onCustomNext(Data<MyRankInfo> result) {
                        mFragment.setMyRankInfo(result.data);
                    }

                    @Override
                    protected void onErrorCustom(Throwable e) {
                        super.onErrorCustom(e);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void getMyRankPrize(int id) {
        map.clear();
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getMyRankPrize(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        mFragment.showToast("领取成功");
                        // initData is run after a successful claim, once the toast has been shown.
                        mFragment.initData();
                    }

                    @Override
                    protected void onErrorCustom(Throwable e) {
                        super.onErrorCustom(e);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    public void rankDz(int id) {
        map.clear();
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().rankDz(map))
                .subscribe(new CustomObserver<Data>() {
                    @Override
                    protected void onCustomNext(Data result) {
                        // Here initData runs before the toast, the reverse of the order in
                        // getMyRankPrize.
                        mFragment.initData();
                        mFragment.showToast("点赞成功");
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    /**
     * Overload for callers that handle the result themselves: it sends the same request with the
     * id, but success and failure go to the given observer instead of the built-in refresh and
     * toast.
     */
    public void rankDz(int id,CustomObserver<Data> customObserver) {
        map.clear();
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().rankDz(map))
                .subscribe(customObserver));
    }
}
