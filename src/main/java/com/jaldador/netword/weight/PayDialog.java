/*
 * Bottom payment sheet. In initViews it requests an order for packageId (createOrder for type 1,
 * createContractOrder with roomId for type 2), then shows the returned price, stores order_no and
 * starts a one-second countdown. A pay button sets selectType and calls toPay, which checks the
 * agreement box and sends order_no and pay_type to payOrder or payGameOrder. It then hands the
 * response to WxUtil, ZFBUtils or a toast, depending on the type. createView must run before
 * initViews, and the static countdown future is cancelled in dismiss, which also runs on a
 * WxPayBus event.
 */
package com.jaldador.netword.weight;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.baseui.BaseDialogFragment;
import com.android.commonui.dialog.BottomDialogAdapter;
import com.luck.picture.lib.tools.ToastUtils;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.Pay1Bean;
import com.jaldador.netword.bean.PayBean;
import com.jaldador.netword.bean.RechargeContralOrderBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.eventbus.WxPayBus;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.DpUtil;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.wxutils.WxUtil;
import com.jaldador.netword.wxutils.ZFBUtils;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayDialog extends BaseDialogFragment {
    private View.OnClickListener photoListener;
    RecyclerView rySelect;
    BottomDialogAdapter adapter;
    private View.OnClickListener listListener;
    private boolean isOnClickOutSide = true;
    TextView tvMoney;
    TextView tvTime;
    /**
     * Static, so one pool is shared by every instance; each started countdown runs as a periodic
     * task on it.
     */
    public static ScheduledExecutorService scheduledExecutor = new ScheduledThreadPoolExecutor(16);
    /**
     * Static, so it holds only the most recently started countdown across all instances; dismiss
     * cancels and clears it.
     */
    private static ScheduledFuture timerTask;
    TextView tvNext;
    LinearLayout linZFB;
    LinearLayout linWX;
    ImageView ivZFB;
    ImageView ivWx;
    /**
     * Stays -1 until a payment choice is made; the buttons set 1, 2 or 4, and the value is sent
     * unchanged as pay_type.
     */
    private int selectType = -1;
    /**
     * Countdown in seconds: 60*30 = 1800, i.e. thirty minutes, decremented once per timer tick.
     */
    private int time = 60 * 30;
    TextView pay_zhi_fu_bao, pay_wei_xin, pay_diamond;
    ImageView pay_check;
    TextView pay_xie_yi;
    /**
     * Agreement box state; it starts true, so toPay proceeds unless the user unticks the box.
     */
    boolean isCheck = true;
    View view_pay_type;
    Activity context;
    BottomDialogAdapter.DialogSelectListance listener;
    /**
     * 1 selects the recharge order request (createOrder) and 2 the contract one
     * (createContractOrder); with any other value initViews requests no order.
     */
    private int type;
    int packageId;

    /**
     * No-argument constructor for framework recreation; context is null then, so startTimer would
     * fail on this path.
     */
    public PayDialog() {
    }

    public PayDialog(Activity context, int type, BottomDialogAdapter.DialogSelectListance listener, int packageId) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.packageId = packageId;
    }

    /**
     * Sent as room_id only in the type 2 order request; it stays 0 when a constructor without it
     * is used.
     */
    private int roomId;

    public PayDialog(Activity context, int type, BottomDialogAdapter.DialogSelectListance listener, int packageId, int roomId) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.packageId = packageId;
        this.roomId = roomId;
    }

    /**
     * Set from the order response; until that arrives it is null, and a payment request sent
     * earlier carries that null.
     */
    private String order_no;

    private void startTimer() {
        // Starts at once (delay 0) and repeats every 1000 ms on the shared pool; the task only
        // posts to the UI thread, where tvTime and time are touched. The first tick shows 1799 as
        // 00:29:59.
        timerTask = scheduledExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        time = time - 1;
                        tvTime.setText("剩余支付时间：" + timeConversion(time));
                    }
                });

            }
        }, 0, 1000, TimeUnit.MILLISECONDS);

    }

    private String title;

    public PayDialog(Activity context, int type, BottomDialogAdapter.DialogSelectListance listener, int packageId, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.packageId = packageId;
        this.title = title;
    }

    @Override
    public void dismiss() {
        // Because timerTask is static, this cancels whichever countdown was started last, by any
        // instance. cancel(true) interrupts a running tick, and nulling the field lets a later
        // dismiss skip this block.
        super.dismiss();
        if (timerTask != null) {
            timerTask.cancel(true);
            timerTask = null;
        }

    }

    @Override
    public void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // With BOTTOM gravity, params.y is an offset up from the bottom edge, so the 343 dp wide
        // sheet sits 22 dp above it.
        params.gravity = Gravity.BOTTOM;
        params.width = DpUtil.dp2px(getContext(), 343);
        params.y = DpUtil.dp2px(getContext(), 22);
        window.setAttributes(params);
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottom, null);
        // isOnClickOutSide decides whether the close icon gets a listener; passing null leaves the
        // icon without one.
        view.findViewById(R.id.iv_dissmiss).setOnClickListener(isOnClickOutSide ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }:null);
        // initViews attaches listeners to these views without null checks, so the lookups must
        // already have run.
        tvMoney = view.findViewById(R.id.tv_money);
        tvTime = view.findViewById(R.id.tv_time);
        tvNext = view.findViewById(R.id.tv_next);
        linZFB = view.findViewById(R.id.lin_zfb);
        linWX = view.findViewById(R.id.lin_wx);
        ivZFB = view.findViewById(R.id.iv_zfb);
        ivWx = view.findViewById(R.id.iv_wx);
        pay_zhi_fu_bao = view.findViewById(R.id.pay_zhi_fu_bao);
        pay_wei_xin = view.findViewById(R.id.pay_wei_xin);
        pay_diamond = view.findViewById(R.id.pay_diamond);
        pay_check = view.findViewById(R.id.pay_check);
        pay_xie_yi = view.findViewById(R.id.pay_xie_yi);
        view_pay_type = view.findViewById(R.id.view_pay_type);

        return view;
    }

    @Override
    protected void initViews() {
        // The three pay buttons each set selectType and go straight to toPay, so the agreement
        // check applies to them.
        pay_zhi_fu_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 1;
                toPay();
            }
        });
        pay_wei_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 2;
                toPay();
            }
        });
        pay_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 4;
                toPay();
            }
        });
        pay_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCheck = !isCheck;
                pay_check.setImageResource(isCheck ? R.mipmap.icon_checked : R.mipmap.icon_clock_in);

            }
        });
        pay_xie_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoUtil.getXy1(getActivity(), 8);
            }
        });
        // The rows only record the choice and swap icons (the chosen row gets icon_unchecked, the
        // other icon_clock_in); paying then starts from tvNext.
        linZFB.setOnClickListener(view -> {
            ivWx.setImageResource(R.mipmap.icon_clock_in);
            ivZFB.setImageResource(R.mipmap.icon_unchecked);
            selectType = 1;
        });

        linWX.setOnClickListener(view -> {
            ivZFB.setImageResource(R.mipmap.icon_clock_in);
            ivWx.setImageResource(R.mipmap.icon_unchecked);
            selectType = 2;
        });
        // Type 1 shows the payment-type row and hides the diamond button; type 2 does the reverse
        // and adds room_id to the request.
        if (type == 1) {
            view_pay_type.setVisibility(View.VISIBLE);
            pay_diamond.setVisibility(View.GONE);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("id", packageId);
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so onCustomNext can set tvMoney and start the timer directly.
            RetrofitUtils.getInstance().createOrder(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<RechargeOrderBean>>() {
                @Override
                protected void onDefeated(String defeatedInfo) {

                }

                @Override
                protected void onCustomNext(Data<RechargeOrderBean> rechargeOrderBeanData) {
                    tvMoney.setText(rechargeOrderBeanData.data.getCharge_price());
                    order_no = rechargeOrderBeanData.data.getOrder_no();
                    // The countdown starts only once an order exists; onDefeated does nothing, so
                    // after a failed request the timer stays stopped and order_no stays null.
                    startTimer();
                }


            });
        } else if (type == 2) {
            view_pay_type.setVisibility(View.GONE);
            pay_diamond.setVisibility(View.VISIBLE);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("id", packageId);
            hashMap.put("room_id", roomId);
            RetrofitUtils.getInstance().createContractOrder(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<RechargeContralOrderBean>>() {
                @Override
                protected void onDefeated(String defeatedInfo) {

                }

                @Override
                protected void onCustomNext(Data<RechargeContralOrderBean> rechargeOrderBeanData) {
                    tvMoney.setText(rechargeOrderBeanData.data.getContract_price());
                    order_no = rechargeOrderBeanData.data.getOrder_no();
                    startTimer();
                }
            });
        }
        // Pays with the choice made on the rows; nothing happens while selectType is still -1.
        tvNext.setOnClickListener(view -> {
            if (selectType != -1) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("order_no", order_no);
                hashMap.put("pay_type", selectType);
                Observable<Data<Object>> observable;
                // Only type 1 uses payOrder; every other type, including 2, goes to payGameOrder.
                if (type == 1) {
                    observable = RetrofitUtils.getInstance().payOrder(hashMap);
                } else
                    observable = RetrofitUtils.getInstance().payGameOrder(hashMap);
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<Object>>() {
                    @Override
                    protected void onDefeated(String defeatedInfo) {

                    }

                    @Override
                    protected void onCustomNext(Data<Object> objectData) {
                        if (selectType == 2) {
                            // Round-tripping objectData.data through Gson (toJson, then fromJson)
                            // turns the untyped payload into a PayBean, whose payInfo is passed to
                            // WxUtil.
                            PayBean rechargeOrderBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), PayBean.class);
                            WxUtil.getWeChatShareUtils().wxPay(rechargeOrderBean.getPayInfo());
                        } else {
                            // On this path every selectType other than 2 is handled by ZFBUtils
                            // with the Pay1Bean payInfo.
                            Pay1Bean rechargeOrderBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), Pay1Bean.class);
                            new ZFBUtils((BaseActivity) getActivity(), new ZFBUtils.ZfbListener() {
                                @Override
                                public void paySuccess() {
                                    Log.i("TAG", "支付成功");
                                }

                                @Override
                                public void payFial() {

                                }
                            }).startPayy(rechargeOrderBean.getPayInfo());
                        }
                    }
                });
            }

        });



    }

    private void toPay() {
        // The agreement must be ticked; otherwise a toast is shown and no request is sent.
        if (!isCheck) {
            ToastUtils.s(getContext(), "请阅读并同意《用户充值协议》");
            return;
        }
        if (selectType != -1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("order_no", order_no);
            hashMap.put("pay_type", selectType);
            Observable<Data<Object>> observable;
            if (type == 1) {
                observable = RetrofitUtils.getInstance().payOrder(hashMap);
            } else
                observable = RetrofitUtils.getInstance().payGameOrder(hashMap);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<Data<Object>>() {
                @Override
                protected void onDefeated(String defeatedInfo) {

                }

                @Override
                protected void onCustomNext(Data<Object> objectData) {
                    // The response shape depends on pay_type. 2 is parsed as PayBean for WxUtil
                    // and 1 as Pay1Bean for ZFBUtils. Anything else (4, from the diamond button)
                    // counts as paid once the request succeeds, so the sheet shows a toast and
                    // dismisses.
                    if (selectType == 2) {
                        PayBean rechargeOrderBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), PayBean.class);
                        WxUtil.getWeChatShareUtils().wxPay(rechargeOrderBean.getPayInfo());
                    } else if (selectType == 1) {
                        Pay1Bean rechargeOrderBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(objectData.data), Pay1Bean.class);
                        new ZFBUtils((BaseActivity) getActivity(), new ZFBUtils.ZfbListener() {
                            @Override
                            public void paySuccess() {
                                // Success is only logged; this callback does not dismiss the
                                // sheet.
                                Log.i("TAG", "支付成功");
                            }

                            @Override
                            public void payFial() {

                            }
                        }).startPayy(rechargeOrderBean.getPayInfo());
                    } else {
                        ToastUtils.s(getContext(), "支付成功");
                        dismiss();
                    }
                }

            });
        }
    }

    /**
     * The WxPayBus argument is ignored; any call just dismisses, which also stops the countdown.
     */
    public void jumpRechargeFragment(WxPayBus flag) {
        dismiss();

    }

    public void setPhotoListener(View.OnClickListener photoListener) {
        this.photoListener = photoListener;
    }

    public void setListListener(View.OnClickListener listListener) {
        this.listListener = listListener;
    }

    /**
     * Formats a second count as HH:MM:SS with zero padding. Example: 3725 is over 3600, so hour =
     * 1 and remainder = 125; 125 > 60 gives minutes = 2 and second = 5, returning 01:02:05. For
     * 1800 the else branch gives minutes = 30 and second = 0, so 00:30:00.
     */
    public static String timeConversion(int time) {
        int hour = 0, minutes = 0, second = 0, remainder = 0;
        // The test is strictly greater than, so exactly 3600 is handled by the under-an-hour
        // branch.
        if (time > 3600) {

            remainder = time % 3600;
            hour = time / 3600;

            if (remainder != 0) {
                if (remainder > 60) {
                    minutes = remainder / 60;
                    remainder %= 60;
                    if (remainder != 0) {
                        second = remainder;
                    } else {
                        second = 0;
                    }

                } else {
                    second = remainder;
                }
            } else {
                minutes = 0;
            }
        } else {//时间不超过一小时


            minutes = time / 60;
            remainder = time % 60;
            if (remainder != 0) {
                second = remainder;
            } else {
                second = 0;
            }
        }


        // Values below 10 get a leading 0; larger ones print as they are, so an hour count of 100
        // or more gives three digits.
        return (hour < 10 ? "0" + hour : hour) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * EventBus delivers WxPayBus events on the main thread, and receiving one closes the sheet and
     * stops the countdown; it fires only while this instance is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dissMissDialog(WxPayBus payBean) {
        dismiss();
    }
}
