/*
 * Binds recharge packages to a list of price cards and keeps one card selected. The constructor's
 * type picks coin or diamond card backgrounds. convert fills each card from a RechargeListBean and
 * paints it selected or default by comparing its position with mSelectPosition. The item click
 * hook moves that position and rebinds both the old and the new card.
 */
package com.rensano.msh.ui.tbjgame.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.RechargeListBean;

public class TbjRechargeAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {
    /**
     * Price pattern; a price of 6 renders as ￥6.
     */
    private String priceFormat = "￥%1$s";
    private int selBgRes;
    private int defBgRes;
    /**
     * Adapter position of the selected card; -1 selects none, so every card starts in its default
     * look.
     */
    private int mSelectPosition = -1;
    private int actType = 1;
    private int type;

    public void setActType(int actType) {
        this.actType = actType;
    }

    public TbjRechargeAdapter(int type) {
        super(R.layout.itme_recharge_info);
//       type:0充值金币，1充值钻石
        this.type=type;
        // Type 0 takes the coin backgrounds and any other value takes the diamond ones.
        if (type == 0) {
            selBgRes = R.mipmap.recharge_coin_price_bg_sel;
            defBgRes = R.mipmap.recharge_coin_price_bg_def;
        } else {
            selBgRes = R.mipmap.recharge_diamond_price_bg_sel;
            defBgRes = R.mipmap.recharge_diamond_price_bg_def;
        }


    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean item) {
        TextView tv_coin = helper.getView(R.id.tv_coin);
        // The trailing icon uses its own test: only type 1 gets the diamond icon, and every other
        // type gets the coin icon.
        tv_coin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, type==1?R.mipmap.icon_diamond:R.mipmap.icon_coin2, 0);
        tv_coin.setText(String.valueOf(item.getCoins()));
        helper.setText(R.id.tv_money, String.format(priceFormat, item.getPrice()));
        // The bonus title shows only when challenge is non-empty and not "0"; for "5" the title is
        // built from 5.
        if (!TextUtils.isEmpty(item.getChallenge()) && !TextUtils.equals("0", item.getChallenge())) {
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, String.format("赠送%s竞技点", item.getChallenge()));
        } else {
            helper.setVisible(R.id.tv_title, false);
        }
        // Charge type 3 hides the tag. Types 4 and 1 get the yellow background, others the green.
        if (item.getCharge_type() == 3) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
            if (item.getCharge_type() == 4) {
                helper.setText(R.id.tv_type, "月卡");
                helper.setBackgroundResource(R.id.tv_type, R.drawable.bg_yellow_left_8_2);
            } else {
                helper.setText(R.id.tv_type, item.getCharge_type() == 1 ? "首充" : "活动");
                helper.setBackgroundResource(R.id.tv_type, item.getCharge_type() == 1 ? R.drawable.bg_yellow_left_8_2 : R.drawable.bg_green_left_8_t);
            }

        }
        // The item is matched to the selection through its position in the adapter's data. A
        // selected card uses white text on selBgRes, and the others use color_333333 on defBgRes.
        boolean isSelectPos = mSelectPosition == getItemPosition(item);
        helper.setBackgroundResource(R.id.lin_data_item, isSelectPos ? selBgRes : defBgRes);
        helper.setTextColor(R.id.tv_coin, ContextCompat.getColor(getContext(), isSelectPos ? R.color.white : com.android.commonui.R.color.color_333333));
        helper.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), isSelectPos ? R.color.white : com.android.commonui.R.color.color_333333));
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), isSelectPos ? R.color.white : com.android.commonui.R.color.color_333333));
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // The old position is kept so the previously selected card is rebound back to its default
        // look; clicking the selected card again only rebinds it. super runs first, so anything it
        // triggers still sees the previous selection.
        int oldSelectPos = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(oldSelectPos);
        notifyItemChanged(mSelectPosition);

    }
}
