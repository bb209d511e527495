/*
 * Sells timed room packages in three network steps, each started from the previous step's result.
 * The constructor loads the packages for roomId into BJAdapter, confirming creates an order for
 * the selected package, and the order number in that reply is paid with the payment type chosen
 * through the two check icons. The selected row is kept in the adapter's selectPosition and the
 * payment type in selectType; both are read only when the user confirms or when the pay reply
 * arrives. The dialog closes as soon as the pay reply comes, before the chosen SDK takes over.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Pay1Bean;
import com.jaldador.netword.bean.PayBean;
import com.jaldador.netword.bean.RechargeContralOrderBean;
import com.jaldador.netword.bean.TbjLockRoomBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.wxutils.WxUtil;
import com.jaldador.netword.wxutils.ZFBUtils;
import com.rensano.msh.R;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 包机: the room's contract packages (game/contract/index); the chosen one is ordered
 * (game/contract/order with the room) and paid (game/contract/pay) with Alipay or WeChat.
 */
public class TbjBJDialog extends Dialog {

    /**
     * Used for its toasts, and as the context for the observers and the Alipay helper.
     */
    private final BaseActivity activity;
    private final int roomId;
    private final BJAdapter adapter = new BJAdapter();
    private final ImageView checkZhiFuBao;
    private final ImageView checkWeiXin;
    private int selectType = 1;// 1支付宝 2 微信

    public TbjBJDialog(BaseActivity activity, int roomId) {
        super(activity);
        this.activity = activity;
        this.roomId = roomId;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setContentView(R.layout.dialog_tbj_bj);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);
        // Each tap stores the position and redraws every row, so the previous choice loses its
        // mark.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.selectPosition = position;
            adapter.notifyDataSetChanged();
        });
        checkZhiFuBao = findViewById(R.id.check_zhi_fu_bao);
        checkWeiXin = findViewById(R.id.check_wei_xin);
        // Each icon only switches selectType and the two images; nothing is sent until pay runs.
        checkZhiFuBao.setOnClickListener(v -> setSelectType(1));
        checkWeiXin.setOnClickListener(v -> setSelectType(2));
        findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // -1 means nothing has been chosen yet, which is also the case while the list is still
            // loading or when it came back empty.
            if (adapter.selectPosition == -1) {
                activity.showToast("请先选择包机时长");
                return;
            }
            // The package's id goes to the order, not its row position; createOrder adds roomId.
            createOrder(adapter.getItem(adapter.selectPosition).getId());
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        RetrofitUtils.getInstance().getTbjBJRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<List<TbjLockRoomBean>>>(activity) {
                    @Override
                    protected void onCustomNext(Data<List<TbjLockRoomBean>> data) {
                        adapter.setNewInstance(data.data);
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                });
    }

    /**
     * Shows the selected image on exactly one of the two icons; for example, type 2 marks WeChat
     * and unmarks Alipay.
     */
    private void setSelectType(int type) {
        selectType = type;
        checkZhiFuBao.setImageResource(selectType == 1 ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
        checkWeiXin.setImageResource(selectType == 2 ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
    }

    /**
     * Creates an order for package id in this room. Only a non-empty order_no goes on to pay;
     * otherwise a toast reports a payment parameter error.
     */
    private void createOrder(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("room_id", roomId);
        RetrofitUtils.getInstance().createContractOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<RechargeContralOrderBean>>(activity) {
                    @Override
                    protected void onCustomNext(Data<RechargeContralOrderBean> data) {
                        if (TextUtils.isEmpty(data.data.getOrder_no())) {
                            activity.showToast("支付参数错误");
                        } else {
                            pay(data.data.getOrder_no());
                        }
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                });
    }

    /**
     * Pays the contract order and hands the server's pay info to the chosen payment SDK.
     */
    private void pay(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        // pay_type carries the same 1 or 2 as selectType, which also decides below how the reply
        // is parsed.
        params.put("pay_type", selectType);
        RetrofitUtils.getInstance().payGameOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<Object>>(activity) {
                    @Override
                    protected void onCustomNext(Data<Object> data) {
                        dismiss();
                        if (selectType == 2) {
                            // The reply's data arrives untyped, so it is turned back into JSON and
                            // read as the chosen SDK's bean; for WeChat that is PayBean's pay
                            // info.
                            PayBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(data.data), PayBean.class);
                            WxUtil.getWeChatShareUtils().wxPay(bean.getPayInfo());
                        } else {
                            // Any type other than 2 takes this Alipay path and reads Pay1Bean's
                            // pay info.
                            Pay1Bean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(data.data), Pay1Bean.class);
                            new ZFBUtils(activity, new ZFBUtils.ZfbListener() {
                                @Override
                                public void paySuccess() {
                                    Log.i("TAG", "支付成功");
                                }

                                @Override
                                public void payFial() {

                                }
                            }).startPayy(bean.getPayInfo());
                        }
                    }

                    @Override
                    protected void onDefeated(String s) {

                    }
                });
    }

    /**
     * A contract package: its title and price, the chosen one marked.
     */
    private static class BJAdapter extends BaseQuickAdapter<TbjLockRoomBean, BaseViewHolder> {
        /**
         * Position of the chosen package, or -1 for none; set by the dialog's item click listener.
         */
        int selectPosition = -1;

        BJAdapter() {
            super(R.layout.item_bj);
        }

        @Override
        protected void convert(BaseViewHolder holder, TbjLockRoomBean item) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_money, item.getPrice());
            // Marks the row through its selected state when its position matches the chosen one.
            holder.itemView.setSelected(getItemPosition(item) == selectPosition);
        }
    }
}
