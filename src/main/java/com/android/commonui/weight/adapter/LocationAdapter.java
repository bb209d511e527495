/*
 * Lists addresses and marks one selected row with an icon. selectPosition is the only shared
 * state. setList resets it to 0, a row tap sets it to that row's position, and getSelectData reads
 * the address at it. Each change calls notifyDataSetChanged, so both the old and the new row's
 * marker are rebound.
 */
package com.android.commonui.weight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.utils.GPSToAddreUtils;

import java.util.ArrayList;

/**
 * The addresses near a point, one row each with its city; a tap selects that row, and a new list
 * starts with its first row selected.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    private final Context context;
    private ArrayList<GPSToAddreUtils.AddressBean> list = new ArrayList<>();
    /**
     * Index into list, starting at 0, so the first row counts as selected before any tap.
     */
    private int selectPosition;

    public LocationAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<GPSToAddreUtils.AddressBean> list) {
        this.list = list;
        // The reset keeps an old index from pointing past the end of a shorter new list, which
        // would make getSelectData throw.
        selectPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * The selected address, or null while the list is empty.
     */
    public GPSToAddreUtils.AddressBean getSelectData() {
        return list.isEmpty() ? null : list.get(selectPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GPSToAddreUtils.AddressBean bean = list.get(position);
        holder.tvName.setText(bean.getAddress());
        holder.tvContext.setText(bean.getCity());
        // INVISIBLE rather than GONE keeps each row's layout the same whether or not it is
        // selected.
        holder.ivSelect.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so it matches the row's
            // current place in the list.
            selectPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContext;
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContext = itemView.findViewById(R.id.tv_context);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
