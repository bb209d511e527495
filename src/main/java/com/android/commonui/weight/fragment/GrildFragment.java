/*
 * Shows one page of grid entries. getInstance stores a DataEntity in the arguments under "data".
 * initView reads it back, binds the entity's list to a quick adapter in a four-column grid, and on
 * a tap starts an activity by its class name. initView depends on those arguments, so a fragment
 * not made through getInstance has no data.
 */
package com.android.commonui.weight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseFragmentSimple;
import com.android.commonui.entity.DataEntity;
import com.android.commonui.entity.GrildEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One page of GrildViewPage: its entries (at most eight) in four columns, icon over title. A tap
 * opens the activity that the entry names, with the entry's title and url.
 */
public class GrildFragment extends BaseFragmentSimple {

    public static GrildFragment getInstance(DataEntity dataEntity) {
        GrildFragment grildFragment = new GrildFragment();
        Bundle bundle = new Bundle();
        // The key "data" must match the one read back in initView.
        bundle.putSerializable("data", dataEntity);
        grildFragment.setArguments(bundle);
        return grildFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_grild;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        DataEntity dataEntity = (DataEntity) getArguments().getSerializable("data");
        RecyclerView ryData = view.findViewById(R.id.ry_data);
        // Four columns, so eight entries fill two rows.
        ryData.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<GrildEntity, BaseViewHolder> adapter = new BaseQuickAdapter<GrildEntity, BaseViewHolder>(R.layout.item_grild, dataEntity.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, GrildEntity item) {
                holder.setText(R.id.tv_title, item.getTitle());
                // getResId is a drawable resource id, not an image address.
                holder.setImageResource(R.id.imageView, item.getResId());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // Reads from the same list the adapter was built with, so the position maps directly
            // to the entry.
            GrildEntity item = dataEntity.getList().get(position);
            // An entry with a null or empty class name does nothing when tapped.
            if (TextUtils.isEmpty(item.getClassName())) {
                return;
            }
            Intent intent = new Intent();
            // The class name is resolved in this app's own package. A name that is not a declared
            // activity makes startActivity throw ActivityNotFoundException.
            intent.setClassName(requireContext(), item.getClassName());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("url", item.getUrl());
            startActivity(intent);
        });
        ryData.setAdapter(adapter);
    }
}
