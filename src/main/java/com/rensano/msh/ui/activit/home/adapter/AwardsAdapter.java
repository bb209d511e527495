/*
 * Binds each prize record to one row: a circular avatar and nickname from the nested user info,
 * the room title, the type title and the amount followed by 分.
 */
package com.rensano.msh.ui.activit.home.adapter;


import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.PrizeBean;

public class AwardsAdapter extends BaseQuickAdapter<PrizeBean.DataDTO, BaseViewHolder> {

    public AwardsAdapter() {
        super(R.layout.item_awards_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrizeBean.DataDTO item) {
        GlideUtils.getInstance().showImageCir(getContext(), holder.getView(R.id.iv_avatar),
                item.getUser_info().getAvatar());
        holder.setText(R.id.tv_nickname, item.getUser_info().getNickname());
        // A title longer than five characters keeps only its first four, followed by "...". A
        // six-character title shows four characters and the ellipsis; a five-character title shows
        // in full.
        holder.setText(R.id.tv_room, item.getRoom_title().length() > 5 ? item.getRoom_title().substring(0, 4) + "..." : item.getRoom_title());
        holder.setText(R.id.tv_type, item.getType_title());
        holder.setText(R.id.tv_amount, item.getAmount() + "分");
    }
}
