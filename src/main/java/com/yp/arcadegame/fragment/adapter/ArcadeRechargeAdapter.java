/*
 * Renders one recharge package per list row: the coin or diamond amount, the price, an optional
 * bonus line and a package tag. It highlights at most one selected row. The constructor's type
 * fixes the row backgrounds once, while convert picks the icon, tag and colours on every bind.
 * setOnItemClick records the clicked position and redraws the old and new rows, so convert paints
 * each one in its selected or default state.
 */
package com.yp.arcadegame.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.RechargeListBean;
import com.yp.arcadegame.R;

public class ArcadeRechargeAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {

    private String priceFormat = "%s元";
    private int selBgRes;
    private int defBgRes;
    /**
     * Position of the highlighted row; -1 matches no row, so every row starts with the default
     * background.
     */
    private int mSelectPosition = -1;

    private int type;

    private int actType = 1;


    public void setActType(int actType) {
        this.actType = actType;
    }


    public ArcadeRechargeAdapter(int type) {
        super(R.layout.itme_arcade_recharge_info);
        this.type = type;
        // Type 0 gets the coin backgrounds and any other value gets the diamond ones. The icon in
        // convert tests for type 1 instead, so type 2 would show diamond backgrounds with the coin
        // icon.
        if (this.type == 0) {
            selBgRes = R.mipmap.recharge_coin_price_bg_sel;
            defBgRes = R.mipmap.recharge_coin_price_bg_def;
        } else {
            selBgRes = R.mipmap.recharge_diamond_price_bg_sel;
            defBgRes = R.mipmap.recharge_diamond_price_bg_def;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean item) {
        TextView tvCoin = helper.getView(R.id.tv_coin);
        int res = type == 1 ? R.mipmap.icon_diamond : R.mipmap.icon_coin2;
        tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0);
        tvCoin.setText(String.valueOf(item.getCoins()));
        helper.setText(R.id.tv_money, String.format(priceFormat, item.getPrice()));
        // The bonus line is hidden when challenge is empty or "0"; a challenge of "5" shows
        // 赠送5竞技点.
        if (TextUtils.isEmpty(item.getChallenge()) || TextUtils.equals("0", item.getChallenge())) {
            helper.setVisible(R.id.tv_title, false);
        } else {
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, String.format("赠送%s竞技点", item.getChallenge()));
        }

        // Charge type 3 has no tag, 4 shows 月卡 on green, 1 shows 首充 on yellow, and any other value
        // shows 活动 on green.
        if (item.getCharge_type() == 3) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
            // Type 4 takes the layout's own tag background, so a recycled view drops the last one.
            if (item.getCharge_type() == 4){
                helper.setText(R.id.tv_type,"月卡" );
                helper.setBackgroundResource(R.id.tv_type, R.drawable.bg_green_left_8_t);
            }else {
                helper.setText(R.id.tv_type, item.getCharge_type() == 1 ? "首充" : "活动");
                helper.setBackgroundResource(R.id.tv_type, item.getCharge_type() == 1 ? R.drawable.bg_yellow_left_8_2 : R.drawable.bg_green_left_8_t);
            }
        }

        // Selection is matched by adapter position, so the highlight stays with the stored
        // position, not with the item object.
        int position = getItemPosition(item);
        boolean isSelect = mSelectPosition == position;
        helper.setBackgroundResource(R.id.lin_data_item, isSelect ? selBgRes : defBgRes);
        helper.setTextColor(R.id.tv_coin, ContextCompat.getColor(getContext(), isSelect ? com.android.common_utils.R.color.white : com.android.common_utils.R.color.color_333333));
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), isSelect ? com.android.common_utils.R.color.white : com.android.common_utils.R.color.color_333333));
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), isSelect ? com.android.common_utils.R.color.white : com.android.common_utils.R.color.color_333333));
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        int oldSelectPosition = mSelectPosition;
        mSelectPosition = position;
        // The old row redraws with defBgRes and dark text, and the new row with selBgRes and white
        // text.
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(mSelectPosition);
    }
}
