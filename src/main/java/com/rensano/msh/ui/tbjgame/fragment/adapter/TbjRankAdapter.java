/*
 * Binds each prize record row from a SuperiorUserBean.DataDTO: the circular avatar, the nickname
 * masked by JPPrizeAdapter.maskName, and the points and coins won with their unit suffixes. Rows
 * are display only: unlike JPPrizeAdapter, it registers no child click and shows no claim label.
 */
package com.rensano.msh.ui.tbjgame.fragment.adapter;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.rensano.msh.R;

/**
 * Row of a room's prize record: the winner (nickname masked), points and coins won.
 */
public class TbjRankAdapter extends BaseQuickAdapter<SuperiorUserBean.DataDTO, BaseViewHolder> {

    public TbjRankAdapter() {
        super(R.layout.item_tbj_jl);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperiorUserBean.DataDTO item) {
        // Both the avatar and the nickname are read through item.getUser_info(), so every record
        // has to carry user info.
        GlideUtils.getInstance().showImageCir(getContext(), holder.getView(R.id.iv_avatar), item.getUser_info().getAvatar());
        holder.setText(R.id.tv_nickname, JPPrizeAdapter.maskName(item.getUser_info().getNickname()));
        holder.setText(R.id.tv_jf, item.getAmount() + "分");
        holder.setText(R.id.tv_gold, item.getReward_amount() + "币");
    }
}
