/*
 * Supplies the rows of BottomDialog's list: each entry's name is shown in one TextView, and
 * tapping it hands the entry to the registered listener and then dismisses the owning popup. Data
 * arrives through setData, which replaces the whole list and redraws every row.
 */
package com.android.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.entity.BottomDialogEntity;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogAdapter extends RecyclerView.Adapter<BottomDialogAdapter.ViewHolder>{

    private Context context;

    private List<BottomDialogEntity> entities = new ArrayList<>();

    public BottomDialogAdapter(Context context, BottomDialog bottomDialog) {
        this.context = context;
        this.bottomDialog = bottomDialog;
    }

    BottomDialog bottomDialog;

    public interface DialogSelectListance{
        void select(BottomDialogEntity entity);
    }

    DialogSelectListance dialogSelectListener;

    public void setDialogSelectListener(DialogSelectListance dialogSelectListener) {
        this.dialogSelectListener = dialogSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bottom_dialog, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvSelect.setText(entities.get(position).getName());
        // Only entries whose name is exactly "取消" are recolored, to opaque orange (alpha FF, RGB
        // EF5513); a null name throws here.
        if(entities.get(position).getName().equals("取消")){
            holder.tvSelect.setTextColor(Color.parseColor("#FFEF5513"));
        }
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even closing the popup; with one, the
                // listener runs before dismiss.
                if(dialogSelectListener != null){
                    dialogSelectListener.select(entities.get(position));
                    bottomDialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not shown until setData is called again; notifyDataSetChanged rebinds all rows.
     */
    public void setData(List<BottomDialogEntity> data){
        this.entities.clear();
        this.entities.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvSelect ;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
