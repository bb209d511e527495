/*
 * Binds a user entry to a row: circular avatar, masked nickname, score with 分 and reward with 币. A
 * reward label appears only on the signed-in user's own row.
 */
package com.yp.arcadegame.fragment;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.utils.UserInfoUtil;
import com.yp.arcadegame.R;

public class ArcJPRankAdapter extends BaseQuickAdapter<SuperiorUserBean.DataDTO, BaseViewHolder> {
    public ArcJPRankAdapter() {
        super(R.layout.item_arc_jp_prize);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperiorUserBean.DataDTO item) {
        GlideUtils.getInstance().showImageCir(getContext(), holder.getView(R.id.iv_avatar), item.getUser_info().getAvatar());
        String nickname=item.getUser_info().getNickname();
        // Mask the nickname, keeping only its first and last characters
        if(nickname.length()>1){
            // For example, ab becomes a*, abc becomes a*c and abcdef becomes a**f; a single
            // character is shown as is.
            if(nickname.length()==2){
                nickname=nickname.substring(0,1)+"*";
            }else if(nickname.length()==3){
                nickname=nickname.substring(0,1)+"*"+nickname.substring(2,3);
            }else {

                nickname=nickname.substring(0,1)+"**"+nickname.substring(nickname.length()-1,nickname.length());
            }
        }
        holder.setText(R.id.tv_nickname,nickname);
        holder.setText(R.id.tv_jf,item.getAmount()+"分");
        holder.setText(R.id.tv_gold,item.getReward_amount()+"币");
       // Comparing the uid with the stored user info decides the label: status 1 shows 领取奖励 and
       // any other status 已经奖励. On other users' rows the label is not visible.
       if(UserInfoUtil.getUserInfoBean().getUid()==item.getUid()){
           holder.setVisible(R.id.tv_gen,true);
           if(item.getStatus()==1){
               holder.setText(R.id.tv_gen,"领取奖励");
           }else {
               holder.setText(R.id.tv_gen,"已经奖励");
           }
       }else {
           holder.setVisible(R.id.tv_gen,false);
       }
    }
}
