/*
 * Lets the user type a gold amount to convert from points. The limit canConvertGold is recomputed
 * from each config response. The config is fetched on the first data load, when the page becomes
 * visible to the user and when it is unhidden. onClick checks the typed amount against that limit
 * before asking the presenter to convert. isRoom, set before the view is built, decides whether
 * the agreement block is hidden or filled with text from the server.
 */
package com.rensano.msh.ui.tbjgame.fragment;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseFragment;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConvertConfigBean;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.rensano.msh.R;
import com.rensano.msh.presenter.TbjJFDHPresenter;
import com.rensano.msh.utils.ClickUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Points-to-gold exchange page; the exchangeable amount comes from the server config
 * (user/coins/convert_config) and limits what onClick accepts.
 */
public class TbjJFDHFragment extends BaseFragment<TbjJFDHPresenter> implements View.OnClickListener {

    EditText edNav;
    TextView tvUserJF;
    TextView tvConvertConfig;
    TextView tvNext;
    LinearLayout dui_huan_ll;
    TextView dui_huan_text;
    /**
     * Zero until the first config arrives, so any positive amount is rejected until then.
     */
    private int canConvertGold;
    /**
     * Defaults to true; outside a room (setRoom(false) before the view is made) the exchange
     * agreement shows under the form.
     */
    private boolean isRoom = true;

    public TbjJFDHFragment() {
    }

    public void setRoom(boolean isRoom) {
        this.isRoom = isRoom;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TbjJFDHPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_tbj_jfdh;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        edNav = view.findViewById(R.id.ed_nav);
        tvUserJF = view.findViewById(R.id.tv_user_jf);
        tvConvertConfig = view.findViewById(R.id.tv_duihuansetting);
        tvNext = view.findViewById(R.id.tv_next);
        dui_huan_ll = view.findViewById(R.id.dui_huan_ll);
        dui_huan_text = view.findViewById(R.id.dui_huan_text);
        tvNext.setOnClickListener(this);
        // The points label stays hidden in both modes; the host shows the points.
        tvUserJF.setVisibility(View.INVISIBLE);
        // isRoom is read only here, so setRoom called after initView does not change what is
        // shown.
        if (isRoom) {
            dui_huan_ll.setVisibility(View.GONE);
        } else {
            dui_huan_ll.setVisibility(View.VISIBLE);
            // The agreement text is fetched only in this non-room mode.
            getXy(getActivity(), 22);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            String input = edNav.getText().toString().trim();
            // The field is cleared before validation, so rejected input disappears too.
            edNav.setText("");
            if (!TextUtils.isEmpty(input)) {
                long amount = Long.parseLong(input);
                // For example, with a limit of 10, typing 12 shows a toast naming 10 and sends
                // nothing, while typing 10 converts.
                if (amount > canConvertGold) {
                    // Only the toast is throttled; the return happens on every over-limit click.
                    if (ClickUtils.canClick01()) {
                        showToast("所输入大于可兑换数量" + canConvertGold);
                    }
                    return;
                }
                // Zero passes the limit check but is not sent.
                if (amount > 0) {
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter check covers calls that arrive before initPresenter has run.
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getConvertConfig();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPresenter != null) {
            mPresenter.getConvertConfig();
        }
    }

    public void setConvertConfig(ConvertConfigBean bean) {
        // 1050 points at rate 100 gives 10 gold; the remainder is dropped.
        canConvertGold = (int) (bean.getIntegral() / bean.getConvert_rate());
        // The text is set even though initView keeps this label invisible.
        tvUserJF.setText("您当前积分为 " + bean.getIntegral());
        tvConvertConfig.setText("兑换金币比例 " + bean.getConvert_rate() + ":1，可兑换" + canConvertGold + "金币");
    }

    public void convertSuccess() {

    }

    public void getXy(Activity activity, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitUtils.getInstance().getXy(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {

                    @Override
                    protected void onDefeated(String msg) {

                    }

                    @Override
                    protected void onCustomNext(Data<XyBean> data) {
                        // The server content is parsed as HTML, so its tags render as formatting.
                        dui_huan_text.setText(Html.fromHtml(data.data.getContent()));
                    }

                });
    }
}
