/*
 * Shows one VIP privilege per row in the item_vip_equity layout. The entry's key picks an icon, a
 * title and a format for its value, and the key has to match one of the branch strings exactly.
 */
package com.rensano.msh.ui.activit.person.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensano.msh.R
import com.jaldador.netword.bean.VipLevelSpec

class VipLevelAdapter : BaseQuickAdapter<VipLevelSpec, BaseViewHolder>(R.layout.item_vip_equity) {
    override fun convert(holder: BaseViewHolder, data: VipLevelSpec) {
        // Each branch sets all three views (icon, title and spec), so a row reused for a different
        // key is fully overwritten.
        when(data.key){
            "suoji_length" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_vip_lock)
                holder.getView<TextView>(R.id.tv_type).text = "购买锁机石"
                // The value is inserted in its string form, so 30 gives 锁机时长30分钟.
                holder.getView<TextView>(R.id.tv_spec).text =  "锁机时长${data.value}分钟"
            }
            "coin_num" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_give_star_coin)
                holder.getView<TextView>(R.id.tv_type).text = "赠送金币"
                holder.getView<TextView>(R.id.tv_spec).text =  "每周${data.value}币"
            }
            "paiwei_num" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_give_rank_card)
                holder.getView<TextView>(R.id.tv_type).text = "赠送排位石"
                holder.getView<TextView>(R.id.tv_spec).text =  "每周赠送${data.value}个"
            }
            "weiguan_buy" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_no_look)
                holder.getView<TextView>(R.id.tv_type).text = "购买禁围石"
                // The string form of value is compared with "0": only text that is exactly "0"
                // reads as 不可购买, and any other value reads as 可购买.
                holder.getView<TextView>(R.id.tv_spec).text =  if ("0"!=data.value.toString()) "可购买" else "不可购买"
            }
            "weiguan_num" ->{
                // Shares its icon with weiguan_buy, but this branch shows a weekly granted amount
                // instead of a yes/no answer.
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_no_look)
                holder.getView<TextView>(R.id.tv_type).text = "赠送禁围石"
                holder.getView<TextView>(R.id.tv_spec).text =  "每周赠送${data.value}个"
            }
            "paiwei_baohu" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_paiwei_baohu)
                holder.getView<TextView>(R.id.tv_type).text = "购买保护石"
                // Uses the same yes/no rule as weiguan_buy.
                holder.getView<TextView>(R.id.tv_spec).text =  if ("0"!=data.value.toString()) "可购买" else "不可购买"
            }
            "room_limit" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_room)
                holder.getView<TextView>(R.id.tv_type).text = "房间限制"
                // The room limit shows the value text as it is, with no unit added.
                holder.getView<TextView>(R.id.tv_spec).text =  "${data.value}"
            }
            "user_level_rate" ->{
                holder.getView<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.icon_integral_exchange_rate)
                holder.getView<TextView>(R.id.tv_type).text = "积分兑换"
                // The value is the left side of the ratio, so 10 shows as 兑换比例10：1.
                holder.getView<TextView>(R.id.tv_spec).text =  "兑换比例${data.value}：1"
            }
        }
    }
}
