/*
 * Renders each recharge item as a card showing its amount with a coin or diamond icon, its price,
 * an optional bonus line and a badge chosen by charge type, and highlights a single selected card.
 * Selection lives only in mSelectPosition. A click updates it and refreshes the old and new rows
 * so convert redraws both with the right background and text colours.
 */
package com.rensano.msh.ui.fragment.recharge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.RechargeListBean;

/**
 * 充值充值适配器
 *
 *
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {
    /**
     * Decides two things separately: the icon is the diamond only when this is 1, while the card
     * backgrounds are the coin set only when this is 0, so any other value gets diamond
     * backgrounds.
     */
    private int type ;
    /**
     * Price template, for example a price of 30 becomes "30元".
     */
    private String priceFormat = "%s元";
    private int actType = 1 ;
    private int selBgRes ;
    private int defBgRes ;


    public void setActType(int actType) {
        this.actType = actType;
    }

    public RechargeAdapter(int type) {
        super(R.layout.itme_recharge_info);
        this.type = type;
        // Picks the selected and default backgrounds once here, so convert only chooses between
        // the two stored resource ids.
        if (type == 0) {
            selBgRes = R.mipmap.recharge_coin_price_bg_sel ;
            defBgRes = R.mipmap.recharge_coin_price_bg_def ;
        } else {
            selBgRes = R.mipmap.recharge_diamond_price_bg_sel ;
            defBgRes = R.mipmap.recharge_diamond_price_bg_def ;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean entity) {
        TextView coinTv = holder.getView(R.id.tv_coin);
        // Sets the icon as the relative end drawable, with start, top and bottom left empty.
        coinTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, type == 1 ? R.mipmap.icon_diamond : R.mipmap.icon_coin2, 0);
        coinTv.setText(String.valueOf(entity.getCoins()));
        holder.setText(R.id.tv_money, String.format(priceFormat, entity.getPrice()));
        // The bonus line shows only when the challenge value is non-empty and not the literal "0".
        // For example "50" gives "赠送50竞技点", while "" or "0" hides the line.
        if (!TextUtils.isEmpty(entity.getChallenge()) && !TextUtils.equals("0", entity.getChallenge())) {
            holder.setVisible(R.id.tv_title, true);
            holder.setText(R.id.tv_title, String.format("赠送%s竞技点", entity.getChallenge()));
        } else {
            holder.setVisible(R.id.tv_title, false);
        }
        // Type 3 shows no badge, type 4 reads as a monthly card and 1 as first recharge, both with
        // a yellow background, and any other value as an event with a green background.
        if (entity.getCharge_type() == 3){
            holder.setVisible(R.id.tv_type, false);
        }else{
            holder.setVisible(R.id.tv_type, true);
            if (entity.getCharge_type() == 4) {
                holder.setText(R.id.tv_type, "月卡");
                holder.setBackgroundResource(R.id.tv_type, R.drawable.bg_yellow_left_8_2);
            } else {
                holder.setText(R.id.tv_type, entity.getCharge_type() == 1 ? "首充" : "活动");
                holder.setBackgroundResource(R.id.tv_type, entity.getCharge_type() == 1 ?
                        R.drawable.bg_yellow_left_8_2 : R.drawable.bg_green_left_8_t);
            }
        }
        // The item's current position is found from the entity and compared with mSelectPosition.
        // At -1 no card matches, so every card uses the default background and colours.
        int position = getItemPosition(entity);
        boolean isSel = mSelectPosition == position;
        holder.setBackgroundResource(R.id.lin_data_item, isSel ? selBgRes : defBgRes);
        holder.setTextColor(R.id.tv_coin, ContextCompat.getColor(getContext(), isSel ? R.color.white : com.android.commonui.R.color.color_333333));
        holder.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), isSel ? R.color.white : com.android.commonui.R.color.text_red));
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), isSel ? R.color.white : com.android.commonui.R.color.color_333333));
    }

    /**
     * Holds the adapter position of the highlighted card, or -1 before any click. Only
     * setOnItemClick changes it.
     */
    private int mSelectPosition = -1;

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // The old value must be saved before it is overwritten, so that the previously highlighted
        // row can be redrawn with default colours. Clicking the same card twice notifies that row
        // twice and it stays selected.
        int lastPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(mSelectPosition);


    }
}
