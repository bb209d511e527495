/*
 * Supplies banner pages for a Banner view: each page is a RoundedImageView built in code that
 * fills its parent with 8dp corners, and onBindView loads each BannerBean's image into it through
 * GlideUtils.
 */
package com.rensano.msh.weight;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.weight.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.utils.DpUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        // Filling the parent makes each page take the banner's full size.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setCornerRadius(DpUtil.dp2px(parent.getContext(),8));
        // FIT_XY stretches the image to the page bounds, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new  BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        GlideUtils.getInstance().showImage(holder.imageView.getContext(),holder.imageView,data.getImage());
    }


    /**
     * Holds the page's image view so binding needs no lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
