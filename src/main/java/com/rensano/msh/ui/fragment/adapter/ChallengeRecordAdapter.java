/*
 * Renders challenge records into the personal-bill row layout. The title, score and type name come
 * from each record's nested challenge, and the time comes from the record's start time.
 */
package com.rensano.msh.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.ChallengeRecordBean;

public class ChallengeRecordAdapter extends BaseQuickAdapter<ChallengeRecordBean.DataDTO, BaseViewHolder> {

    public ChallengeRecordAdapter() {
        super(R.layout.item_person_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChallengeRecordBean.DataDTO dataDTO) {
        // The nested challenge is read three times here, so every record must carry one.
        baseViewHolder.setText(R.id.tv_title,dataDTO.getChallenge().getName());
        baseViewHolder.setText(R.id.tv_time,dataDTO.getStart_time());
        baseViewHolder.setText(R.id.tv_price_1,dataDTO.getChallenge().getChallenge_score());
        baseViewHolder.setText(R.id.tv_price_2,dataDTO.getChallenge().getType_name());
    }
}
