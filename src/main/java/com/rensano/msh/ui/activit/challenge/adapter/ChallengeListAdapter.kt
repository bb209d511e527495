/*
 * Binds each ChallengeListInfo into a challenge row. The row shows the name, a prize icon chosen
 * by type_name, the duration in hours, the player count, a status badge, a button label and a game
 * icon. The badge depends on has_num against numbers, on whether end_time is set, and on whether
 * the current user's uid appears in uids. Taps on btn_see go to the adapter's child click listener
 * rather than the row's item click listener.
 */
package com.rensano.msh.ui.activit.challenge.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensano.msh.R
import com.jaldador.netword.bean.ChallengeListInfo
import com.jaldador.netword.utils.UserInfoUtil

/**
 * 挑战列表
 */
class ChallengeListAdapter : BaseQuickAdapter<ChallengeListInfo, BaseViewHolder>(R.layout.item_challenge_list) {
    init {
        // Registers btn_see so the host's child click listener gets its taps.
        addChildClickViewIds(R.id.btn_see)
    }

    override fun convert(holder: BaseViewHolder, item: ChallengeListInfo) {
        holder.getView<TextView>(R.id.tv_spec).text = item.name
        holder.getView<TextView>(R.id.tv_status).text = if (item.end_time.isNullOrEmpty()) "进行中" else "已结束"
        holder.getView<ImageView>(R.id.iv_prize).apply {
            // Picks the icon by exact type_name match; any other value uses the whole-prize icon.
            background = ContextCompat.getDrawable(
                    this@ChallengeListAdapter.context, when (item.type_name) {
                "JP3奖" -> R.mipmap.icon_jp3_prize
                "JP2奖" -> R.mipmap.icon_jp2_prize
                "JP1奖" -> R.mipmap.icon_jp1_prize
                "积分奖" -> R.mipmap.icon_point_prize
                else -> R.mipmap.icon_whole_prize
            }
            )
        }
        holder.setText(R.id.tv_length, "${item.length}小时")
        holder.setText(R.id.tv_numbers, "${item.numbers}人")
        // Holders are recycled, so this undoes a hide left by an earlier row that fell into the
        // final else branch.
        holder.setGone(R.id.tv_status, false)
        when {
            // The branches are checked in order: open seats first, then a full room, then ended.
            // For example, has_num 3, numbers 4 and an empty end_time gives 挑战中 for a member and
            // 可加入 for anyone else.
            item.has_num < item.numbers && item.end_time.isNullOrEmpty() -> {
                if (item.uids?.contains(UserInfoUtil.getUserInfoBean().uid.toString()) == true) {
                    holder.setText(R.id.tv_status, "挑战中")
                    holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_challenging)
                } else {
                    holder.setText(R.id.tv_status, "可加入")
                    holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_can_join)
                }
            }
            item.has_num == item.numbers && item.end_time.isNullOrEmpty() -> {
                if (item.uids?.contains(UserInfoUtil.getUserInfoBean().uid.toString()) == true) {
                    holder.setText(R.id.tv_status, "挑战中")
                    holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_challenging)
                } else {
                    holder.setText(R.id.tv_status, "进行中")
                    holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_going)
                }
            }
            // With no end_time and has_num above numbers (say 5 of 4), this is false too, so the
            // else branch hides the badge.
            item.end_time.isNotEmpty()              -> {
                holder.setText(R.id.tv_status, "已结束")
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_status_end)
            }
            else                                    -> holder.setGone(R.id.tv_status, true)
        }
        // The button label depends only on membership, not on the room's status.
        if (item.uids?.contains(UserInfoUtil.getUserInfoBean().uid.toString()) == true) {
            holder.setText(R.id.btn_see, "我的挑战")
        } else {
            holder.setText(R.id.btn_see, "查看房间")
        }
        // A gameid of 2 uses the devil icon; every other id uses the handler icon.
        holder.setImageResource(R.id.iv_goto,
                if (item.gameid == 2) R.mipmap.challenge_devil_icon_big else R.mipmap.challenge_handler_icon_big)
    }
}
