/*
 * Binds VIP task rows with a title, a coin reward and a claim button, whose text, color,
 * background and enabled state follow one of three task states.
 */
package com.rensano.msh.ui.activit.person.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.VipTaskBean;

public class VipTaskAdapter extends BaseQuickAdapter<VipTaskBean, BaseViewHolder> {
    public VipTaskAdapter() {
        super(R.layout.item_vip_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipTaskBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_money, String.valueOf(item.getCoins()));
        TextView tv_status = helper.getView(R.id.tv_status);
        // A claimed task is checked first and wins over the availability flag. A claimed task and
        // a task with available 0 get the same dimmed style and a disabled button, and differ only
        // in label. The user therefore sees the claim label greyed out until the task becomes
        // available.
        if (item.getUserTask() != null) {//已经领取
            tv_status.setText("已领取");
            tv_status.setEnabled(false);
            tv_status.setTextColor(Color.parseColor("#80ffffff"));
            tv_status.setBackgroundResource(R.drawable.bg_green_40_2_t);
        } else if (item.getAvailable()==0) {//未完成
            tv_status.setText("领取");
            tv_status.setEnabled(false);
            tv_status.setTextColor(Color.parseColor("#80ffffff"));
            tv_status.setBackgroundResource(R.drawable.bg_green_40_2_t);
        } else {
            tv_status.setText("领取");
            tv_status.setEnabled(true);
            tv_status.setTextColor(Color.WHITE);
            tv_status.setBackgroundResource(R.drawable.bg_blue_40_t);
        }
    }


}
