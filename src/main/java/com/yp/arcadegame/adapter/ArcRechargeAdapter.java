/*
 * Binds each RechargeListBean to one recharge tile. The tile shows a gold or diamond icon chosen
 * by the constructor's type, an optional title badge chosen by the item's charge type, the coin
 * count prefixed with x, and the price prefixed with ￥.
 */
package com.yp.arcadegame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.RechargeListBean;
import com.yp.arcadegame.R;

public class ArcRechargeAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {
    private int actType=1;
    /**
     * 0 shows the gold icon on every tile; any other value shows the diamond icon.
     */
    private int type;

    public ArcRechargeAdapter(int type) {
        super(R.layout.itme_arc_recharge_info);
        this.type = type;
    }

    public void setActType(int actType){
        this.actType = actType;
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean item) {
        holder.setImageResource(R.id.iv_gg, type == 0 ? com.android.commonui.R.mipmap.icon_gold : com.android.commonui.R.mipmap.icon_diamond);
        // Charge type 3 has no badge and 4 gets 月卡. Type 1 gets 首充 on the type_1 background, and
        // any other value gets 活动 on type_2.
        if(item.getCharge_type()==3){
            holder.setVisible(R.id.tv_title,false);
        }else {
            holder.setVisible(R.id.tv_title,true);
            if(item.getCharge_type()==4){
                holder.setText(R.id.tv_title,"月卡");
            }else{
                holder.setText(R.id.tv_title,item.getCharge_type()==1?"首充":"活动");
                holder.setBackgroundResource(R.id.tv_title,item.getCharge_type()==1? com.android.commonui.R.drawable.gen_recharge_type_1:com.android.commonui.R.drawable.gen_recharge_type_2);
            }
        }
        holder.setText(R.id.tv_coin,"x"+item.getCoins());
        holder.setText(R.id.tv_money,"￥"+item.getPrice());
    }
}
