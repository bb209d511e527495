/*
 * Shows welfare tasks as rows with an image, a reward and a claim button whose state comes from
 * each task. Every row shares one progress figure held by the adapter. It is set in the
 * constructor and later by setAmount. The constructor also registers the status button for child
 * clicks, so the hosting screen handles claim taps through the adapter's child-click listener.
 */
package com.rensano.msh.ui.fragment.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.WelfareListBean;

/**
 * 福利任务
 */
public class FlrwListAdapter extends BaseQuickAdapter<WelfareListBean, BaseViewHolder> {

    /**
     * The user's shared progress, truncated toward zero when converted from the double it arrives
     * as. For example, 3.7 becomes 3.
     */
    private int amount;
    private int type;

    public FlrwListAdapter(int type, double allNumber) {
        super(R.layout.item_fu_li_task);
        this.amount = (int) allNumber;
        this.type = type;
        addChildClickViewIds(R.id.tv_status);
    }

    /**
     * This only stores the new value. Rows already on screen keep the old figure until they are
     * bound again.
     */
    public void setAmount(double allNumber) {
        this.amount = (int) allNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareListBean item) {
        GlideUtils.getInstance().showImage(getContext(), helper.getView(R.id.iv_show), item.getImage());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_money, String.valueOf(item.getCoins()));
        TextView tv_status = helper.getView(R.id.tv_status);

        // Shared progress over the task's own target. For example, an amount of 3 and a task
        // amount of 10 give "(3/10)".
        helper.setText(R.id.tv_amount, "(" + amount + "/" + item.getAmount() + ")");

        // The list type passed in decides the reward icon for all rows. Type 6 uses the diamond
        // icon and every other type uses the coin icon.
        if (type == 6) {
            helper.setImageResource(R.id.iv_coin, R.mipmap.icon_diamond);
        } else {
            helper.setImageResource(R.id.iv_coin, R.mipmap.icon_coin);
        }

        // The checks run in order. A task that already has a user task shows as claimed even if it
        // is marked available. Disabled states keep taps from reaching the child-click handler.
        if (item.getUserTask() != null) {
            tv_status.setText("已领取");
            tv_status.setEnabled(false);
            tv_status.setTextColor(Color.parseColor("#C5CCDF"));
            tv_status.setBackgroundResource(R.drawable.bg_task_has_get);
        } else if (item.getAvailable() == 0) {
            tv_status.setText("未完成");
            tv_status.setEnabled(false);
            tv_status.setTextColor(Color.parseColor("#3C65F1"));
            tv_status.setBackgroundResource(R.drawable.bg_task_to_complete);
        } else {
            tv_status.setText("领取");
            tv_status.setEnabled(true);
            tv_status.setTextColor(Color.WHITE);
            tv_status.setBackgroundResource(R.drawable.bg_task_get);
        }
    }
}
