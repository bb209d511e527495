/*
 * The recharge screen is a tabbed pager with gold and diamond RechargeListFragment pages, plus a
 * points page (TbjJFDHFragment) unless App.app.hidden_score is 1. The tab bar is linked to the
 * pager with matching titles. The gold and diamond pages report the chosen pay item through a
 * callback that stores its payId. The recharge button later hands that payId to a PayDialog.
 * EventBus handlers on the main thread refresh the balances, switch tabs and show the VIP text,
 * and they rely on initView having bound the views and set the adapter first.
 */
package com.rensano.msh.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.dialog.BottomDialogAdapter;
import com.android.commonui.entity.BottomDialogEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.rensano.msh.App;
import com.rensano.msh.R;
import com.rensano.msh.event.JumpRechargeBus;
import com.rensano.msh.ui.activit.person.MyBillAct;
import com.rensano.msh.ui.fragment.recharge.RechargeListFragment;
import com.rensano.msh.ui.tbjgame.fragment.TbjJFDHFragment;
import com.jaldador.netword.bean.RechargeConfigBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.eventbus.RechargeConfigBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.weight.PayDialog;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc:充值
 */

public class RechargeFragment extends BaseFragment {
    @BindView(R.id.easy_indicator2)
    EasyIndicator mEasyIndicator2;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager mContentViewPager;

    /**
     * initView replaces this; each title is used in the same order as the pages added to the
     * adapter.
     */
    String[] pages = {"金币", "钻石"};

    @BindView(R.id.tv_user_gold)
    TextView tvUserGold;

    @BindView(R.id.tv_user_diamond)
    TextView tvUserDiamond;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    /**
     * 0 means no pay item has been reported yet, so the recharge button does nothing until a page
     * reports a nonzero id.
     */
    private int mSelectPayId;
    private RechargeListFragment mFragment0;
    private RechargeListFragment mFragment1;
    private RechargeListFragment mFragment2;
    /**
     * Stays null when hidden_score is 1, because the points page is then never created;
     * onHiddenChanged checks for that.
     */
    private TbjJFDHFragment tbjJFDHFragment;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        FragmentAdapter fragmentAdapter = new FragmentAdapter<>(getChildFragmentManager());
        // hidden_score == 1 gives two pages (gold, diamond); any other value gives three, adding
        // points at index 2.
        if (App.app.hidden_score==1){
            pages = new String[]{"金币", "钻石"};
            mFragment0 = RechargeListFragment.getInstance(0);
            mFragment1 = RechargeListFragment.getInstance(1);
            fragmentAdapter.addFragment(mFragment0, pages[0]);
            fragmentAdapter.addFragment(mFragment1, pages[1]);
        }else {
            pages = new String[]{"金币", "钻石", "积分"};
            mFragment0 = RechargeListFragment.getInstance(0);
            mFragment1 = RechargeListFragment.getInstance(1);
            fragmentAdapter.addFragment(mFragment0, pages[0]);
            fragmentAdapter.addFragment(mFragment1, pages[1]);
            tbjJFDHFragment = new TbjJFDHFragment();
            tbjJFDHFragment.setRoom(false);
            fragmentAdapter.addFragment(tbjJFDHFragment, pages[2]);
        }
        mContentViewPager.setAdapter(fragmentAdapter);
        // Passing false selects the first page without a scroll animation.
        mContentViewPager.setCurrentItem(0, false);
        tab.setViewPager(mContentViewPager, pages);
        // The gold and diamond pages report their selection, so mSelectPayId tracks the last pick.
        setOnPayClickListener(mFragment0);
        setOnPayClickListener(mFragment1);
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden flag on so the points page can react when this fragment is hidden or
        // shown.
        if (tbjJFDHFragment!=null){
            tbjJFDHFragment.onHiddenChanged(hidden);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(GetNewUserInfoBus getNewUserInfoBus) {
        // Appending an empty string turns the value into text, so setText never reads it as a
        // resource id.
        tvUserGold.setText(UserInfoUtil.getUserInfoBean().getInfo().getGold() + "");
        tvUserDiamond.setText(UserInfoUtil.getUserInfoBean().getInfo().getDiamond() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpRechargeFragment(JumpRechargeBus busData) {
        // Out-of-range requests are ignored; for example, child index 2 with only two pages
        // (hidden_score 1) leaves the current page unchanged.
        if (mContentViewPager.getAdapter() != null
                && busData.getChildIndex() < mContentViewPager.getAdapter().getCount()) {
            mContentViewPager.setCurrentItem(busData.getChildIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRechargeConfigData(RechargeConfigBus rechargeConfigBus) {
        // The event's own data is not used; the config comes from UserInfoUtil, and a null config
        // leaves the previous text in place.
        RechargeConfigBean rechargeConfigBean = UserInfoUtil.getRechargeConfigBean();
        if (rechargeConfigBean != null) {
            // Text reads "you are currently VIP level N; recharging gold and diamonds gives an
            // extra R%", built from the level code and give rate.
            tvVip.setText("您当前为VIP" + rechargeConfigBean.getLevel_code() + "等级，充值金币和钻石额外赠送" + rechargeConfigBean.getGive_rate() + "%");
        }
    }

    @OnClick({R.id.recharge_btn_chong_zhi, R.id.recharge_zhang_dan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn_chong_zhi:
                // With no pick (0) the tap is ignored; otherwise the dialog opens under the child
                // fragment manager with tag "payDialog", and its selection callback is left empty.
                if (mSelectPayId != 0) {
                    new PayDialog(getActivity(), 1, new BottomDialogAdapter.DialogSelectListance() {
                        @Override
                        public void select(BottomDialogEntity dialogEntity) {
                        }
                    }, mSelectPayId
                    ).show(getChildFragmentManager(), "payDialog");
                }
                break;
            case R.id.recharge_zhang_dan:
                // Opens the bill list screen.
                startActivity(new Intent(getContext(), MyBillAct.class));
                break;
        }
    }

    /**
     * Only the payId is kept; selectIndex is ignored, and a later pick on either page overwrites
     * an earlier one.
     */
    private void setOnPayClickListener(RechargeListFragment fragment) {
        fragment.setOnPayClickListener(new RechargeListFragment.OnPayClickListener() {
            @Override
            public void OnListener(int selectIndex, int payId) {
                mSelectPayId = payId;
            }
        });
    }

}
