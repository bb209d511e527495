/*
 * Wires RechargeListFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's field, and routes taps on seven views to the fragment's single
 * onClick. Each clickable view is also kept in a field here, so unbind can detach its listener
 * after clearing the fragment's fields.
 */
package com.rensano.msh.ui.fragment.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rensano.msh.R;

public class RechargeListFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    private RechargeListFragment target;

    /**
     * The seven fields hold the clickable views so unbind can remove their listeners. btn_record
     * and pay_rule have no fragment field, so these fields are the only references to them.
     */
    private View view7f090106;
    private View view7f090105;
    private View view7f0903e1;
    private View view7f0903e5;
    private View view7f090419;
    private View view7f0900d7;
    private View view7f0903e3;

    public RechargeListFragment_ViewBinding(final RechargeListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, when the id is missing from the layout or the view has another type.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ryData = Utils.findRequiredViewAsType(source, R.id.ry_data, "field 'ryData'", RecyclerView.class);
        target.linData = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'linData'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        // For a view that is both a field and a click target, it is found once, cast for the field
        // and kept for unbind. The same four steps repeat for each such view below.
        view = Utils.findRequiredView(source, R.id.check_zhi_fu_bao, "field 'check_zhi_fu_bao' and method 'onClick'");
        target.check_zhi_fu_bao = Utils.castView(view, R.id.check_zhi_fu_bao, "field 'check_zhi_fu_bao'", ImageView.class);
        view7f090106 = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession. This stops, for
        // example, a double tap on recharge_chong_zhi from creating two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_wei_xin, "field 'check_wei_xin' and method 'onClick'");
        target.check_wei_xin = Utils.castView(view, R.id.check_wei_xin, "field 'check_wei_xin'", ImageView.class);
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_check, "field 'pay_check' and method 'onClick'");
        target.pay_check = Utils.castView(view, R.id.pay_check, "field 'pay_check'", ImageView.class);
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_xie_yi, "field 'pay_xie_yi' and method 'onClick'");
        target.pay_xie_yi = Utils.castView(view, R.id.pay_xie_yi, "field 'pay_xie_yi'", TextView.class);
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_chong_zhi, "field 'rechargeChongZhi' and method 'onClick'");
        target.rechargeChongZhi = Utils.castView(view, R.id.recharge_chong_zhi, "field 'rechargeChongZhi'", TextView.class);
        view7f090419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_my_coin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tv_my_coin'", ImageView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        // btn_record and pay_rule only get a click listener; the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClick'");
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_rule, "method 'onClick'");
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeListFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding onto views after they are
        // destroyed.
        target.ivBg = null;
        target.ryData = null;
        target.linData = null;
        target.smartRefreshLayout = null;
        target.check_zhi_fu_bao = null;
        target.check_wei_xin = null;
        target.pay_check = null;
        target.pay_xie_yi = null;
        target.rechargeChongZhi = null;
        target.tv_my_coin = null;
        target.tv_balance = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the fragment.
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f090419.setOnClickListener(null);
        view7f090419 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
    }
}
