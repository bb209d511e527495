/*
 * Fills one row of the owned-prop list: the image, title and description come from the nested
 * daoju object, the count comes from nums, and the card background is rebuilt so its border
 * follows isSelect.
 */
package com.rensano.msh.ui.activit.person.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rensano.msh.R
import com.jaldador.netword.bean.MyProp
import com.jaldador.netword.utils.dp2px
import com.xuexiang.xui.widget.imageview.ImageLoader

class MyPropAdapter :BaseQuickAdapter<MyProp, BaseViewHolder>(R.layout.item_my_prop) {
    override fun convert(holder: BaseViewHolder, data: MyProp) {
        ImageLoader.get().loadImage(holder.getView(R.id.iv_image), data.daoju.image)
        holder.getView<TextView>(R.id.tv_prop_type).text = data.daoju.title
        holder.getView<TextView>(R.id.tv_spec).text = data.daoju.description
        // The count gets a 个 suffix, so nums 3 shows as 3个.
        holder.getView<TextView>(R.id.tv_num).text = data.nums.toString()+"个"

        val v = holder.getView<View>(R.id.v_bg)
        // Stroke width stays 2dp and only its color changes, to #3C65F1 when selected or fully
        // transparent otherwise; a changed isSelect appears only after the row is bound again.
        v.background = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .setCornersRadius(dp2px(context, 12f).toFloat())
            .setStrokeColor(Color.parseColor(
                if (data.isSelect)"#3C65F1" else "#00ffffff")
            ) //     描边颜色
            .setStrokeWidth(dp2px(context, 2f).toFloat()) //        描边线条
            .build()

    }
}
