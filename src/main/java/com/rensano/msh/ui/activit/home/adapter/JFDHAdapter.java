/*
 * Shows each exchange history record as a row: the gold received as the title, the creation time
 * as given, and the points spent with a leading minus sign.
 */
package com.rensano.msh.ui.activit.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.ConverHistoryBean;

public class JFDHAdapter extends BaseQuickAdapter<ConverHistoryBean.DataDTO, BaseViewHolder> {

    public JFDHAdapter() {
        super(R.layout.item_jfdh_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConverHistoryBean.DataDTO item) {
        holder.setText(R.id.tv_title, "兑换" + item.getGold() + "金币");
        holder.setText(R.id.tv_time, item.getCreated_at());
        // An integral of 100 renders as "-100积分".
        holder.setText(R.id.tv_jf, "-" + item.getIntegral() + "积分");
    }


}
