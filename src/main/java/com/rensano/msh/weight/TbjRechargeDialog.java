/*
 * Shows two recharge lists, gold and diamond, in a ViewPager with two hand-made tabs whose
 * underline views follow the current page. A page change listener and the tab clicks keep the tabs
 * and the pager in step. A WxPayBus event closes the dialog. The VIP line is filled from the
 * stored recharge config when one is present.
 */
package com.rensano.msh.weight;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.commonui.baseui.BaseDialogFragment;
import com.jaldador.netword.bean.RechargeConfigBean;
import com.jaldador.netword.eventbus.WxPayBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.R;
import com.rensano.msh.ui.tbjgame.fragment.TbjRechargeListFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Recharge inside the game room: a gold page and a diamond page (TbjRechargeListFragment), under
 * the VIP bonus line of the recharge config.
 */
public class TbjRechargeDialog extends BaseDialogFragment {

    /**
     * Found in createView and all used by initViews, so initViews must run after createView.
     */
    ViewPager mContentViewPager;
    TextView tbj_recharge_text;
    TextView tbj_recharge_text_01;
    View tbj_recharge_view_01;
    TextView tbj_recharge_text_02;
    View tbj_recharge_view_02;

    String[] pages = new String[]{"金币", "钻石"};

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tbj_recharge, null);
        mContentViewPager = view.findViewById(R.id.view_pager22);
        tbj_recharge_text = view.findViewById(R.id.tbj_recharge_text);
        tbj_recharge_text_01 = view.findViewById(R.id.tbj_recharge_text_01);
        tbj_recharge_view_01 = view.findViewById(R.id.tbj_recharge_view_01);
        tbj_recharge_text_02 = view.findViewById(R.id.tbj_recharge_text_02);
        tbj_recharge_view_02 = view.findViewById(R.id.tbj_recharge_view_02);
        view.findViewById(R.id.iv_dissmiss).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    protected void initViews() {
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager());
        // Argument 0 builds the gold list and 1 the diamond list, in the same order as pages.
        adapter.addFragment(TbjRechargeListFragment.getInstance(0), pages[0]);
        adapter.addFragment(TbjRechargeListFragment.getInstance(1), pages[1]);
        mContentViewPager.setAdapter(adapter);
        // Keeps the underlines in step when the user swipes between pages.
        mContentViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectView(position);
            }
        });
        // The listener does not fire for the starting page, so page 0's underline is shown here.
        setSelectView(0);
        // Setting the current item triggers onPageSelected, which moves the underline to the
        // clicked tab.
        tbj_recharge_text_01.setOnClickListener(v -> mContentViewPager.setCurrentItem(0));
        tbj_recharge_text_02.setOnClickListener(v -> mContentViewPager.setCurrentItem(1));
        RechargeConfigBean rechargeConfigBean = UserInfoUtil.getRechargeConfigBean();
        // Without a config, the VIP line keeps the text from the layout.
        if (rechargeConfigBean != null) {
            tbj_recharge_text.setText("您当前为VIP" + rechargeConfigBean.getLevel_code() + "等级，充值金币和钻石额外赠送" + rechargeConfigBean.getGive_rate() + "%");
        }
    }

    private void setSelectView(int position) {
        // INVISIBLE rather than GONE keeps both underlines taking up their space, so the tab row
        // does not shift when the page changes.
        tbj_recharge_view_01.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tbj_recharge_view_02.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A WeChat payment came back: the panel closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dissMissDialog(WxPayBus wxPayBus) {
        // Runs on the main thread for each WxPayBus event posted while this object is registered
        // with EventBus, whichever page is showing.
        dismiss();
    }
}
