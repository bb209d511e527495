/*
 * Fills one row of the prop shop, reusing the owned-prop row layout, with the item's image, title,
 * a level limit for buying, its description and a price in gold or points, all on the same
 * selectable rounded card as the owned list.
 */
package com.rensano.msh.ui.activit.person.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rensano.msh.R
import com.jaldador.netword.bean.PropShopBean
import com.jaldador.netword.utils.dp2px
import com.xuexiang.xui.widget.imageview.ImageLoader

class PropShopAdapter: BaseQuickAdapter<PropShopBean, BaseViewHolder>(R.layout.item_my_prop) {

    /**
     * Maps level numbers 1 to 7 to the names used in the limit text.
     */
    val levelMap = mapOf(
        1 to "青铜",
        2 to "素银",
        3 to "黄金",
        4 to "彩金",
        5 to "金钻",
        6 to "星耀",
        7 to "巅峰",
    )

    override fun convert(holder: BaseViewHolder, data: PropShopBean) {
        ImageLoader.get().loadImage(holder.getView(R.id.iv_image), data.image)
        holder.getView<TextView>(R.id.tv_prop_type).text = data.title
        holder.getView<TextView>(R.id.tv_type_limit).text =
            if (data.level==0) "[无等级限制]" else  "[${levelMap[data.level]}及以上购买]"
        holder.getView<TextView>(R.id.tv_spec).text = data.description
        // isGold picks which price field is shown: gold 50 gives 50金币/个, while integral 50 gives
        // 50积分/个.
        holder.getView<TextView>(R.id.tv_num).text = if (data.isGold) "${data.gold}金币/个" else "${data.integral}积分/个"

        val v = holder.getView<View>(R.id.v_bg)
        // The drawable is rebuilt on every bind, so a reused row never keeps another item's border
        // color.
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
