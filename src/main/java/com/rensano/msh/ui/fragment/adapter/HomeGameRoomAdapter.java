/*
 * Binds game room entries for the home list. Each row gets a cover image, titles, a price per
 * play, a level limit, a status badge, a row of looker avatars and a looker count. Every
 * visibility and avatar change is set in both branches because rows are recycled.
 */
package com.rensano.msh.ui.fragment.adapter;

import android.text.TextUtils;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensano.msh.R;
import com.rensano.msh.utils.ViewUtils;
import com.jaldador.netword.bean.GameRoomBean;

import java.util.ArrayList;

public class HomeGameRoomAdapter extends BaseQuickAdapter<GameRoomBean.DataDTO, BaseViewHolder> {

    /**
     * Format strings for the level and looker texts. Level code 0 uses the fixed text instead.
     */
    private String anyLevelText= "不限等级";
    private String levelFormat = "限 V%1$d 等级以上";
    /**
     * For example, 12 lookers give "12人围观中".
     */
    private String lookersFormat = "%1$d人围观中";

    public HomeGameRoomAdapter() {
        super(R.layout.item_home_game_room);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRoomBean.DataDTO item) {
        GlideUtils.getInstance().showRoomImage(getContext(), helper.getView(R.id.iv_room_cover),
                item.getImage());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_title2, item.getSubtitle());

        // The hot-play count appears only for type 2 rooms. It is hidden for every other type so a
        // recycled row does not keep an old count.
        if (item.getType() == 2) {
            helper.setGone(R.id.tv_play_num, false);
            helper.setText(R.id.tv_play_num, String.format("%s人热玩", item.getPlayerUsers()));
        } else {
            helper.setGone(R.id.tv_play_num, true);
        }

        // %s accepts the multiple whatever its numeric type.
        helper.setText(R.id.game_room_jin_bi, String.format("%s/次", item.getMultiple()));
        // For example, level code 3 gives "限 V3 等级以上".
        if (item.getLevel_code() == 0) {
            helper.setText(R.id.game_room_vip, anyLevelText);
        } else {
            helper.setText(R.id.game_room_vip, String.format(levelFormat, item.getLevel_code()));
        }
        // Only statuses -1 through 2 pick a badge background.
        if (item.getStatus() == -1) {
            helper.setBackgroundResource(R.id.tv_status, R.mipmap.home_game_gu_zhang);
        } else if (item.getStatus() == 0) {
            helper.setBackgroundResource(R.id.tv_status, R.mipmap.home_game_li_xian);
        } else if (item.getStatus() == 1) {
            helper.setBackgroundResource(R.id.tv_status, R.mipmap.home_game_kong_xian);
        } else if (item.getStatus() == 2) {
            helper.setBackgroundResource(R.id.tv_status, R.mipmap.home_game_re_wan);
        }

        // Avatars are rebuilt when someone is watching; with zero lookers the avatar row is emptied.
        if (item.getLookers() != 0) {
            ArrayList<String> avatars = new ArrayList<>();

           // Looker entries with no user or an empty avatar are skipped, so the avatar row can
           // hold fewer faces than the looker count shows.
           for (GameRoomBean.DataDTO.LookerUsersDTO lookerUsersDTO : item.getLookerUsers()){
                    if (lookerUsersDTO.getUser()!=null&&!TextUtils.isEmpty(lookerUsersDTO.getUser().getAvatar())){
                        avatars.add(lookerUsersDTO.getUser().getAvatar());
                }
            }

            ViewUtils.addUserHead2Lin2(getContext(), helper.getView(R.id.lin_look_avatar),
                    avatars, 16);
        } else {
            ViewUtils.addUserHead2Lin2(getContext(), helper.getView(R.id.lin_look_avatar), new ArrayList<>(), 16);
        }
        // The count is set in both branches, so zero lookers shows "0人围观中".
        helper.setText(R.id.tv_look_count, String.format(lookersFormat, item.getLookers()));
    }
}
