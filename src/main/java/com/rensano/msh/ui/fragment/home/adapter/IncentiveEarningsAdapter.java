/*
 * Binds each IncentivePeopleBean.DataDTO row to the item_dh_record layout, loading the avatar
 * through GlideUtils and setting the nickname and creation time as text. Unlike the detail adapter
 * over the same type, it shows no amount.
 */
package com.rensano.msh.ui.fragment.home.adapter;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.IncentivePeopleBean;

public class IncentiveEarningsAdapter extends BaseQuickAdapter<IncentivePeopleBean.DataDTO, BaseViewHolder> {

    public IncentiveEarningsAdapter() {
        // The base adapter inflates this layout id for each view holder it creates.
        super(R.layout.item_dh_record);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncentivePeopleBean.DataDTO dataDTO) {
        GlideUtils.getInstance().showImage(getContext(), baseViewHolder.getView(R.id.iv_avatar), dataDTO.getAvatar());
        baseViewHolder.setText(R.id.tv_nickname, dataDTO.getNickname());
        baseViewHolder.setText(R.id.tv_time,dataDTO.getCreated_at());
    }
}
