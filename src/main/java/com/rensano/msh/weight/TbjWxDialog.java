/*
 * Lets a player report a machine fault. The constructor loads the fault texts into WxAdapter, a
 * tap marks one, and confirming sends the chosen text together with roomId. The adapter's
 * selectPosition is the only state shared between the tap and the confirm button. The dialog
 * closes only after a successful submit, which also shows a toast.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.Data;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.rensano.msh.R;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报修: the machine faults a player can report (game/play/fix_list); the chosen one is sent with
 * the room (game/play/fix).
 */
public class TbjWxDialog extends Dialog {

    private final WxAdapter adapter = new WxAdapter();

    public TbjWxDialog(BaseActivity activity, int roomId) {
        super(activity);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_wx);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);
        // Stores the tapped position and redraws all rows, so only the new choice is marked.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.selectPosition = position;
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // -1 means no fault has been chosen, which is also the case while the list is loading
            // or empty; a toast asks for one.
            if (adapter.selectPosition == -1) {
                activity.showToast("请选择故障类型");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("room_id", roomId);
            // The fault's own text is sent as the content, not its position.
            params.put("content", adapter.getItem(adapter.selectPosition));
            RetrofitUtils.getInstance().submitFix(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<Data>(activity) {
                        @Override
                        protected void onCustomNext(Data data) {
                            activity.showToast("提交成功");
                            dismiss();
                        }

                        @Override
                        protected void onDefeated(String s) {

                        }
                    });
        });
        RetrofitUtils.getInstance().getFixList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<List<String>>>(activity) {
                    @Override
                    protected void onCustomNext(Data<List<String>> data) {
                        adapter.setNewInstance(data.data);
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                });
    }

    /**
     * A fault, the chosen one marked.
     */
    private static class WxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Position of the chosen row, or -1 for none.
         */
        int selectPosition = -1;

        WxAdapter() {
            super(R.layout.item_wx);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_title, item);
            // Compares the holder's layout position with the chosen one and marks the row through
            // its selected state.
            holder.itemView.setSelected(holder.getLayoutPosition() == selectPosition);
        }
    }
}
