/*
 * Dialog that shows a room's ranking list with a claim button on each entry. Everything is set up
 * in the constructor: it styles the window, sets the content, stores the room id, builds the list,
 * fetches page 1, and registers tv_gen as a clickable child. Tapping tv_gen on an entry with
 * status 1 sends a claim request. On success it shows a toast and fetches the list again. Requests
 * run on the io scheduler and deliver on the main thread; failures are ignored.
 */
package com.yp.arcadegame.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.yp.arcadegame.R;
import com.yp.arcadegame.fragment.ArcJPRankAdapter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArcManitoDialog extends Dialog {
    private int roomId;
    /**
     * Building an instance starts a network request at once, even if the dialog is never shown.
     */
    public ArcManitoDialog(@NonNull Context context,int roomID) {
        super(context);

        Window window = getWindow();
        if(window !=null){
            // A transparent window background lets the layout's own shape show, and a 0.5 dim
            // darkens what is behind the dialog.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f); // 灰色背景
        }
        setContentView(R.layout.pop_arc_manito);
        // Stored before getData runs, because getData sends this value as room_id.
        this.roomID = roomID;

        findViewById(R.id.iv_dissmiss).setOnClickListener(view -> dismiss());
         // The id comes from the commonui R class, so pop_arc_manito must contain a view with that
         // id for the next line to work.
         ryData = findViewById(com.android.commonui.R.id.ry_data);
        ryData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArcJPRankAdapter();
        ryData.setAdapter(adapter);
        getData();
        // BaseQuickAdapter only reports child clicks for ids registered this way. Without this
        // line, the listener below never fires.
        adapter.addChildClickViewIds(R.id.tv_gen);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.tv_gen) {
                    SuperiorUserBean.DataDTO item = (SuperiorUserBean.DataDTO) adapter.getData().get(position);
                    // Only entries with status 1 send a claim. Taps on entries with any other
                    // status do nothing.
                    if (item.getStatus() == 1) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getId());
                        RetrofitUtils.getInstance().getMyGameRankPrize(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CustomObserver<Data>() {
                                    @Override
                                    protected void onCustomNext(Data data) {
                                        // Uses the constructor's context, since the toast may
                                        // appear after the dialog has changed state.
                                        ToastUtils.s(context, "领取成功");
                                        // Fetching again replaces the list, so the claimed entry
                                        // shows its new status.
                                        getData();
                                    }

                                    @Override
                                    protected void onDefeated(String s) {

                                    }
                                });
                    }
                }
            }
        });
    }



    ViewPager mContentViewPager;
    EasyIndicator mEasyIndicator2;
    String[] pages = {"榜单"};
    private int roomID;
    RecyclerView ryData;
    ArcJPRankAdapter adapter;

    /**
     * Always asks for page 1 with type 0. setNewInstance replaces the list rather than appending
     * to it.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id",roomID);
        params.put("type",0);
        params.put("page",1);
        RetrofitUtils.getInstance().getSuperiorUser(params)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())

               .subscribe(new CustomObserver<Data<SuperiorUserBean>>() {
                   @Override
                   protected void onCustomNext(Data<SuperiorUserBean> data) {
                       adapter.setNewInstance(data.data.getData());
                   }

                   @Override
                   protected void onDefeated(String s) {

                   }
               });
    }



}
