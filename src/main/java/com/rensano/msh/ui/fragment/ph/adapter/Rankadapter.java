/*
 * Binds each RankBean to one item_rank row of a ranking list. The constructor picks two things
 * from the list type: the color of the rank number and the icon for a liked row. convert then
 * fills avatar, nickname and level from the user, shows or hides the points and coins columns by
 * type, and writes the rank, points and coins.
 */
package com.rensano.msh.ui.fragment.ph.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.android.commonui.utils.LevelUtils;
import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.jaldador.netword.bean.RankBean;

public class Rankadapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    /**
     * %1$d formats the first argument as a whole number, so getIntegral and getCoins must return
     * an integral type or String.format throws an IllegalFormatConversionException.
     */
    private String integralFormat = "%1$d分";
    private String coinsFormat = "%1$d币";
    private String mString3 = "%s点";
    private String numberColor = "";
    private int type;
    private int likeRes;

    /**
     * Type 3 gets orange and the challenge icon, and type 1 gets green and the integral icon.
     * Every other value, 0 and 2 included, gets blue and the charge icon, so numberColor never
     * stays empty and Color.parseColor in convert always receives a valid hex string.
     */
    public Rankadapter(int type) {
        super(R.layout.item_rank);
        this.type = type;
        if (type == 3) {
            numberColor = "#FC9A55";
            likeRes = R.mipmap.icon_dzed_challenge;
        } else if (type == 1) {
            numberColor = "#6CCD8A";
            likeRes = R.mipmap.icon_dzed_integral;
        } else {
            numberColor = "#3C65F1";
            likeRes = R.mipmap.icon_dzed_charge;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RankBean bean) {
        // Avatar, nickname and level come from the user; without one a recycled row goes back to
        // the layout's placeholder avatar, no nickname and no level.
        if (bean.getUser() != null) {
            String nickname = bean.getUser().getNickname();
            ImageView imageView = holder.getView(R.id.iv_avatar);
            GlideUtils.getInstance().showImageCir(getContext(), imageView, bean.getUser().getAvatar());
            holder.setText(R.id.tv_nickname, nickname);
            holder.setImageResource(R.id.iv_level, LevelUtils.INSTANCE.getLevelBigIcon(bean.getUser().getLevel()));
        } else {
            holder.setImageResource(R.id.iv_avatar, R.mipmap.icon_test_head);
            holder.setText(R.id.tv_nickname, "");
            holder.setImageResource(R.id.iv_level, 0);
        }

        // setGone hides a view when its flag is true: points show only for type 1, and coins hide
        // only for type 3. So type 1 shows both, type 3 shows neither, and any other type shows
        // only coins.
        holder.setGone(R.id.tv_jf, type != 1)
                .setGone(R.id.tv_jl, type == 3);

        holder.setTextColor(R.id.tv_rank, Color.parseColor(numberColor));

        holder.setText(R.id.tv_rank, String.valueOf(bean.getRanking()));
        holder.setText(R.id.tv_jf, String.format(integralFormat, bean.getIntegral()));
        holder.setText(R.id.tv_jl, String.format(coinsFormat, bean.getCoins()));

        // 0 means not liked and shows the plain icon; any other value shows the type's icon chosen
        // in the constructor.
        if (bean.getIs_like() == 0) {
            holder.setImageResource(R.id.iv_dz, R.mipmap.icon_dz);
        } else {
            holder.setImageResource(R.id.iv_dz, likeRes);
        }
    }
}
