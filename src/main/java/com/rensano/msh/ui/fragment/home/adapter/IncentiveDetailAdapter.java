/*
 * Binds each IncentivePeopleBean.DataDTO row to the item_incentive_detail layout in a RecyclerView
 * list. The avatar is loaded through the shared GlideUtils loader, and the nickname and creation
 * time are set as text. The integral value is shown through a fixed format pattern.
 */
package com.rensano.msh.ui.fragment.home.adapter;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.IncentivePeopleBean;

public class IncentiveDetailAdapter extends BaseQuickAdapter<IncentivePeopleBean.DataDTO, BaseViewHolder> {
    /**
     * Positional pattern whose first argument is the integral value, so an integral of 50 renders
     * as "+50金币".
     */
    private  String amountFormat  = "+%1$s金币";

    public IncentiveDetailAdapter() {
        super(R.layout.item_incentive_detail);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncentivePeopleBean.DataDTO dataDTO) {
        GlideUtils.getInstance().showImage(getContext(), baseViewHolder.getView(R.id.iv_avatar), dataDTO.getAvatar());
        baseViewHolder.setText(R.id.tv_nickname, dataDTO.getNickname());
        baseViewHolder.setText(R.id.tv_time, dataDTO.getCreated_at());
        baseViewHolder.setText(R.id.tv_ji_fen, String.format(amountFormat, dataDTO.getIntegral()));
    }
}
