/*
 * Screen for exchanging points for gold coins. initData asks the presenter for the exchange
 * config. setConvertConfig then stores how many coins the points can buy and shows the points and
 * the rate. While the user types, an amount above that limit triggers a warning toast. Tapping
 * tv_next sends a valid positive amount to the presenter and disables the button. Nothing in this
 * class re-enables it.
 */
package com.yp.arcadegame.weight;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.yp.arcadegame.R;
import com.yp.arcadegame.presenter.ArcJFDHPresenter;

public class ArcJFDHFragment extends BaseFragment<ArcJFDHPresenter> {

    TextView tvUserJF;
    TextView tvConvertConfig;
    public TextView tvNext;
    EditText edNav;
    /**
     * Stays 0 until setConvertConfig runs, so any positive amount entered before then is rejected
     * as too large.
     */
    private double canConvertGold;

    @Override
    protected void initPresenter() {
        mPresenter = new ArcJFDHPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_arc_jfdh;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        tvUserJF = inflate.findViewById(R.id.tv_user_jf);
        tvConvertConfig = inflate.findViewById(R.id.tv_duihuansetting);
        tvNext = inflate.findViewById(R.id.tv_next);
        edNav = inflate.findViewById(R.id.ed_nav);

        edNav.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = edNav.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    int amount;
                    try {
                        // Text that is not a plain integer also falls into the catch below and
                        // counts as too large.
                        amount = Integer.parseInt(trim);
                    } catch (NumberFormatException e) {
                        // A number too large for an int is more than can be exchanged.
                        amount = Integer.MAX_VALUE;
                    }
                    // This only warns; the text stays in the field.
                    if (amount > canConvertGold) {
                        showToast("所输入大于可兑换数量");
                    }
                }
            }
        });
        inflate.findViewById(R.id.tv_next).setOnClickListener(this::onClick);
    }

    /**
     * Repeats the watcher's check, but here an amount over the limit stops the submit. Zero or a
     * negative value, such as "-5", passes that check and is then silently ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            String trim = edNav.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                int amount;
                try {
                    amount = Integer.parseInt(trim);
                } catch (NumberFormatException e) {
                    amount = Integer.MAX_VALUE;
                }
                if (amount > canConvertGold) {
                    showToast("所输入大于可兑换数量");
                    return;
                }
                if (amount > 0) {
                    // Disabling the button before sending the request stops repeated taps from
                    // submitting the same exchange twice.
                    tvNext.setEnabled(false);
                    mPresenter.convert(amount);
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getConvertConfig();
    }

    public void setConvertConfig(ConvertConfigBean convertConfigBean) {
        // The number of coins the points can buy. For example, 1050 points at a rate of 10 gives
        // 105.
        canConvertGold = convertConfigBean.getIntegral() / convertConfigBean.getConvert_rate();
        tvUserJF.setText("" + convertConfigBean.getIntegral());
        // The (int) cast only truncates the displayed number. The input checks compare against the
        // unrounded canConvertGold.
        String config = "当前为VIP" + convertConfigBean.getLevel_code() + "，兑换比例" + convertConfigBean.getConvert_rate() + ":1，可兑换" + (int) canConvertGold + "金币";
        tvConvertConfig.setText(config);
    }
}
