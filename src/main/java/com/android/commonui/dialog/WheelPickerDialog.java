/*
 * Shows a full-screen popup with a single wheel of entries and reports the chosen one through
 * BottomDialogAdapter's listener interface when confirm is tapped. selectedBean holds the current
 * choice. It is set when data is loaded and updated each time the wheel settles on an item, and
 * confirm passes it on after closing the popup. The two-argument setAdapterData preselects the
 * entry whose name matches a given value.
 */
package com.android.commonui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.commonui.R;
import com.android.commonui.entity.BottomDialogEntity;
import com.itheima.wheelpicker.WheelPicker;

import java.util.List;

public class WheelPickerDialog extends PopupWindow {

    private boolean isOnClickOutSide = true ;

    private WheelPicker wheel1 ;

    /**
     * Null until setAdapterData runs; confirm passes whatever it holds.
     */
    BottomDialogEntity selectedBean;

    public WheelPickerDialog(Context context , BottomDialogAdapter.DialogSelectListance dialogSelectListener){
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_wheelpicker, null);
        view.setOnClickListener(isOnClickOutSide?new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }:null);
        tvTitle = view.findViewById(R.id.tv_title);
        wheel1 = view.findViewById(R.id.wheel1);
        wheel1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                // Keeps the choice in step with the wheel, so confirm needs no lookup of its own.
                selectedBean  = (BottomDialogEntity) wheelPicker.getData().get(position);
            }
        });
        // Dismisses first, then calls the listener; the close button below only dismisses.
        view.findViewById(R.id.tv_sure).setOnClickListener((v)->{
            dismiss();
            dialogSelectListener.select(selectedBean);
        });
        view.findViewById(R.id.iv_dissmiss).setOnClickListener((v)->{
            dismiss();
        });
        //设置PopupWindow的View
        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);

    }

    TextView tvTitle;

    public void setTitleString(String title) {
        // A null title hides the title view; a later non-null title sets the text but does not
        // make the view visible again.
        if(title == null){
            this.tvTitle.setVisibility(View.GONE);
        }else {
            this.tvTitle.setText(title);
        }
    }

    /**
     * Resets the wheel to the top and selects the first entry; an empty list throws at get(0).
     */
    public void setAdapterData(List<BottomDialogEntity> data){
        wheel1.setData(data);
        wheel1.setSelectedItemPosition(0);
        selectedBean = data.get(0);
    }


    public void setAdapterData(List<BottomDialogEntity> data , String selectVal){
        wheel1.setData(data);
        // With no match the wheel keeps its position (within the new data), and confirm reports
        // the entry shown there.
        selectedBean = data.isEmpty() ? null : data.get(wheel1.getCurrentItemPosition());
        // The first entry whose name equals selectVal wins and moves the wheel there. With names
        // A, B, B and selectVal B, the wheel goes to position 1. A null name throws.
        for(int i =0 ; i < data.size(); i ++) {
            if(data.get(i).getName().equals(selectVal)){
                wheel1.setSelectedItemPosition(i);
                selectedBean = data.get(i);
                return;
            }
        }
    }


    public void setAdapterDataForString(List<String> data){
    }


    private View.OnClickListener photoListener;


    private View.OnClickListener listListener;

    public void setPhotoListener(View.OnClickListener photoListener){
        this.photoListener = photoListener;
    }

    public void setListListener(View.OnClickListener listListener){
        this.listListener = listListener;
    }

}
