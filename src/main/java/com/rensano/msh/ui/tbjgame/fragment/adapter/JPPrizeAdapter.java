package com.rensano.msh.ui.tbjgame.fragment.adapter;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.R;

/**
 * Row of a JP prize list: the winner (nickname masked), points and coins won, and on the user's
 * own row the claim label.
 */
public class JPPrizeAdapter extends BaseQuickAdapter<SuperiorUserBean.DataDTO, BaseViewHolder> {

    public JPPrizeAdapter() {
        super(R.layout.item_jp_prize);
        // The owner's child click listener only gets taps on the claim label because it is
        // registered here.
        addChildClickViewIds(R.id.tv_gen);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperiorUserBean.DataDTO item) {
        GlideUtils.getInstance().showImageCir(getContext(), holder.getView(R.id.iv_avatar), item.getUser_info().getAvatar());
        holder.setText(R.id.tv_nickname, maskName(item.getUser_info().getNickname()));
        holder.setText(R.id.tv_jf, item.getAmount() + "分");
        holder.setText(R.id.tv_gold, item.getReward_amount() + "币");
        // Only the current user's own row shows the claim label. Every other row sets it gone, so
        // it takes no space.
        if (UserInfoUtil.getUserInfoBean().getUid() == item.getUid()) {
            holder.setVisible(R.id.tv_gen, true);
            // Status 1 reads as "claim reward". Any other status reads as "already rewarded".
            holder.setText(R.id.tv_gen, item.getStatus() == 1 ? "领取奖励" : "已经奖励");
        } else {
            holder.setGone(R.id.tv_gen, true);
        }
    }

    /**
     * Keeps the first character and, from three characters on, the last one: "ab" → "a*",
     * "abc" → "a*c", "abcdef" → "a**f".
     */
    static String maskName(String nickname) {
        // A single character is shown as it is, since only the kept first character would remain.
        if (nickname == null || nickname.length() <= 1) {
            return nickname;
        } else if (nickname.length() == 2) {
            return nickname.substring(0, 1) + "*";
        } else if (nickname.length() == 3) {
            return nickname.substring(0, 1) + "*" + nickname.substring(2, 3);
        }
        // From four characters on there are always exactly two stars, so the masked form hides any
        // length past three.
        return nickname.substring(0, 1) + "**" + nickname.substring(nickname.length() - 1);
    }
}
