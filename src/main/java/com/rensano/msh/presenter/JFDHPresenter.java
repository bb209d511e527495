/*
 * Backs JFDHAct with three requests: the conversion configuration, the conversion history, and a
 * conversion. Each subscription is added to mRxManage, and its result goes to a setter on the
 * activity. A successful convert calls convertSuccess and then initData, so the activity decides
 * how to refresh its config and history.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.home.JFDHAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConverHistoryBean;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class JFDHPresenter extends BaseActivityPresenter<JFDHAct> {
    public JFDHPresenter(JFDHAct mActivity) {
        super(mActivity);
    }



    /**
     * No parameters are sent. The whole config bean goes to setConvertConfig.
     */
    public void getConvertConfig()
    {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getConvertConfig()).subscribe(
                        new CustomObserver<Data<ConvertConfigBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {

                            }

                            @Override
                            protected void onCustomNext(Data<ConvertConfigBean> response) {
                                mActivity.setConvertConfig(response.data);
                            }
                        }
                ));
    }

    /**
     * Only the inner list from getData() is passed, not the ConverHistoryBean wrapper.
     */
    public void getConvertHistory()
    {
        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().getConvertHistory()).subscribe(
                        new CustomObserver<Data<ConverHistoryBean>>() {
                            @Override
                            protected void onDefeated(String errorInfo) {

                            }

                            @Override
                            protected void onCustomNext(Data<ConverHistoryBean> response) {
                                mActivity.setConvertHistory(response.data.getData());
                            }
                        }
                ));
    }


    /**
     * The amount is sent under the "coins" key. On success the screen is told the exchange
     * succeeded and is then reloaded; a failure shows the server's message.
     */
    public void convert(int point) {
        // Clearing the shared map means coins is the only key in this request.
        map.clear();
        map.put("coins", point);

        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().convert(map))
                .subscribe(new CustomObserver<Data>(mActivity) {
                    @Override
                    protected void onCustomNext(Data response) {
                        mActivity.showToast("兑换成功");
                        // convertSuccess is called before initData, so the activity handles the
                        // success before initData runs.
                        mActivity.convertSuccess();
                        mActivity.initData();
                    }

                    @Override
                    protected void onDefeated(String errorInfo) {
                    }
                }));
    }
}
