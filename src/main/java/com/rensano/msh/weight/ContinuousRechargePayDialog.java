/*
 * Shows one offer item's two descriptions and two payment-method rows, and sends a createOrder
 * request for the item's id as soon as the dialog is built. Tapping a row swaps the two rows'
 * icons and records selectType as 1 or 2, starting from -1 before any tap. The close icon
 * dismisses the dialog.
 */
package com.rensano.msh.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensano.msh.R;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ContinuousRechargeBean;
import com.jaldador.netword.bean.RechargeOrderBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContinuousRechargePayDialog extends Dialog {


    /**
     * dto must be non-null; its desc1, desc2 and id are read here.
     */
    public ContinuousRechargePayDialog(ContinuousRechargeBean.ListDTO dto, Context context) {
        super(context);
        Window window = getWindow();
        if(window!=null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        // The content view must be set before the findViewById calls that follow.
        setContentView(R.layout.dialog_continuous_recharge_pay);
        findViewById(R.id.iv_dissmiss).setOnClickListener(iv->{
            dismiss();
        });
        TextView tvDesc1=findViewById(R.id.tv_desc_1);
        tvDesc1.setText(dto.getDesc1());
        TextView tvDesc2=findViewById(R.id.tv_desc2);
        tvDesc2.setText(dto.getDesc2());


        LinearLayout linZfb=findViewById(R.id.lin_zfb);
        LinearLayout lin_wx=findViewById(R.id.lin_wx);
        ImageView ivZfb=findViewById(R.id.iv_zfb);
        ImageView ivWx=findViewById(R.id.iv_wx);
        // Each row sets both icons, so the pair always shows one state and selectType matches the
        // last row tapped.
        linZfb.setOnClickListener(v->{
            ivWx.setImageResource(com.android.commonui.R.mipmap.icon_clock_in);
            ivZfb.setImageResource(com.android.commonui.R.mipmap.icon_unchecked);
            selectType=1;
        });
        lin_wx.setOnClickListener(v->{
            ivZfb.setImageResource(com.android.commonui.R.mipmap.icon_clock_in);
            ivWx.setImageResource(com.android.commonui.R.mipmap.icon_unchecked);
            selectType=2;

        });
        // Every construction sends one order request, whether or not the dialog is shown.
        getRechargeOrderData(dto.getId());
    }
    /**
     * -1 until a payment row is tapped.
     */
    private  int selectType=-1;


    /**
     * Posts {"id": id} to createOrder on an io thread and observes the reply on the main thread.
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


                    }

                    @Override
                    protected void onCustomNext(Data<RechargeOrderBean> result) {

                    }
                });
    }
}
