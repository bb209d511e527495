/*
 * Fills a list of VIP level cards from VipTaskBean entries. Each card shows the level title, the
 * amount still needed to reach that level, and a progress bar of the user's current standing
 * against the level's amount. getView inflates a row or reuses one through the tagged ViewHolder,
 * fills its texts, and posts a runnable that sizes the bar once the track is laid out. It then
 * calls setLevelView to apply the colors and images for the level's code band. The user's current
 * level is read from UserInfoUtil the first time it is needed and kept in nowLevel for later rows.
 */
package com.rensano.msh.ui.activit.person.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensano.msh.R;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.bean.VipTaskBean;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class VipEquitiesImageAdapter extends BaseAdapter {
    /**
     * The adapter's own copy of the entries. The constructor copies them into a new ArrayList, so
     * adding to or removing from the caller's list afterwards does not change what is shown.
     */
    ArrayList<VipTaskBean> list;
    private Context context;
    private int width;
    /**
     * The user's current level, fetched lazily in getView. Once it is non-null it is reused for
     * every row of this adapter and never fetched again, so a level change shows only in a new
     * adapter.
     */
    private UserVipLevelBean.NowLevelDTO nowLevel;

    public VipEquitiesImageAdapter(Context context, List<VipTaskBean> list, int width) {
        this.list = new ArrayList<VipTaskBean>();
        this.list.addAll(list);
        this.context = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated. The
     * holder is stored as the row's tag and read back when the row is reused.
     */
    class ViewHolder {
        LinearLayout vip_level_linear;
        ImageView vip_level_tip;
        TextView vip_level_text;
        TextView vip_level_money_00;
        TextView vip_level_money;
        TextView vip_level_next;
        TextView vip_level_value_01;
        TextView vip_level_value_02;
        ImageView vip_level_value_arrow;

        View vip_level_frame_view_01;
        View vip_level_frame_view_02;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // views are looked up once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_equites, null);
            viewHolder.vip_level_linear = convertView.findViewById(R.id.vip_level_linear);
            viewHolder.vip_level_tip = convertView.findViewById(R.id.vip_level_tip);
            viewHolder.vip_level_text = convertView.findViewById(R.id.vip_level_text);
            viewHolder.vip_level_money_00 = convertView.findViewById(R.id.vip_level_money_00);
            viewHolder.vip_level_money = convertView.findViewById(R.id.vip_level_money);
            viewHolder.vip_level_next = convertView.findViewById(R.id.vip_level_next);
            viewHolder.vip_level_value_01 = convertView.findViewById(R.id.vip_level_value_01);
            viewHolder.vip_level_value_02 = convertView.findViewById(R.id.vip_level_value_02);
            viewHolder.vip_level_value_arrow = convertView.findViewById(R.id.vip_level_value_arrow);
            viewHolder.vip_level_frame_view_01 = convertView.findViewById(R.id.vip_level_frame_view_01);
            viewHolder.vip_level_frame_view_02 = convertView.findViewById(R.id.vip_level_frame_view_02);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row still shows what was set for its previous entry, so the texts, colors
            // and images below are set again on each call.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VipTaskBean model = list.get(position);
        // Loads the current level only while nowLevel is still null. If UserInfoUtil returns no
        // level bean, the lookup is tried again on the next row.
        if (nowLevel == null) {
            UserVipLevelBean userVipLevelBean = UserInfoUtil.getUserVipLevelBean();
            if (userVipLevelBean != null) {
                nowLevel = userVipLevelBean.getNowLevel();
            }
        }

        viewHolder.vip_level_text.setText(model.getTitle());
        // The amount shown is the level's amount minus the current level's amount. For example, a
        // level amount of "500" with a current amount of 200 shows 300. Without a current level
        // the full amount is shown. The amount string must parse as an int, or parseInt throws.
        int moneyValue = Integer.parseInt(model.getAmount());
        if (nowLevel != null) {
            moneyValue = moneyValue - nowLevel.getAmount();
        }
        viewHolder.vip_level_money.setText(String.valueOf(moneyValue));
        final int code = model.getCode();

        // Code 21 gets a fixed suffix text. Every other code gets the suffix with the level's own
        // title appended.
        if (21 == code) {
            viewHolder.vip_level_next.setText("元升至满级");
        } else {
            viewHolder.vip_level_next.setText("元升至" + model.getTitle());
        }


        // The progress value is the smaller of the current level's amount and coins, shown over
        // this level's amount. For example, a current amount of 200 and coins of 150 show "150"
        // over "/500". With no current level the value equals the level's amount, so the bar is
        // drawn full.
        int levelMoneyValue = Integer.parseInt(model.getAmount());
        int valueMoney = levelMoneyValue;
        if (nowLevel != null) {
            if (nowLevel.getAmount() <= nowLevel.getCoins()) {
                valueMoney = nowLevel.getAmount();
            } else {
                valueMoney = nowLevel.getCoins();
            }
        }
        viewHolder.vip_level_value_01.setText(String.valueOf(valueMoney));
        viewHolder.vip_level_value_02.setText("/" + levelMoneyValue);
        final int progressValue = valueMoney;

        final ViewHolder finalViewHolder = viewHolder;
        // The bar is sized in a posted runnable because getWidth returns 0 until the track view
        // has been laid out. Posting runs the sizing later on the UI thread, when the width is
        // known.
        viewHolder.vip_level_frame_view_01.post(new Runnable() {
            @Override
            public void run() {
                int finalWidth = finalViewHolder.vip_level_frame_view_01.getWidth();
                try {
                    ViewGroup.LayoutParams layoutParams = finalViewHolder.vip_level_frame_view_02.getLayoutParams();
                    // The fill width scales the track width by progress over target in integer
                    // math: a 300 px track with 150 of 500 gives 90 px. A target of 0 makes the
                    // division throw, as does a null layout params object. The catch then leaves
                    // the fill at its earlier width, which on a recycled row is the previous
                    // entry's width.
                    layoutParams.width = (progressValue * finalWidth) / levelMoneyValue;
                    finalViewHolder.vip_level_frame_view_02.setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
            }
        });

        // Colors and images depend only on the code band, not on the amounts computed above.
        setLevelView(code, viewHolder);


        return convertView;
    }


    /**
     * Applies one of five style sets by code band: up to 5 (including zero and negatives), 6 to
     * 10, 11 to 15, 16 to 20, and above 20. Because the last test is code > 20, every int code
     * matches exactly one branch. For example, code 12 fails the first two tests and takes the 15
     * set. Each branch sets the same eleven views, so a recycled row never keeps the styling of
     * another band.
     */
    public void setLevelView(int code, ViewHolder viewHolder) {
        if (code <= 5) {
            viewHolder.vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_5);
            viewHolder.vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_5);
            viewHolder.vip_level_text.setTextColor(context.getResources().getColor(R.color.deng_ji_color_5_1));
            viewHolder.vip_level_money_00.setTextColor(context.getResources().getColor(R.color.deng_ji_color_5_1));
            viewHolder.vip_level_money.setTextColor(context.getResources().getColor(R.color.deng_ji_color_5_1));
            viewHolder.vip_level_next.setTextColor(context.getResources().getColor(R.color.deng_ji_color_5_1));
            viewHolder.vip_level_value_01.setTextColor(context.getResources().getColor(R.color.deng_ji_color_5_2));
            viewHolder.vip_level_value_02.setTextColor(context.getResources().getColor(R.color.deng_ji_color_5_3));
            viewHolder.vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.deng_ji_color_5_3)));
            viewHolder.vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_5);
            viewHolder.vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_5);
        } else if (code <= 10) {
            viewHolder.vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_10);
            viewHolder.vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_10);
            viewHolder.vip_level_text.setTextColor(context.getResources().getColor(R.color.deng_ji_color_10_1));
            viewHolder.vip_level_money_00.setTextColor(context.getResources().getColor(R.color.deng_ji_color_10_1));
            viewHolder.vip_level_money.setTextColor(context.getResources().getColor(R.color.deng_ji_color_10_1));
            viewHolder.vip_level_next.setTextColor(context.getResources().getColor(R.color.deng_ji_color_10_1));
            viewHolder.vip_level_value_01.setTextColor(context.getResources().getColor(R.color.deng_ji_color_10_2));
            viewHolder.vip_level_value_02.setTextColor(context.getResources().getColor(R.color.deng_ji_color_10_3));
            viewHolder.vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.deng_ji_color_10_3)));
            viewHolder.vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_10);
            viewHolder.vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_10);

        } else if (code <= 15) {
            viewHolder.vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_15);
            viewHolder.vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_15);
            viewHolder.vip_level_text.setTextColor(context.getResources().getColor(R.color.deng_ji_color_15_1));
            viewHolder.vip_level_money_00.setTextColor(context.getResources().getColor(R.color.deng_ji_color_15_1));
            viewHolder.vip_level_money.setTextColor(context.getResources().getColor(R.color.deng_ji_color_15_1));
            viewHolder.vip_level_next.setTextColor(context.getResources().getColor(R.color.deng_ji_color_15_1));
            viewHolder.vip_level_value_01.setTextColor(context.getResources().getColor(R.color.deng_ji_color_15_2));
            viewHolder.vip_level_value_02.setTextColor(context.getResources().getColor(R.color.deng_ji_color_15_3));
            viewHolder.vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.deng_ji_color_15_3)));
            viewHolder.vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_15);
            viewHolder.vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_15);
        } else if (code <= 20) {
            viewHolder.vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_20);
            viewHolder.vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_20);
            viewHolder.vip_level_text.setTextColor(context.getResources().getColor(R.color.deng_ji_color_20_1));
            viewHolder.vip_level_money_00.setTextColor(context.getResources().getColor(R.color.deng_ji_color_20_1));
            viewHolder.vip_level_money.setTextColor(context.getResources().getColor(R.color.deng_ji_color_20_1));
            viewHolder.vip_level_next.setTextColor(context.getResources().getColor(R.color.deng_ji_color_20_1));
            viewHolder.vip_level_value_01.setTextColor(context.getResources().getColor(R.color.deng_ji_color_20_2));
            viewHolder.vip_level_value_02.setTextColor(context.getResources().getColor(R.color.deng_ji_color_20_3));
            viewHolder.vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.deng_ji_color_20_3)));
            viewHolder.vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_20);
            viewHolder.vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_20);

        } else if (code > 20) {
            viewHolder.vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_25);
            viewHolder.vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_25);
            viewHolder.vip_level_text.setTextColor(context.getResources().getColor(R.color.deng_ji_color_25_1));
            viewHolder.vip_level_money_00.setTextColor(context.getResources().getColor(R.color.deng_ji_color_25_1));
            viewHolder.vip_level_money.setTextColor(context.getResources().getColor(R.color.deng_ji_color_25_1));
            viewHolder.vip_level_next.setTextColor(context.getResources().getColor(R.color.deng_ji_color_25_1));
            viewHolder.vip_level_value_01.setTextColor(context.getResources().getColor(R.color.deng_ji_color_25_2));
            viewHolder.vip_level_value_02.setTextColor(context.getResources().getColor(R.color.deng_ji_color_25_3));
            viewHolder.vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.deng_ji_color_25_3)));
            viewHolder.vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_25);
            viewHolder.vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_25);
        }
    }

}
