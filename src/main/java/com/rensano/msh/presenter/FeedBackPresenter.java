/*
 * Sends the user's feedback text, with an optional image string, and on success shows a toast and
 * closes FeedBackAct. The request is tracked in mRxManage. Unlike EveryTaskPresenter, no observeOn
 * is applied here.
 */
package com.rensano.msh.presenter;

import android.util.Log;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.person.FeedBackAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class FeedBackPresenter extends BaseActivityPresenter<FeedBackAct> {
    public FeedBackPresenter(FeedBackAct mActivity) {
        super(mActivity);
    }

    /**
     * The shared map is cleared so only this request's keys go out. The "images" key is left out
     * entirely when imgStr is null, rather than sent empty.
     */
    public void submitFeedback(String content, String imgStr) {
        map.clear();
        map.put("content", content);
        if (imgStr != null)
            map.put("images", imgStr);

        mRxManage.add(
                addThreadMode(RetrofitUtils.getInstance().submitFeedback(map)).subscribe(
                        new CustomObserver<Data>() {
                            @Override
                            protected void onDefeated(String errorInfo) {
                                Log.i("TAG", "111111111111111111111");
                            }

                            @Override
                            protected void onCustomNext(Data response) {
                                // The toast is shown before finish, so the message appears as the
                                // screen closes.
                                mActivity.showToast("反馈成功");
                                mActivity.finish();
                            }
                        }
                ));
    }
}
