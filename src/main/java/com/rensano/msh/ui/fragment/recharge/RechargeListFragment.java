/*
 * Recharge screen for one currency, gold when type is 0 and diamond when it is 1. It shows the
 * balance, loads the recharge packages into a three-column grid through the presenter, and
 * collects three choices: a package, a payment method and agreement consent. On charge, toPay
 * creates an order, toPay2 requests payment for it, and the returned payload goes to WeChat or
 * Alipay. The fragment registers on EventBus in initView and unregisters in onDestroyView; while
 * registered, GetNewUserInfoBus events rewrite the balance.
 */
package com.rensano.msh.ui.fragment.recharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.weight.ItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;
import com.rensano.msh.presenter.RechargePresenter;
import com.rensano.msh.ui.activit.person.MyBillAct;
import com.rensano.msh.ui.activit.person.WebFontContentAct;
import com.rensano.msh.ui.fragment.person.AutonymAct;
import com.rensano.msh.ui.fragment.recharge.adapter.RechargeAdapter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Pay1Bean;
import com.jaldador.netword.bean.PayBean;
import com.jaldador.netword.bean.RechargeListBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.weight.PayDialog;
import com.jaldador.netword.wxutils.WxUtil;
import com.jaldador.netword.wxutils.ZFBUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeListFragment extends BaseFragment<RechargePresenter> {
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.ry_data)
    RecyclerView ryData;
    @BindView(R.id.lin_data)
    LinearLayout linData;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.check_zhi_fu_bao)
    ImageView check_zhi_fu_bao;
    @BindView(R.id.check_wei_xin)
    ImageView check_wei_xin;

    // 充值协议勾选
    @BindView(R.id.pay_check)
    ImageView pay_check;
    /**
     * The agreement starts out accepted; pay_check toggles it, and toPay refuses to create an
     * order while it is false.
     */
    boolean isCheck = true;
    @BindView(R.id.pay_xie_yi)
    TextView pay_xie_yi;

    @BindView(R.id.recharge_chong_zhi)
    TextView rechargeChongZhi;

    //0金币 1钻石
    private int type;

    @BindView(R.id.tv_my_coin)
    ImageView tv_my_coin;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    RechargeAdapter adapter;
    /**
     * Sent unchanged as pay_type in toPay2, and it also picks the WeChat or Alipay branch there.
     * Only the two payment buttons change it.
     */
    private int selectType = 1;// 1支付宝 2 微信
    /**
     * Stays -1 until a grid item is tapped. After that it keeps the last tapped package id, even
     * across list reloads, because setListData does not reset it.
     */
    private int selectId = -1; //选中充值的id
    /**
     * Null until getXy first succeeds. That null check makes sure the footer view is inflated and
     * added to the adapter only once.
     */
    private TextView foot_info_text;

    PayDialog dialog;

    /**
     * The type goes into the arguments Bundle so it is still there when Android recreates the
     * fragment; initView reads it back.
     */
    public static RechargeListFragment getInstance(int type) {
        RechargeListFragment rechargeListFragment = new RechargeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        rechargeListFragment.setArguments(bundle);
        return rechargeListFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RechargePresenter(this);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);

        // Must be read before the adapter is built, because RechargeAdapter takes the type.
        type = getArguments().getInt("type");

        EventBus.getDefault().register(this);

        linData.setBackgroundColor(Color.TRANSPARENT);
        ryData.setBackgroundColor(Color.TRANSPARENT);

        // Three packages per row. The item decoration adds the 10f spacing values given to
        // ItemDecoration.
        ryData.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ryData.addItemDecoration(new ItemDecoration(requireActivity(), 0, 10f, 10f));
        ryData.setAdapter(adapter = new RechargeAdapter(type));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The cast relies on the adapter holding RechargeListBean rows, which setListData
                // provides.
                RechargeListBean item = (RechargeListBean) adapter.getData().get(position);

                if (onPayClickListener != null) {
                    // The outside listener receives 1 and the package id, not an amount.
                    onPayClickListener.OnListener(1, item.getId());
                }

                selectId = item.getId();
            }
        });

        // Each pull reloads the list once and then disables pull-to-refresh, so only the first
        // refresh can come from the user or from autoRefresh.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            smartRefreshLayout.setEnableRefresh(false);
        });

        smartRefreshLayout.setEnableLoadMore(false);

        // Fires the refresh listener above, which makes the first getData call; setListData later
        // stops the spinner.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();

        // Types other than 0 and 1 keep the layout's default images and balance text.
        if (type == 0) {
            ivBg.setImageResource(R.mipmap.recharge_coin_top_bg);
            rechargeChongZhi.setBackgroundResource(R.mipmap.recharge_coin_charge_bg);
            tv_my_coin.setImageResource(R.mipmap.recharge_coin_title_my);
            if (UserInfoUtil.getUserInfoBean() != null) {
                // %s accepts whatever type getGold returns. A missing user bean leaves the balance
                // text unchanged.
                tv_balance.setText(String.format("%s", UserInfoUtil.getUserInfoBean().getInfo().getGold()));
            }
        } else if (type == 1) {
            ivBg.setImageResource(R.mipmap.recharge_diamond_top_bg);
            rechargeChongZhi.setBackgroundResource(R.mipmap.recharge_diamond_charge_bg);
            tv_my_coin.setImageResource(R.mipmap.recharge_diamond_title_my);
            if (UserInfoUtil.getUserInfoBean() != null) {
                tv_balance.setText(String.format("%s", UserInfoUtil.getUserInfoBean().getInfo().getDiamond()));
            }
        }

    }

    @OnClick({R.id.recharge_chong_zhi, R.id.btn_record, R.id.pay_rule, R.id.check_zhi_fu_bao, R.id.check_wei_xin, R.id.pay_xie_yi, R.id.pay_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_chong_zhi:
                //充值
                toPay();
                break;
            case R.id.btn_record:
                //充值记录
                Intent intent = new Intent(getContext(), MyBillAct.class);
                // The bill screen gets 1 for gold and 2 for everything else.
                intent.putExtra("type", type == 0 ? 1 : 2);
                startActivity(intent);
                break;
            case R.id.pay_rule:
                // 充值规则
                WebFontContentAct.jumpWebFontContentAct(requireActivity(), 8);
                break;
            case R.id.check_zhi_fu_bao:
                //选择的是支付宝
                selectType = 1;
                setCheckView();
                break;
            case R.id.check_wei_xin:
                //选择的是微信
                selectType = 2;
                setCheckView();
                break;
            case R.id.pay_xie_yi:
                //充值协议
                WebFontContentAct.jumpWebFontContentAct(requireActivity(), 24);
                break;
            case R.id.pay_check:
                //充值协议勾选
                isCheck = !isCheck;

                pay_check.setImageResource(isCheck ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
                break;
            default:
                break;
        }
    }

    private void setCheckView() {
        // Exactly one of the two method icons shows as selected, matching selectType.
        check_zhi_fu_bao.setImageResource(selectType == 1 ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
        check_wei_xin.setImageResource(selectType == 2 ? R.mipmap.icon_select_ed2 : R.mipmap.icon_check);
    }

    /**
     * 去充值
     */
    private void toPay() {
        // Checks run in order: first a package must be chosen, then the agreement must be
        // accepted. Only then is the order created.
        if (selectId == -1) {
            ToastUtils.s(getContext(), "请先选择充值金额");
        } else {
            if (isCheck) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", selectId);
                RetrofitUtils.getInstance()
                        .createOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomObserver<Data<RechargeOrderBean>>() {
                            @Override
                            protected void onDefeated(String messsage) {
                                showToast(messsage);
                            }

                            @Override
                            protected void onCustomNext(Data<RechargeOrderBean> data) {

                                // Payment continues only when the code is 200 and order_no is
                                // non-empty. Any other code shows the server message instead.
                                if (data.code == 200) {
                                    String orderId = data.data.getOrder_no();
                                    if (TextUtils.isEmpty(orderId)) {
                                        ToastUtils.s(getContext(), "支付参数错误");
                                    } else {
                                        toPay2(orderId);
                                    }
                                } else {
                                    showToast(data.message);
                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                // Delegates error handling entirely to CustomObserver.
                                super.onError(e);
                            }
                        });
            } else {
                ToastUtils.s(getContext(), "请阅读并同意《用户充值协议》");
            }
        }
    }

    private void toPay2(String orderId) {
        // selectType is only set to 1 or 2 in this class, so this early return does not fire for
        // those values.
        if (selectType == -1) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_no", orderId);
        map.put("pay_type", selectType);
        RetrofitUtils.getInstance()
                .payOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<Object>>() {
                    @Override
                    protected void onDefeated(String message) {
                        // A failure whose message contains the real-name requirement text opens
                        // AutonymAct. Every failure, including this one, also reloads the package
                        // list.
                        if (message.contains("实名后才能充值")) {
                            Intent intent = new Intent(requireActivity(), AutonymAct.class);
                            startActivity(intent);
                        }

                        getData();
                    }

                    @Override
                    protected void onCustomNext(Data<Object> data) {
                        // The list reloads as soon as the server answers, before the payment SDK
                        // is started.
                        getData();
                        if (selectType == 2) {
                            // data.data arrives untyped. It is serialized back to JSON and parsed
                            // into the method's bean to reach getPayInfo.
                            PayBean payBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(data.data), PayBean.class);
                            WxUtil.getWeChatShareUtils().wxPay(payBean.getPayInfo());
                        } else {
                            Pay1Bean alipayUtils = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(data.data), Pay1Bean.class);
                            // The cast needs the host activity to be a BaseActivity; any other
                            // host throws ClassCastException here. Payment success is only logged,
                            // and failure does nothing.
                            ZFBUtils zfbUtils = new ZFBUtils((BaseActivity) getActivity(), new ZFBUtils.ZfbListener() {
                                @Override
                                public void paySuccess() {
                                    // 支付成功后的回调函数
                                    Log.i("TAG", "支付成功");
                                }

                                @Override
                                public void payFial() {

                                }
                            });


                            zfbUtils.startPayy(alipayUtils.getPayInfo());
                        }
                    }
                });
    }

    /**
     * Gold packages for type 0, diamond packages for any other type.
     */
    private void getData() {
        if (type == 0) {
            mPresenter.getGoldList();
        } else {
            mPresenter.getDiamondList();
        }

    }

    public void setListData(List<RechargeListBean> data) {
        // Stops the refresh spinner started by autoRefresh before replacing the rows.
        smartRefreshLayout.finishRefresh();
        // setNewInstance replaces the whole list rather than appending to it.
        adapter.setNewInstance(data);
    }

    /**
     * 获取充值协议html
     */
    public void getXy(Activity activity, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The observer is tied to ActivityManager.getLastActivity(). The content is for agreement
        // id and goes into the grid's footer.
        RetrofitUtils.getInstance()
                .getXy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                        // The first answer puts the agreement's footer below the packages.
                        if (foot_info_text == null) {
                            View footView = getLayoutInflater().inflate(R.layout.recharge_foot_info, ryData, false);
                            foot_info_text = footView.findViewById(R.id.foot_info_text);
                            adapter.addFooterView(footView);
                        }
                        // The agreement content is HTML and is rendered as styled text in the
                        // footer.
                        foot_info_text.setText(Html.fromHtml(data.data.getContent()));
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                });
    }

    /**
     * Runs on the main thread because it writes to tv_balance. It reads gold for type 0 and
     * diamond for any other type, the same split getData uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(GetNewUserInfoBus infoBus) {
        if (type == 0) {
            tv_balance.setText("" + UserInfoUtil.getUserInfoBean().getInfo().getGold());
        } else {
            tv_balance.setText("" + UserInfoUtil.getUserInfoBean().getInfo().getDiamond());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recharge_info_2;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, matching the register call in initView, so
        // that no later event reaches the cleared views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private OnPayClickListener onPayClickListener;


    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Callback for package taps. The second argument receives the package id.
     */
    public interface OnPayClickListener {
        void OnListener(int type, int recharge_money);
    }
}
