/*
 * Binds each challenge Record into a row with the player's avatar and nickname, a status label,
 * and a result with its unit. A status of 0 counts as in progress, and the result stays hidden
 * until the status changes.
 */
package com.rensano.msh.ui.activit.challenge.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.commonui.weight.GlideUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensano.msh.R
import com.jaldador.netword.bean.Record

/**
 * 挑战记录
 */
class ChallengeRecordAdapter(data: MutableList<Record>) : BaseQuickAdapter<Record, BaseViewHolder>( R.layout.item_challenge_record,data) {
    /**
     * Rows with a null user show no avatar and no name, whatever row last used this holder.
     */
    override fun convert(holder: BaseViewHolder, item: Record) {
        // Only 0 reads as in progress; any other value shows as completed.
        val state = if (item.status == 0) "进行中" else "已完成"
        val user = item.user
        if (user != null) {
            GlideUtils.getInstance().showImageCir(
                    context,
                    holder.getView<ImageView>(R.id.riv_avatar),
                    user.avatar
            )
            holder.getView<TextView>(R.id.tv_name).text = user.nickname
        } else {
            // Cancels any Glide load still pending on this recycled view and clears its image.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.riv_avatar))
            holder.getView<TextView>(R.id.tv_name).text = ""
        }
        holder.getView<TextView>(R.id.tv_status).text = state
        holder.getView<TextView>(R.id.tv_points).apply {
            // Type 1 results are points and other types are counts; for example, result 30 with
            // type 1 reads "30积分" and with type 2 reads "30次".
            text =
                    if (item.type == 1) "${item.result}" + "积分"
                    else "${item.result}" + "次"
            // The result is hidden while the record is in progress.
            visibility = if (item.status == 0) View.GONE else View.VISIBLE
        }
    }
}
