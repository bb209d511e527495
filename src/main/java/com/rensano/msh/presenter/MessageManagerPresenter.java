/*
 * Loads a message list and the detail of one message for MessageManagerAct. getMessageList passes
 * the inner list of the response to the activity. getMessageInfo fetches one message by id and
 * hands the fetched detail, along with the caller's list item, to jumpWebFontAct.
 */
package com.rensano.msh.presenter;

import com.android.commonui.baseui.BaseActivityPresenter;
import com.rensano.msh.ui.activit.home.MessageManagerAct;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.MessageBean;
import com.jaldador.netword.bean.MessageInfoBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

public class MessageManagerPresenter extends BaseActivityPresenter<MessageManagerAct> {
    public MessageManagerPresenter(MessageManagerAct mView) {
        super(mView);
    }

    public void getMessageList() {
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getMessage())
                .subscribe(new CustomObserver<Data<MessageBean>>() {
                    @Override
                    protected void onCustomNext(Data<MessageBean> result) {
                        // The response nests twice: result.data is the MessageBean, and its
                        // getData() yields what setMessageList receives.
                        mActivity.setMessageList(result.data.getData());
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

    /**
     * data is not sent to the server; it is only passed through to jumpWebFontAct beside the
     * fetched detail.
     */
    public void getMessageInfo(int id, MessageBean.DataDTO data) {
        map.clear();
        map.put("id", id);
        mRxManage.add(addThreadMode(RetrofitUtils.getInstance().getMessageInfo(map))
                .subscribe(new CustomObserver<Data<MessageInfoBean>>() {
                    @Override
                    protected void onCustomNext(Data<MessageInfoBean> result) {
                        mActivity.jumpWebFontAct(result.data, data);
                    }

                    @Override
                    protected void onDefeated(String msg) {

                    }
                }));
    }

}
