/*
 * Loads the home screen's data for HomeFragment: banners, continuous recharge info, the sign-in
 * list, the first page of prize records and the latest app version. Each method starts one
 * request, tracks it in mRxManage and, except getSignListInfo, passes the result to a matching
 * setter on the fragment. None of the methods depends on another's result, and no observeOn is
 * applied in this class. Each onErrorCustom override only calls the superclass.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseFragmentPresenter;
import com.rensano.msh.ui.fragment.HomeFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.AppVersionCodeBean;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.bean.ContinuousRechargeBean;
import com.jaldador.netword.bean.PrizeBean;
import com.jaldador.netword.bean.SignListInfoBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.List;

public class HomeFragmentPresenter extends BaseFragmentPresenter<HomeFragment> {
    public HomeFragmentPresenter(HomeFragment mFragment) {
        super(mFragment);
    }


    /**
     * The banner request is made with the literal "1", and the list goes to setBannerListData as
     * returned.
     */
    public void getBannerList() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getBannerList("1")).subscribe(
                        new CustomObserver<Data<List<BannerBean>>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<List<BannerBean>> response) {
                                mFragment.setBannerListData(response.data);
                            }

                            @Override
                            protected void onErrorCustom(Throwable e) {
                                // Only delegates, so error handling is exactly CustomObserver's
                                // own.
                                super.onErrorCustom(e);

                            }
                        }
                ));
    }

    /**
     * No parameters are built: null is passed as the request argument.
     */
    public void getContinuousRecharge() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getContinuousRecharge(null)).subscribe(
                        new CustomObserver<Data<ContinuousRechargeBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<ContinuousRechargeBean> response) {
                                // The whole ContinuousRechargeBean is handed over; the fragment
                                // decides what to show.
                                mFragment.setContinuousRecharge(response.data);
                            }

                            @Override
                            protected void onErrorCustom(Throwable e) {
                                super.onErrorCustom(e);

                            }
                        }
                ));
    }


    public void getSignListInfo() {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getSignListInfo()).subscribe(
                        new CustomObserver<Data<List<SignListInfoBean>>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<List<SignListInfoBean>> response) {

                            }

                            @Override
                            protected void onErrorCustom(Throwable e) {
                                super.onErrorCustom(e);

                            }
                        }
                ));
    }


    /**
     * Only page 1 is ever requested here. Fetching later pages would need a page argument.
     */
    public void getPrizeRecord() {
        map.clear();
        map.put("page", 1);
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getPrizeListInfo(map)).subscribe(
                        new CustomObserver<Data<PrizeBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data<PrizeBean> response) {
                                // Only the inner list from PrizeBean.getData() reaches the
                                // fragment, not the wrapper.
                                mFragment.setPrizeInfoData(response.data.getData());
                            }

                            @Override
                            protected void onErrorCustom(Throwable e) {
                                super.onErrorCustom(e);

                            }
                        }
                ));
    }


    public void getOnLineVersionCode() {
        map.clear();
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getOnLineVersionCode()).subscribe(
                        new CustomObserver<Data<AppVersionCodeBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                            }

                            @Override
                            protected void onCustomNext(Data<AppVersionCodeBean> response) {
                                // The version bean is passed on whole. No comparison with the
                                // installed version is made in this presenter.
                                mFragment.setVersionData(response.data);
                            }

                            @Override
                            protected void onErrorCustom(Throwable e) {
                                super.onErrorCustom(e);

                            }
                        }
                ));
    }
}
