/*
 * Binds rows of a task list: each row loads the task image through GlideUtils, shows the title and
 * coin reward, and puts the status button in one of three states taken from the bean.
 */
package com.rensano.msh.ui.activit.person.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.EveryTaskBean;

public class EveryTaskAdapter extends BaseQuickAdapter<EveryTaskBean, BaseViewHolder> {
    public EveryTaskAdapter() {
        super(R.layout.item_evety_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, EveryTaskBean item) {
        ImageView iv_show = helper.getView(R.id.iv_show);
        GlideUtils.getInstance().showImage(getContext(), iv_show, item.getImage());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_money, String.valueOf(item.getCoins()));
        TextView tv_status = helper.getView(R.id.tv_status);
        // The checks run in order. A non-null user task means the task is claimed, and this wins
        // even when available is 0. Otherwise an available value of 0 means the task is not done
        // yet. Both cases disable the button, so it does not respond to taps.
        if (item.getUserTask() != null) {//已经领取
            tv_status.setText("已领取");
            tv_status.setEnabled(false);
            tv_status.setTextColor(Color.parseColor("#C5CCDF"));
            tv_status.setBackgroundResource(R.drawable.bg_task_has_get);
        } else if (item.getAvailable()==0) {//未完成
            tv_status.setText("未完成");
            tv_status.setEnabled(false);
            tv_status.setTextColor(Color.parseColor("#3C65F1"));
            tv_status.setBackgroundResource(R.drawable.bg_task_to_complete);
        } else {
            // With no user task and any nonzero available value, the button is enabled, with white
            // text and the claim background.
            tv_status.setText("领取");
            tv_status.setEnabled(true);
            tv_status.setTextColor(Color.WHITE);
            tv_status.setBackgroundResource(R.drawable.bg_task_get);
        }
    }


}
