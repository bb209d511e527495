/*
 * Renders account-ledger entries into the shared personal-bill row layout. Each entry shows a
 * title, a creation time and one signed amount with its currency word, and the second price view
 * is hidden.
 */
package com.rensano.msh.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.GDRecordBean;

public class BillAdapter extends BaseQuickAdapter<GDRecordBean.DataDTO, BaseViewHolder> {

    public BillAdapter() {
        super(R.layout.item_person_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GDRecordBean.DataDTO dataDTO) {
        baseViewHolder.setText(R.id.tv_title,dataDTO.getTitle());
        baseViewHolder.setText(R.id.tv_time,dataDTO.getCreated_at());
        // The sign comes from the type and the unit from the coin type, each with a fallback for
        // any other value. For example, type 2, coins 50 and coin_type 1 give "-50金币".
        baseViewHolder.setText(R.id.tv_price_1,(dataDTO.getType()==1?("+"):("-"))+dataDTO.getCoins()+(dataDTO.getCoin_type()==1?"金币":"钻石"));
        baseViewHolder.setGone(R.id.tv_price_2,true);
    }
}
