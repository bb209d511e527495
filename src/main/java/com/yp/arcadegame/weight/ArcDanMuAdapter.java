/*
 * Binds DanMuBean items to item_arc_danmu rows. Each row loads the bean's image into iv_show
 * through GlideUtils and shows the bean's title in tv_nav.
 */
package com.yp.arcadegame.weight;

import androidx.annotation.NonNull;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.DanMuBean;
import com.yp.arcadegame.R;

public class ArcDanMuAdapter extends BaseQuickAdapter<DanMuBean, BaseViewHolder> {
    public ArcDanMuAdapter() {
        super(R.layout.item_arc_danmu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DanMuBean item) {
        GlideUtils.getInstance().showImage(getContext(), holder.getView(R.id.iv_show),item.getImage());
        holder.setText(R.id.tv_nav,item.getTitle());
    }
}
