/*
 * Converts points into gold through JFDHPresenter. initData asks the presenter for the conversion
 * config and the history, and the presenter reports back through setConvertConfig and
 * setConvertHistory. setConvertConfig derives canConvertGold, which bounds the amount both while
 * typing and on submit. The submit click reads the field, clears it, checks the amount and passes
 * it to presenter.convert.
 */
package com.rensano.msh.ui.activit.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.JFDHPresenter;
import com.rensano.msh.ui.activit.home.adapter.JFDHAdapter;
import com.jaldador.netword.bean.ConverHistoryBean;
import com.jaldador.netword.bean.ConvertConfigBean;

import java.util.List;

/**
 * Converts points (integral) into gold at the rate given by the server config; canConvertGold caps
 * the amount entered.
 */
public class JFDHAct extends BaseActivity<JFDHPresenter> {

    @Override
    protected int setContentView() {
        return R.layout.activity_jfdhact;
    }

    @Override
    protected void initPresenter() {
        // Created before initView and initData run, since both call into mPresenter.
        mPresenter = new JFDHPresenter(this);
    }

    @BindView(R.id.ry_data)
    RecyclerView ryData;

    JFDHAdapter adapter;

    @BindView(R.id.title)
    Title title;

    @BindView(R.id.ed_nav)
    EditText edNav;

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("积分兑换");
        ryData.setLayoutManager(new LinearLayoutManager(this));
        ryData.setAdapter(adapter = new JFDHAdapter());
        edNav.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field directly rather than the Editable argument; both hold the same
                // text here.
                String nav = edNav.getText().toString().trim();
                if (!TextUtils.isEmpty(nav)) {
                    // Parsed as long here and on submit; the field takes at most 18 digits, so
                    // any amount fits. Non-digit input throws in both places.
                    if (Long.parseLong(nav) > canConvertGold) {
                        showToast("所输入大于可兑换数量");
                        // Only warns: the oversized entry stays in the field, and the real
                        // rejection happens on submit.
                        return;
                    }
                }
            }
        });
    }

    @BindView(R.id.tv_user_jf)
    TextView tvUserJF;
    @BindView(R.id.tv_duihuansetting)
    TextView tvConvertConfig;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @OnClick(R.id.tv_next)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next: {
                String nav = edNav.getText().toString().trim();
                // The field is cleared before validation, so rejected and zero entries are erased
                // too.
                edNav.setText("");
                if (!TextUtils.isEmpty(nav)) {
                    long amount = Long.parseLong(nav);
                    if (amount > canConvertGold) {
                        showToast("所输入大于可兑换数量");
                        return;
                    }
                    // Zero passes the cap check but is not sent.
                    if (amount > 0) {
                        // The cast cannot overflow because amount is already at most
                        // canConvertGold, an int.
                        mPresenter.convert((int) amount);
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Config and history are requested independently; canConvertGold stays 0 until the config
        // arrives, so every positive entry is rejected until then.
        mPresenter.getConvertConfig();
        mPresenter.getConvertHistory();
    }

    /**
     * Maximum convertible amount, 0 by default until the config callback sets it.
     */
    private int canConvertGold;

    public void setConvertConfig(ConvertConfigBean data) {
        // Clears any pending entry because it was checked against the old cap.
        edNav.setText("");
        // Cap is points divided by the rate, truncated to int; for example 1000 points at rate 10
        // gives 100.
        canConvertGold = (int) (data.getIntegral() / data.getConvert_rate());
        tvUserJF.setText(data.getIntegral() + "");
        tvConvertConfig.setText("当前为VIP" + data.getLevel_code() + "，兑换比例" + data.getConvert_rate() + ":1，可兑换" + canConvertGold + "金币");
    }

    public void setConvertHistory(List<ConverHistoryBean.DataDTO> data) {
        // Replaces the whole history list shown by the adapter.
        adapter.setNewInstance(data);
    }

    public void convertSuccess(){

    }
}
