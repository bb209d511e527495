/*
 * Shows recharge packages in a three-column grid and tracks the selected package and pay method.
 * Paying takes two chained requests. toPay creates an order for the selected package id. When the
 * order number is non-empty, toPay2 pays it with the selected method and passes the returned pay
 * info to the WeChat or Alipay helper. The type argument picks which list the presenter loads and
 * which balance is shown. The package list reloads after the pay request whether it succeeds or
 * fails.
 */
package com.rensano.msh.ui.tbjgame.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.weight.ItemDecoration;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Pay1Bean;
import com.jaldador.netword.bean.PayBean;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.wxutils.WxUtil;
import com.jaldador.netword.wxutils.ZFBUtils;
import com.rensano.msh.R;
import com.rensano.msh.presenter.TbjRechargePresenter;
import com.rensano.msh.ui.tbjgame.fragment.adapter.TbjRechargeAdapter;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The gold (type 0) or diamond (type 1) packages inside the game room: pick one and a pay method,
 * then the order is created (market/charge/order) and paid (market/charge/pay).
 */
public class TbjRechargeListFragment extends BaseFragment<TbjRechargePresenter> implements View.OnClickListener {

    RecyclerView ryData;
    TextView tvBalance;
    ImageView check_zhi_fu_bao;
    ImageView check_wei_xin;
    TbjRechargeAdapter adapter;
    //0金币 1钻石
    private int type;
    private int selectType = 1;// 1支付宝 2 微信
    /**
     * -1 means no package chosen yet.
     */
    private int selectId = -1;

    public static TbjRechargeListFragment getInstance(int type) {
        TbjRechargeListFragment fragment = new TbjRechargeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TbjRechargePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_tbj_recharge;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // type must be read before the adapter is created, because the adapter's constructor takes
        // it.
        type = getArguments().getInt("type");
        ryData = view.findViewById(R.id.ry_data);
        tvBalance = view.findViewById(R.id.tv_balance);
        check_zhi_fu_bao = view.findViewById(R.id.check_zhi_fu_bao);
        check_wei_xin = view.findViewById(R.id.check_wei_xin);
        check_zhi_fu_bao.setOnClickListener(this);
        check_wei_xin.setOnClickListener(this);
        view.findViewById(R.id.recharge_chong_zhi).setOnClickListener(this);
        ryData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ryData.addItemDecoration(new ItemDecoration(requireActivity(), 0, 10f, 10f));
        ryData.setAdapter(adapter = new TbjRechargeAdapter(type));
        // A tap only stores the package id; a reload does not clear it, so the last choice stays
        // selected.
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> selectId = adapter.getItem(position).getId());
    }

    @Override
    public void initData() {
        super.initData();
        if (UserInfoUtil.getUserInfoBean() != null) {
            // The balance comes from cached user info and is skipped when none is cached.
            tvBalance.setText(type == 0 ? UserInfoUtil.getUserInfoBean().getInfo().getGold() : UserInfoUtil.getUserInfoBean().getInfo().getDiamond());
        }
        getData();
    }

    private void getData() {
        // Any type other than 0 loads the diamond list.
        if (type == 0) {
            mPresenter.getGoldList();
        } else {
            mPresenter.getDiamondList();
        }
    }

    public void setListData(List<RechargeListBean> list) {
        adapter.setNewInstance(list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.check_zhi_fu_bao) {
            selectType = 1;
            setCheckView();
        } else if (id == R.id.check_wei_xin) {
            selectType = 2;
            setCheckView();
        } else if (id == R.id.recharge_chong_zhi) {
            toPay();
        }
    }

    private void setCheckView() {
        // Both icons are redrawn so exactly one method shows as selected; until the first tap, the
        // layout's own icons show.
        check_zhi_fu_bao.setImageResource(selectType == 1 ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
        check_wei_xin.setImageResource(selectType == 2 ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
    }

    private void toPay() {
        if (selectId == -1) {
            showToast("请先选择充值金额");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", selectId);
        RetrofitUtils.getInstance().createOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<RechargeOrderBean>>(this) {
                    @Override
                    protected void onDefeated(String msg) {

                    }

                    @Override
                    protected void onCustomNext(Data<RechargeOrderBean> data) {
                        String orderNo = data.data.getOrder_no();
                        // A null or empty order number stops the chain with a toast, and no pay
                        // request is sent.
                        if (TextUtils.isEmpty(orderNo)) {
                            showToast("支付参数错误");
                        } else {
                            toPay2(orderNo);
                        }
                    }
                });
    }

    /**
     * Pays the order with pay_type 1 (Alipay) or 2 (WeChat) and hands the server's pay info to
     * that SDK.
     */
    private void toPay2(String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_no", orderNo);
        // selectType is read at pay time, so a method switched after ordering still applies.
        map.put("pay_type", selectType);
        RetrofitUtils.getInstance().payOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<Object>>(this) {
                    @Override
                    protected void onDefeated(String msg) {
                        // The list reloads on failure as well as on success.
                        getData();
                    }

                    @Override
                    protected void onCustomNext(Data<Object> objectData) {
                        getData();
                        if (selectType == 2) {
                            // The data is untyped, so it is written back to JSON and parsed into
                            // the bean for the chosen method.
                            PayBean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), PayBean.class);
                            WxUtil.getWeChatShareUtils().wxPay(bean.getPayInfo());
                        } else {
                            Pay1Bean bean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), Pay1Bean.class);
                            // The cast assumes the host activity is a BaseActivity.
                            new ZFBUtils((BaseActivity) getActivity(), new ZFBUtils.ZfbListener() {
                                @Override
                                public void paySuccess() {
                                    // Success is only logged, and payFial does nothing.
                                    Log.i("TAG", "支付成功");
                                }

                                @Override
                                public void payFial() {
                                }
                            }).startPayy(bean.getPayInfo());
                        }
                    }
                });
    }
}
