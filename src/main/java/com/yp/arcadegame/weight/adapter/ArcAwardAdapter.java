/*
 * Binds each award entry to a list row: a circular avatar, a masked nickname, the score and reward
 * amounts with unit suffixes, and a tv_gen image. The tv_gen image appears only on the signed-in
 * user's own row and shows whether the award was got. Taps on tv_gen reach the host through child
 * click handling.
 */
package com.yp.arcadegame.weight.adapter;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.utils.UserInfoUtil;
import com.yp.arcadegame.R;

public class ArcAwardAdapter extends BaseQuickAdapter<SuperiorUserBean.DataDTO, BaseViewHolder> {

    public ArcAwardAdapter() {
        super(R.layout.item_arc_award);
        // Registers tv_gen so the host's child click listener receives its taps.
        addChildClickViewIds(R.id.tv_gen);
    }


    @Override
    protected void convert(BaseViewHolder helper, SuperiorUserBean.DataDTO item) {
        GlideUtils.getInstance().showImageCir(getContext(), helper.getView(R.id.iv_avatar), item.getUser_info().getAvatar());
        String nickname = item.getUser_info().getNickname();


        if (nickname.length() <= 1) {
            // an empty name or a single character is shown unmasked

        } else if (nickname.length() == 2) {

            nickname = nickname.substring(0, 1) + "*";
        } else if (nickname.length() == 3) {
            // For example "abc" becomes "a*c".
            nickname = nickname.substring(0, 1) + "*" + nickname.substring(2, 3);

        } else {
            // Longer names keep only the first and last characters around two stars, so "abcdef"
            // becomes "a**f".
            nickname = nickname.substring(0, 1) + "**" + nickname.substring(nickname.length() - 1, nickname.length());
        }
        helper.setText(R.id.tv_nickname, nickname);
        helper.setText(R.id.tv_jf, item.getAmount() + "分");
        helper.setText(R.id.tv_gold, item.getReward_amount() + "币");

        // Both branches set visibility because recycled rows keep the previous item's state;
        // status 1 selects the got-award image.
        if (UserInfoUtil.getUserInfoBean().getUid() == item.getUid()) {
            helper.setVisible(R.id.tv_gen, true);
            if (item.getStatus() == 1) {
                helper.setImageResource(R.id.tv_gen, R.mipmap.icon_arc_award_get_award);
            } else {
                helper.setImageResource(R.id.tv_gen, R.mipmap.icon_arc_award_not_award);
            }

        } else {
            helper.setVisible(R.id.tv_gen, false);
        }
    }
}
