/*
 * Shows a continuous-recharge offer: up to two price tiers from price_cates, a grid of the offer's
 * items, the current day's description and count, and two payment-method toggles. Tapping a tier
 * reloads the offer from the server for that price and swaps it into mDto and the adapter. The pay
 * button creates an order for the current day's item, then toPay sends the order number and
 * selectType and passes the returned pay info to WxUtil or ZFBUtils. mDto, selectType, type and
 * order_no are shared by these callbacks, and toPay relies on createOrder having set order_no
 * first.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.ItemDecoration;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rensano.msh.R;
import com.rensano.msh.weight.adapter.ContinuousRecharge2Adapter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ContinuousRechargeBean;
import com.jaldador.netword.bean.Pay1Bean;
import com.jaldador.netword.bean.PayBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.wxutils.WxUtil;
import com.jaldador.netword.wxutils.ZFBUtils;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContinuousRechargeDialog  extends Dialog {
    private TextView tvNext;
    private TextView tv_price_1,tv_price_2;
    /**
     * The offer now on screen; each successful reload replaces it, and the pay button reads its
     * list and cur_continuous.
     */
    private  ContinuousRechargeBean mDto;
    /**
     * Kept as a field so a reload can push the new list and day into the same grid.
     */
    ContinuousRecharge2Adapter adapter;
    /**
     * Needs dto.getList() to hold at least cur_continuous items, since cur_continuous is used
     * 1-based: a value of 3 reads list item 2.
     */
    public ContinuousRechargeDialog(Context context,ContinuousRechargeBean dto) {
        super(context);
        Window window = getWindow();
        if(window!=null) {
            // A transparent window background lets the layout's own shape show, with the screen
            // behind dimmed by half.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        // The content view must be set before any findViewById below, or those lookups find
        // nothing.
        setContentView(R.layout.dialog_continuous_recharge);
        this.mDto=dto;
        tvNext=findViewById(R.id.tv_next);
        TextView tvDesc=findViewById(R.id.tv_desc);
        tv_price_1=findViewById(R.id.tv_price_1);
        tv_price_2=findViewById(R.id.tv_price_2);
        RecyclerView ryData=findViewById(R.id.ry_data);
        TextView tvChongZhiDay=findViewById(R.id.tv_chong_zhi_day);

        // The first tier is shown and preselected, and the pay button is labelled with its price.
        if (dto.getPrice_cates() != null && !dto.getPrice_cates().isEmpty()) {
            tv_price_1.setText(formatPrice(dto.getPrice_cates().get(0).getName()));
            tv_price_1.setVisibility(View.VISIBLE);
            tv_price_1.setSelected(true);
            tvNext.setText(formatBuyText(dto.getPrice_cates().get(0).getName()));

        } else {
            tv_price_1.setVisibility(View.GONE);
        }
        // The second tier appears only when there are at least two; with one tier it stays hidden,
        // so its listener cannot fire.
        if (dto.getPrice_cates() != null&& dto.getPrice_cates().size()>1) {
            tv_price_2.setText(formatPrice(dto.getPrice_cates().get(1).getName()));
            tv_price_2.setVisibility(View.VISIBLE);
        } else {
            tv_price_2.setVisibility(View.GONE);
        }

        tv_price_1.setOnClickListener(v -> {

            // Reloads the offer for the tapped price; the selection and button label follow once
            // the reload returns, so they always match the offer that pay orders from.
            getContinuousRecharge(mDto.getPrice_cates().get(0).getName());


        });
        tv_price_2.setOnClickListener(v -> {
            getContinuousRecharge(mDto.getPrice_cates().get(1).getName());
        });
        findViewById(R.id.iv_dissmiss).setOnClickListener(view -> dismiss());
        tvNext.setOnClickListener(v->{
            // Any exception here, such as an index outside the list when cur_continuous is 0, is
            // caught and the tap creates no order.
            try {
                getRechargeOrderData(mDto.getList().get(mDto.getCur_continuous()-1).getId());

            }catch (Exception e)
            {
            }
        });
        tvDesc.setText(dto.getList().get(dto.getCur_continuous()-1).getDesc1());
        // Four equal columns, filled row by row.
        GridLayoutManager layoutManager =new GridLayoutManager(context,4,RecyclerView.VERTICAL,false);
        // the seventh item spans two columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 6 takes two of the four columns: positions 0 to 3 fill the first row,
                // and 4, 5 and the double-width 6 fill the second exactly.
                return position==6?2:1;
            }
        });
        ryData.setLayoutManager(layoutManager);
        ryData.addItemDecoration(new ItemDecoration(context, 0,8,8));
        // The adapter gets the current day count along with the list; reloads pass both again
        // through setList.
        adapter=new ContinuousRecharge2Adapter(context,dto.getList(),dto.getCur_continuous());
        ryData.setAdapter(adapter);
        // Formatting turns the int into text, since setText with a bare int would be read as a
        // resource id.
        tvChongZhiDay.setText(String.format("%s",dto.getCur_continuous()));

        check_image_01=this.findViewById(R.id.check_image_01);
        check_image_02=this.findViewById(R.id.check_image_02);
        // The two toggles are exclusive: each marks itself checked, resets the other and records 1
        // or 2 in selectType.
        check_image_01.setOnClickListener(v -> {

            check_image_01.setImageResource(R.mipmap.icon_checked);
            check_image_02.setImageResource(com.android.commonui.R.mipmap.icon_clock_in);
            selectType=1;
        });
        check_image_02.setOnClickListener(v -> {

            check_image_02.setImageResource(R.mipmap.icon_checked);
            check_image_01.setImageResource(com.android.commonui.R.mipmap.icon_clock_in);
            selectType=2;
        });
    }
    /**
     * Drops every ".00" and prefixes the yuan sign: "30.00" gives "￥30", "30.50" stays "￥30.50",
     * and null or empty gives "".
     */
    private String formatPrice(String content) {
        return !TextUtils.isEmpty(content) ? String.format("￥%s",content.replace(".00","")) : "";
    }
    /**
     * Appends the buy-now label to the formatted price, e.g. "30.00" gives "￥30 立即购买".
     */
    private String formatBuyText(String content) {
        return formatPrice(content)+" 立即购买";
    }
    /**
     * Requests the offer for the given price on an io thread and applies it on the main thread.
     */
    private void getContinuousRecharge(String price)
    {
        RetrofitUtils.getInstance().getContinuousRecharge(price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<ContinuousRechargeBean>>() {

                    @Override
                    protected void onCustomNext(Data<ContinuousRechargeBean> continuousRecharge) {
                        // Selects the reloaded tier, then replaces the whole offer, so later pay
                        // taps use the new list and the new current day, and its texts as the
                        // constructor sets them. A failed reload keeps the tier shown and its offer.
                        tv_price_1.setSelected(TextUtils.equals(price, mDto.getPrice_cates().get(0).getName()));
                        // Tier 1 is compared against the offer held before the swap below;
                        // whatever is not tier 1 is marked as tier 2.
                        tv_price_2.setSelected(!tv_price_1.isSelected());
                        tvNext.setText(formatBuyText(price));
                        mDto=continuousRecharge.data;
                        adapter.setList(continuousRecharge.data.getList(),continuousRecharge.data.getCur_continuous());
                        ((TextView) findViewById(R.id.tv_desc)).setText(mDto.getList().get(mDto.getCur_continuous()-1).getDesc1());
                        ((TextView) findViewById(R.id.tv_chong_zhi_day)).setText(String.format("%s",mDto.getCur_continuous()));

                    }

                    @Override
                    protected void onDefeated(String error) {

                    }
                });
    }
    /**
     * Payment method chosen by the toggles: it is sent as pay_type, and 2 routes the reply to
     * WxUtil while any other value routes it to ZFBUtils.
     */
    private  int selectType=1;
    /**
     * Picks the pay endpoint in toPay: 1 uses payOrder, any other value payGameOrder.
     */
    private  int type =1;
    /**
     * Set from the createOrder reply and read by toPay.
     */
    private  String order_no;
    /**
     * Sends {"id": id} to createOrder; on success it stores the order number and starts payment,
     * and on failure it shows the server's error as a toast.
     */
    private void  getRechargeOrderData(int  id)
    {


        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtils.getInstance()
                .createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<RechargeOrderBean>>() {
                    @Override
                    protected void onDefeated(String error) {
                        ToastUtils.showShort(error);

                    }

                    @Override
                    protected void onCustomNext(Data<RechargeOrderBean> result) {
                        order_no= result.data.getOrder_no();
                        // order_no must be stored first, because toPay reads the field rather than
                        // taking a parameter.
                        toPay();
                    }
                });
    }

    /**
     * 去支付
     */
    private void toPay() {
        // Without an order number nothing is sent; a toast reports the empty order number.
        if (TextUtils.isEmpty(order_no))  {
            com.luck.picture.lib.tools.ToastUtils.s(getContext(),"订单号为空");
            return;
        }

        // A value of -1 stands for no method chosen and stops payment.
        if(selectType==-1)
        {
            return;

        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_no", order_no);
        map.put("pay_type", selectType);
        Observable<Data<Object>> call;

        // Both endpoints take the same map of order_no and pay_type.
        if (type == 1) {
            call = RetrofitUtils.getInstance().payOrder(map);
        } else {
            call = RetrofitUtils.getInstance().payGameOrder(map);
        }
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<Object>>() {
                    @Override
                    protected void onCustomNext(Data<Object> result) {
                        if (selectType == 2) {
                            // result.data arrives untyped, so it is written to JSON and read back
                            // to convert it into the pay bean for that method.
                            PayBean payBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(result.data), PayBean.class);
                            WxUtil.getWeChatShareUtils().wxPay(payBean.getPayInfo());

                            // The dialog closes once the pay info has been handed to WxUtil.
                            dismiss();
                        } else {
                            Pay1Bean payBean = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(result.data), Pay1Bean.class);
                            // The top activity is cast to BaseActivity, so it must be one for
                            // ZFBUtils to be built.
                            new ZFBUtils((BaseActivity) ActivityUtils.getTopActivity(), new ZFBUtils.ZfbListener() {
                                @Override
                                public void paySuccess() {

                                    Log.i("TAG","支付成功");

                                    // A reported success logs and closes the dialog; a reported
                                    // failure does nothing.
                                    dismiss();
                                }

                                @Override
                                public void payFial() {

                                }


                            }).startPayy(payBean.getPayInfo());
                            // The dialog is also closed right after payment starts, without
                            // waiting for the result.
                            dismiss();
                        }

                    }

                    @Override
                    protected void onDefeated(String message) {

                    }
                });
    }
    /**
     * Payment-method toggles, assigned in the constructor.
     */
    private   ImageView check_image_01;
    private   ImageView check_image_02;
}
