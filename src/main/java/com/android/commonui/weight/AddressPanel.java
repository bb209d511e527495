/*
 * Shows address entries in a RecyclerView inside an inflated panel and passes the entry chosen in
 * the adapter to a listener. setData fills the adapter. The confirm button reads the adapter's
 * current selection and hands it to the listener set by setSelectMarkerData. The dismiss button
 * only hides the panel.
 */
package com.android.commonui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.utils.GPSToAddreUtils;
import com.android.commonui.weight.adapter.LocationAdapter;

import java.util.ArrayList;

/**
 * A LinearLayout panel that lists addresses and reports the chosen one.
 */
public class AddressPanel extends LinearLayout {
    LocationAdapter adapter;
    onSelectMarkerData selectMarkerData;

    public void setSelectMarkerData(onSelectMarkerData listener) {
        selectMarkerData = listener;
    }

    public interface onSelectMarkerData {
        void selectData(GPSToAddreUtils.AddressBean data);
    }

    public AddressPanel(Context context) {
        this(context, null);
    }

    public AddressPanel(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this panel and
     * findViewById on this view finds them.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pop_location_share, this, true);
        RecyclerView ryLocation = findViewById(R.id.ry_location);
        ryLocation.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LocationAdapter(context);
        ryLocation.setAdapter(adapter);

        findViewById(R.id.tv_dissmiss).setOnClickListener(v -> {
            setVisibility(GONE);
        });
        // The listener is called without a null check, so setSelectMarkerData must be called
        // before the user can tap confirm.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            GPSToAddreUtils.AddressBean data = adapter.getSelectData();
            selectMarkerData.selectData(data);


        });

    }

    public GPSToAddreUtils.AddressBean getSelectData(){
       return adapter.getSelectData();
    }



    public void setData(ArrayList<GPSToAddreUtils.AddressBean> data){
        adapter.setList(data);

    }


}
