/*
 * Lists messages and opens one when tapped. initData asks MessageManagerPresenter for the list,
 * which comes back through setMessageList. A tap passes the row's id and item to
 * presenter.getMessageInfo, and the presenter then calls jumpWebFontAct with the fetched detail.
 * That method marks the matching rows as read in the adapter's own data and redraws them, then
 * opens WebFontAct with the message title and content.
 */
package com.rensano.msh.ui.activit.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.ui.WebFontAct;
import com.android.commonui.weight.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rensano.msh.R;
import com.rensano.msh.presenter.MessageManagerPresenter;
import com.rensano.msh.ui.activit.home.adapter.MessageAdapter;
import com.jaldador.netword.bean.MessageBean;
import com.jaldador.netword.bean.MessageInfoBean;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.List;

public class MessageManagerAct extends BaseActivity<MessageManagerPresenter> {
    @Override
    protected int setContentView() {
        return R.layout.activity_message_manager;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessageManagerPresenter(this);
    }

    @BindView(R.id.title)
    Title title;

    @BindView(R.id.ry_data)
    RecyclerView ryData;

    MessageAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("消息中心");
        ryData.setLayoutManager(new LinearLayoutManager(this));
        ryData.setAdapter(adapter = new MessageAdapter());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast is needed because the listener receives a wildcard adapter; the row
                // item travels along so the callback knows whether it was already read.
                MessageBean.DataDTO data = (MessageBean.DataDTO) adapter.getData().get(position);
                mPresenter.getMessageInfo(data.getId(), data);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getMessageList();
    }

    public void setMessageList(List<MessageBean.DataDTO> list) {
        adapter.setNewInstance(list);
    }

    public void jumpWebFontAct(MessageInfoBean messageInfoBean, MessageBean.DataDTO data) {
        // Only unread items trigger the local read-marking; read ones go straight to the detail
        // page.
        if (!data.getIs_read()) {
            UserInfoUtil.getUserInfo();
            List<MessageBean.DataDTO> list = adapter.getData();
            // Matches by the fetched message's id, so every row with that id is marked, not only
            // the tapped one.
            for (int i = 0; i < list.size(); i++) {
                MessageBean.DataDTO dataDTO = list.get(i);
                if (dataDTO.getId() == messageInfoBean.getId()) {
                    dataDTO.setIs_read(true);
                    // Refreshes each changed row individually instead of rebinding the whole list.
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // Opens the detail page whether or not the message was already read.
        WebFontAct.jump2WebFontAct1(this, messageInfoBean.getTitle(), messageInfoBean.getContent());
    }
}
