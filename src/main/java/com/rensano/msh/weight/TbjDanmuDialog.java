/*
 * Shows preset barrages in a four-column grid inside a fixed-size popup and hands a tapped one to
 * SendDanmuListener. The list is requested in the constructor and fills the adapter when the reply
 * reaches the main thread, so the popup can be shown before any items are there.
 */
package com.rensano.msh.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.weight.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.DanMuBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.DpUtil;
import com.rensano.msh.R;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Popup with the preset barrages (game/barrage/index); tapping one hands it to the listener.
 */
public class TbjDanmuDialog extends PopupWindow {

    public interface SendDanmuListener {
        void sendDanmu(DanMuBean danMuBean);
    }

    public TbjDanmuDialog(Context context, SendDanmuListener sendDanmuListener) {
        // Inflated with no parent, because a PopupWindow receives its content through
        // setContentView below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_danmu, null, false);
        contentView.findViewById(R.id.iv_dissmiss).setOnClickListener(view -> dismiss());
        RecyclerView ryData = contentView.findViewById(R.id.ry_damu);
        ryData.setLayoutManager(new GridLayoutManager(context, 4));
        DanmuAdapter adapter = new DanmuAdapter();
        ryData.setAdapter(adapter);
        // The popup stays open after a tap, so several barrages can be sent in a row; only the
        // close icon or an outside touch dismisses it.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> sendDanmuListener.sendDanmu(adapter.getItem(position)));
        RetrofitUtils.getInstance().getDanmu().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<List<DanMuBean>>>() {
                    @Override
                    protected void onCustomNext(Data<List<DanMuBean>> data) {
                        adapter.setNewInstance(data.data);
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                });
        setContentView(contentView);
        // 343 by 172 dp, converted to pixels for this screen's density.
        setWidth(DpUtil.dp2px(context, 343));
        setHeight(DpUtil.dp2px(context, 172));
        // Focusable lets the popup take key events such as back; together with the background set
        // below, a touch outside the popup dismisses it.
        setFocusable(true);
        // A translucent black background.
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }

    /**
     * A preset barrage: its picture and its words.
     */
    private static class DanmuAdapter extends BaseQuickAdapter<DanMuBean, BaseViewHolder> {
        DanmuAdapter() {
            super(R.layout.item_danmu);
        }

        @Override
        protected void convert(BaseViewHolder holder, DanMuBean item) {
            GlideUtils.getInstance().showImage(getContext(), holder.getView(R.id.iv_show), item.getImage());
            holder.setText(R.id.tv_nav, item.getTitle());
        }
    }
}
