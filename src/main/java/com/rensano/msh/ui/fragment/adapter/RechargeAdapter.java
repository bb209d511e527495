/*
 * Renders recharge records into the personal-bill row layout. Each row shows a title, a time and a
 * positive amount with its currency word, and the second price view is hidden.
 */
package com.rensano.msh.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.RechargeRecordBean;

public class RechargeAdapter extends BaseQuickAdapter<RechargeRecordBean.DataDTO, BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.item_person_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeRecordBean.DataDTO dataDTO) {
        baseViewHolder.setText(R.id.tv_title,dataDTO.getCharge_title());
        baseViewHolder.setText(R.id.tv_time,dataDTO.getCreated_at());
        // Charge type 1 shows gold coins and any other value shows diamonds. For example, 100
        // coins of type 2 give "+100钻石".
        baseViewHolder.setText(R.id.tv_price_1,"+"+dataDTO.getCharge_coins()+(dataDTO.getCharge_type()==1?"金币":"钻石"));
        baseViewHolder.setGone(R.id.tv_price_2,true);
    }
}
