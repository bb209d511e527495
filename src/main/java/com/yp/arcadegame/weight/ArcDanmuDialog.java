/*
 * Popup that shows the available danmu choices in a four-column grid and reports a tapped item to
 * the caller's SendDanmuListener. The constructor inflates the layout, starts the list request at
 * once, and sets the popup's size, focus, animation and background. The grid fills in when the
 * response arrives on the main thread, so the popup can appear before its data does. Tapping an
 * item does not close the popup; the close icon does.
 */
package com.yp.arcadegame.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.DanMuBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.yp.arcadegame.R;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArcDanmuDialog extends PopupWindow {

    /**
     * sendDanmuListener is called on every item tap, so it must be non-null.
     */
    public ArcDanmuDialog(Context activity, SendDanmuListener sendDanmuListener) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_arc_danmu,null, false);
        contentView.findViewById(R.id.iv_dissmiss).setOnClickListener(view -> dismiss());
        RecyclerView ryData = contentView.findViewById(R.id.ry_damu);
        ryData.setLayoutManager(new GridLayoutManager(activity,4));
        ArcDanMuAdapter adapter = new ArcDanMuAdapter();
        ryData.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DanMuBean item = (DanMuBean) adapter.getData().get(position);

                sendDanmuListener.sendDanmu(item);
            }
        });

        // One request is sent per constructed popup. A failure leaves the grid empty.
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
        setOutsideTouchable(false);
        setWidth(ConvertUtils.dp2px(343));
        setHeight(ConvertUtils.dp2px(172));
        // Making the popup focusable lets it take key input, so the back key dismisses it.
        setFocusable(true);
        setAnimationStyle(com.android.commonui.R.style.popupAnimation);
        // An ARGB value with alpha 0x33, which gives a mostly transparent black backdrop.
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }
    /**
     * Receives the bean the user tapped. It may be called many times while the popup stays open.
     */
    public interface SendDanmuListener{
        void sendDanmu(DanMuBean danMuBean);
    }






    public void initData() {

    }


}
