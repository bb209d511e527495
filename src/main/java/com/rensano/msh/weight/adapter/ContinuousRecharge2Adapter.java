/*
 * Shows consecutive-recharge tiers in a RecyclerView, each row holding a percentage, a title and a
 * coin amount. The caller passes the list and a 1-based current step. setList replaces both and
 * redraws every row. The row whose index is one less than that step gets the selected background.
 * Index 6 inflates a second layout, and every other index uses the first.
 */
package com.rensano.msh.weight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensano.msh.R;
import com.jaldador.netword.bean.ContinuousRechargeBean;

import java.util.List;

public class ContinuousRecharge2Adapter extends RecyclerView.Adapter<ContinuousRecharge2Adapter.ViewHolder> {
    /**
     * Static, so one value is shared by every instance of this adapter. The constructor and
     * setList both overwrite it, and setData reads it while binding.
     */
    public static int cur_continuous;
    private Context context;
    private List<ContinuousRechargeBean.ListDTO> list;
    private LayoutInflater inflater;


    public ContinuousRecharge2Adapter(Context context, List<ContinuousRechargeBean.ListDTO> list,int cur_continuous) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
        this.cur_continuous = cur_continuous;
    }

    public void setList(List<ContinuousRechargeBean.ListDTO> list, int cur_continuous) {
        ContinuousRecharge2Adapter.cur_continuous = cur_continuous;
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only index 6 reaches this branch. Both layouts
        // need lin_back, tv_desc, tv_title and tv_coin, because setData calls methods on each of
        // them.
        if (viewType == 2) {
            return new ViewHolder(inflater.inflate(R.layout.item_countinuous_recharge2, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_countinuous_recharge, parent, false));

        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Index 6 is the seventh row. A list of 7 gets six rows of type 1 and a last row of type
        // 2, and a shorter list never uses type 2.
        if (position == 6) {
            return 2;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lin_back;
        private TextView tv_coin, tv_title;
        private AppCompatTextView tv_desc;
        private ImageView iv_coin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_back = itemView.findViewById(R.id.lin_back);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            iv_coin = itemView.findViewById(R.id.iv_coin);
            tv_title = itemView.findViewById(R.id.tv_title);

        }

        public void setData(ContinuousRechargeBean.ListDTO item, int position) {
            // "%%" is a literal percent sign in the format, so a give_bill of 10 shows as "10%".
            tv_desc.setText(String.format("%s%%", item.getGive_bill()));
            tv_title.setText(item.getTitle());
            // cur_continuous is 1-based: a value of 3 highlights index 2, and 0 highlights nothing
            // because no position equals -1. The else branch resets recycled holders that were
            // highlighted before.
            if (position == cur_continuous - 1) {
                lin_back.setBackgroundResource(R.mipmap.home_continuous_sign_sel);
            } else {
                lin_back.setBackgroundResource(R.mipmap.home_continuous_sign_def);
            }
            tv_coin.setText(String.format("%s", item.getCoins()));
        }
    }
}
