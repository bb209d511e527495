/*
 * Renders message rows with a title, time, summary, an unread marker, and a cover image loaded
 * through Glide when the item has an image.
 */
package com.rensano.msh.ui.activit.home.adapter;

import android.text.TextUtils;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataDTO, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataDTO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreated_at());
        holder.setText(R.id.tv_nav, item.getSummary());
        // The unread marker is hidden when is_read is true, so only unread messages show it.
        holder.setGone(R.id.tv_unread, item.getIs_read());
        // A null or empty image string hides the cover and loads nothing.
        if (!TextUtils.isEmpty(item.getImage())) {
            // recycled holders may have hidden the cover for an earlier item
            holder.setGone(R.id.iv_covor, false);
            GlideUtils.getInstance().showImage(getContext(), holder.getView(R.id.iv_covor), item.getImage());
        } else {
            holder.setGone(R.id.iv_covor, true);
        }
    }

}
