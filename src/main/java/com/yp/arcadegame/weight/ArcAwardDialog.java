/*
 * Bottom-anchored dialog that lists a room's ranking entries and lets the user claim a prize from
 * an entry. createView builds the list, wires the claim button, reads the room id from the
 * arguments and fetches the first page. A successful claim shows a toast and fetches the list
 * again, so the entry's new status appears. Both requests run on the io scheduler and deliver
 * results on the main thread. Failures are ignored.
 */
package com.yp.arcadegame.weight;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.SuperiorUserBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.DpUtil;
import com.yp.arcadegame.R;
import com.yp.arcadegame.weight.adapter.ArcAwardAdapter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be created with arguments. requireArguments throws IllegalStateException when none were
 * set, and a missing "roomID" key reads as 0.
 */
public class ArcAwardDialog extends BaseDialogFragment {
    /**
     * Created in createView. getData's callback writes into it, so it must exist before the first
     * request is sent.
     */
    private ArcAwardAdapter adapter;
    private int roomID;

    @Override
    protected View createView() {
        View inflate = View.inflate(getActivity(), R.layout.dialog_arc_award, null);
        RecyclerView rv_list = inflate.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArcAwardAdapter();
        rv_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.tv_gen) {
                    SuperiorUserBean.DataDTO item = (SuperiorUserBean.DataDTO) adapter.getData().get(position);
                    // Only entries with status 1 send a claim request. Taps on entries with any
                    // other status do nothing.
                    if (item.getStatus() == 1) {
                        HashMap<String, Object> params = new HashMap<>();
                        // The claim is identified by the entry's own id, not by the room.
                        params.put("id", item.getId());
                        RetrofitUtils.getInstance().getMyGameRankPrize(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CustomObserver<Data>() {
                                    @Override
                                    protected void onCustomNext(Data data) {
                                        ToastUtils.s(requireActivity(), "领取成功");
                                        // Fetching again after a successful claim replaces the
                                        // list, so the claimed entry shows its updated status.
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
        // roomID is read before getData runs, because getData sends it as room_id.
        roomID = requireArguments().getInt("roomID");
        getData();
        return inflate;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Sets the window to 343x280dp at the bottom of the screen. With BOTTOM gravity, y moves the
     * window up from the bottom edge, here by 22dp.
     */
    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = DpUtil.dp2px(getContext(), 343);
        attributes.height = DpUtil.dp2px(getContext(), 280);
        attributes.y = DpUtil.dp2px(getContext(), 22);

        window.setAttributes(attributes);
    }

    /**
     * Always asks for page 1 with type 0. setNewInstance replaces the adapter's data, so results
     * never accumulate across calls.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomID);
        params.put("type", 0);
        params.put("page", 1);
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
