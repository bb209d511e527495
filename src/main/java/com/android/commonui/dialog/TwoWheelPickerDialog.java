/*
 * Shows a full-screen popup with two linked wheels over the same entries, so the user picks a pair
 * in which the second entry comes at or after the first. setAdapterData loads both wheels and
 * resets them to the top. Moving the first wheel refills the second with the entries that follow
 * the chosen one. Confirm reads both wheels' current positions and passes the two entries to the
 * listener.
 */
package com.android.commonui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.commonui.R;
import com.android.commonui.entity.BottomDialogEntity;
import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class TwoWheelPickerDialog extends PopupWindow {

    private boolean isOnClickOutSide = true ;

    /**
     * Separate copies of the same entries back the two wheels; list2's size also bounds the
     * sublist taken from the first wheel's data.
     */
    ArrayList<BottomDialogEntity> list1 = new ArrayList<>();

    ArrayList<BottomDialogEntity> list2 = new ArrayList<>();

    private WheelPicker wheel1 ;
    private WheelPicker wheel2 ;

    private BottomDialogEntity bottomDialogEntity ;
    private BottomDialogEntity bottomDialogEntity2 ;

    public TwoWheelPickerDialog(Context context , DialogSelectListance dialogSelectListener){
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
                // At position 0 the second wheel gets the first wheel's full data; otherwise it
                // gets the entries after the chosen one, or only the chosen one when it is last.
                // With 5 entries, position 2 gives subList(3, 5), entries 3 and 4; position 4
                // gives subList(4, 5), entry 4 alone.
                if(position == 0){
                    wheel2.setData(wheel1.getData());
                    bottomDialogEntity = (BottomDialogEntity) wheelPicker.getData().get(position);
                    bottomDialogEntity2 = (BottomDialogEntity) wheelPicker.getData().get(position);
                }else {
                    // subList returns a view of the first wheel's data, not a copy.
                    List<BottomDialogEntity> secondData = wheelPicker.getData().subList(position+(position == wheelPicker.getData().size()-1?0:1),list2.size());
                    wheel2.setData(secondData);
                    bottomDialogEntity = (BottomDialogEntity) wheelPicker.getData().get(position);
                    // The second pick resets to the first entry of the refilled wheel.
                    bottomDialogEntity2 = (BottomDialogEntity) wheel2.getData().get(0);
                }
            }
        });

        wheel2 = view.findViewById(R.id.wheel2);
        wheel2.setVisibility(View.VISIBLE);
        wheel2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.i("TAG",""+position);
                bottomDialogEntity2 = (BottomDialogEntity) picker.getData().get(position);
            }
        });
        // The popup closes before the listener runs; both entries come from each wheel's current
        // position, not from the tracked fields.
        view.findViewById(R.id.tv_sure).setOnClickListener((v)->{
            dismiss();
            int position1 = wheel1.getCurrentItemPosition();
            BottomDialogEntity data1 = (BottomDialogEntity) wheel1.getData().get(position1);
            int position2 = wheel2.getCurrentItemPosition();
            BottomDialogEntity data2 = (BottomDialogEntity) wheel2.getData().get(position2);
            dialogSelectListener.select(data1,data2);
        });
        // The close button only dismisses; the listener is not called.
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

    /**
     * Unlike WheelPickerDialog, a null title is passed straight to the TextView rather than hiding
     * it.
     */
    public void setTitleString(String title) {
        this.tvTitle.setText(title);
    }

    public interface DialogSelectListance{
        void select(BottomDialogEntity dialogEntity1, BottomDialogEntity dialogEntity2);
    }

    /**
     * Replaces the items of both lists; an empty list throws at get(0).
     */
    public void setAdapterData(List<BottomDialogEntity> data){
        // Clearing both lists before refilling keeps them equal in size, which the sublist bound
        // in the first wheel's listener relies on.
        list1.clear();
        list2.clear();
        list1.addAll(data);
        list2.addAll(data);
        wheel1.setData(list1);
        wheel1.setSelectedItemPosition(0);
        wheel2.setData(list2);
        wheel2.setSelectedItemPosition(0);
        // Both tracked picks start at the first entry, matching the wheels reset to position 0.
        bottomDialogEntity2 = data.get(0);
        bottomDialogEntity = data.get(0);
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
