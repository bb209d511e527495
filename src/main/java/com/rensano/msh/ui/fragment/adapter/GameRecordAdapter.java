/*
 * Renders game-play records into the personal-bill row layout. Each row shows the room title and
 * its time, the gold spent as a negative figure and the integral earned as a positive figure.
 */
package com.rensano.msh.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.GameRecordBean;

public class GameRecordAdapter extends BaseQuickAdapter<GameRecordBean.DataDTO, BaseViewHolder> {

    public GameRecordAdapter() {
        super(R.layout.item_person_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameRecordBean.DataDTO dataDTO) {
        baseViewHolder.setText(R.id.tv_title, dataDTO.getRoom_title());
        baseViewHolder.setText(R.id.tv_time, dataDTO.getCreated_at());
        // The signs are fixed, not derived. For example, gold 20 and integral 5 show "-20金币" and
        // "+5积分".
        baseViewHolder.setText(R.id.tv_price_1, "-" + dataDTO.getGold() +"金币");
        baseViewHolder.setText(R.id.tv_price_2, "+" + dataDTO.getIntegral()+"积分");
    }
}
