/*
 * Shows a full-screen, translucent popup whose inner RecyclerView lists selectable entries through
 * a BottomDialogAdapter. Each constructor inflates the layout and wires the adapter with the
 * caller's selection listener and a back reference to this popup, so the adapter can dismiss it
 * after a pick. It then sets size, focus, animation and background. Entries are supplied
 * afterwards with setAdapterData or setAdapterDataForString, and each call replaces the adapter's
 * whole list.
 */
package com.android.commonui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.entity.BottomDialogEntity;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends PopupWindow {

    /**
     * The first constructor sees this default of true, so its root view always closes the popup on
     * tap.
     */
    private boolean isOnClickOutSide = true ;

    RecyclerView rySelect;

    BottomDialogAdapter adapter;

    public BottomDialog(Context context , BottomDialogAdapter.DialogSelectListance dialogSelectListener){
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_bottom, null);
        // Tapping the root of the full-screen layout closes the popup; taps handled by child
        // views, such as list rows, do not reach this listener.
        view.setOnClickListener(isOnClickOutSide?new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }:null);
        adapter = new BottomDialogAdapter(context,this);
        adapter.setDialogSelectListener(dialogSelectListener);
        rySelect = view.findViewById(R.id.ry_data);
        rySelect.setLayoutManager(new LinearLayoutManager(context));
        rySelect.setAdapter(adapter);
        //设置PopupWindow的View
        this.setContentView(view);

        // Filling the parent lets the translucent background cover the screen; being focusable
        // lets the popup receive key events such as back.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        // ARGB 0x33000000 is black at alpha 0x33 (51 of 255, about 20%), dimming what lies behind
        // the popup.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);

    }

    /**
     * Same setup as the first constructor, but the caller chooses whether tapping the background
     * closes the popup; with false the root gets no click listener.
     */
    public BottomDialog(Context context , BottomDialogAdapter.DialogSelectListance dialogSelectListener , boolean isOnClickOutSide ) {
        super(context);
        this.isOnClickOutSide = isOnClickOutSide ;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_bottom, null);
        view.setOnClickListener(isOnClickOutSide?new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }:null);
        adapter = new BottomDialogAdapter(context,this);
        adapter.setDialogSelectListener(dialogSelectListener);
        rySelect = view.findViewById(R.id.ry_data);
        rySelect.setLayoutManager(new LinearLayoutManager(context));
        rySelect.setAdapter(adapter);
        //设置PopupWindow的View
        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
    }

    public void setAdapterData(List<BottomDialogEntity> data){
        adapter.setData(data);
    }

    /**
     * Wraps each string in a BottomDialogEntity with "0" as the first argument and the string as
     * the second, so every entry shares that first value; a null list throws in the loop.
     */
    public void setAdapterDataForString(List<String> data){
        List<BottomDialogEntity> nData = new ArrayList<>();
        for (String per : data){
            nData.add(new BottomDialogEntity("0",per));
        }
        adapter.setData(nData);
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
