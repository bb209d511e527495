/*
 * Shows the chosen pictures as grid cells, followed by one add cell. getItemCount and
 * getItemViewType both compare positions with list.size(): positions below the size are pictures,
 * and the position equal to it is the add cell, which exists only while the size is below
 * selectMax. onBindViewHolder sends a tap on the add cell to the add listener, and a picture's tap
 * or delete to the optional item listener. setSelectList itself does not refresh the grid.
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
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen pictures, each with a delete button, followed by an add cell while fewer
 * than the maximum are chosen. Deleting removes the picture from the list handed to
 * setSelectList itself.
 */
public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDeleteClick();
    }

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    private OnItemClickListener onItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of nine pictures; once the list reaches the cap, the add cell disappears.
     */
    private int selectMax = 9;

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectList(List<LocalMedia> list) {
        // The list is kept by reference, not copied, so deletions made in the grid show up in the
        // caller's list.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells (three plus the add cell), and nine
        // pictures give nine cells with no add cell. An empty list gives the add cell alone.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder switches the add label and the delete
        // button to suit the cell.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_image_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled holder can still carry the other type's visibilities, so both branches set
        // tvAdd and tvDelete explicitly.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPicture.setImageResource(R.mipmap.icon_view_add_img);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> onAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath())
                .centerCrop()
                .placeholder(com.android.common_utils.R.color.color_f4)
                .into(holder.ivPicture);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            // NO_POSITION means the holder is being removed or the data changed since the last
            // layout; calling list.remove(-1) would throw.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(index);
            // A full refresh is used because a deletion can also bring back the add cell: nine of
            // nine pictures becomes eight pictures plus the add cell, so the count stays at nine
            // while every cell after the removed one changes.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onDeleteClick();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvAdd;
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_select_pic);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
