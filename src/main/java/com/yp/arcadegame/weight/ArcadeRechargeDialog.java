/*
 * A bottom-sheet dialog fragment whose two-page ViewPager holds a coin recharge list and a
 * points-exchange page. A header text above the pages shows the VIP bonus from the cached
 * RechargeConfigBean on page 0 and the points page's config text on page 1. Tapping a tab text
 * moves the pager; page changes move the underline through setSelectView and refresh the header. A
 * WxPayBus event closes the dialog. initViews uses the fields bound in createView, so createView
 * must run first.
 */
package com.yp.arcadegame.weight;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.commonui.baseui.BaseDialogFragment;
import com.jaldador.netword.bean.RechargeConfigBean;
import com.jaldador.netword.eventbus.WxPayBus;
import com.jaldador.netword.utils.DpUtil;
import com.jaldador.netword.utils.UserInfoUtil;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.yp.arcadegame.R;
import com.yp.arcadegame.fragment.ArcadeJFDHFragment;
import com.yp.arcadegame.fragment.ArcadeRechargeListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArcadeRechargeDialog extends BaseDialogFragment {

    EasyIndicator mEasyIndicator2;
    ViewPager mContentViewPager;
    TextView tbj_recharge_text_01;
    View tbj_recharge_view_01;
    TextView tbj_recharge_text_02;
    View tbj_recharge_view_02;
    /**
     * This is kept so page selection can read the points page's config text and register for it
     * later.
     */
    ArcadeJFDHFragment tbjJFDHFragment;
    TextView tbj_recharge_text;
    TextView tbj_recharge_text_03;
    View tbj_recharge_view_03;

    /**
     * The tab titles; each index matches the adapter page order (0 coins, 1 points).
     */
    String[] pages = new String[]{"金币","积分"};

    private int roomId;
    @Override
    public void setWindowAttributes(Window window) {
        // The sheet is 343dp by 280dp, bottom-anchored and lifted 22dp; DpUtil converts with the
        // context's density.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DpUtil.dp2px(getContext(), 343);
        params.height = DpUtil.dp2px(getContext(), 280);
        params.y = DpUtil.dp2px(getContext(), 22);
        window.setAttributes(params);
    }

    @Override
    protected View createView() {
        // The layout is inflated with a null root, so the XML root's layout_ attributes are not
        // applied at this point.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_arcade_recharge, null);

        mEasyIndicator2 = view.findViewById(R.id.easy_indicator2);
        mContentViewPager = view.findViewById(R.id.view_pager22);
        tbj_recharge_text = view.findViewById(R.id.tbj_recharge_text);
        tbj_recharge_text_01 = view.findViewById(R.id.tbj_recharge_text_01);
        tbj_recharge_view_01 = view.findViewById(R.id.tbj_recharge_view_01);
        tbj_recharge_text_02 = view.findViewById(R.id.tbj_recharge_text_02);
        tbj_recharge_view_02 = view.findViewById(R.id.tbj_recharge_view_02);
        tbj_recharge_text_03 = view.findViewById(R.id.tbj_recharge_text_03);
        tbj_recharge_view_03 = view.findViewById(R.id.tbj_recharge_view_03);
        view.findViewById(R.id.iv_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    protected void initViews() {
        // The child fragment manager is used so the page fragments belong to this dialog fragment,
        // not to the activity.
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager());
        adapter.addFragment(ArcadeRechargeListFragment.getInstance(0), pages[0]);
        // The field is assigned inside the same expression so the page listener below can reach
        // the points page.
        adapter.addFragment(tbjJFDHFragment = new ArcadeJFDHFragment(),pages[1]);
        mContentViewPager.setCurrentItem(0, false);
        mEasyIndicator2.setTabTitles(pages);
        mEasyIndicator2.setViewPager(mContentViewPager, adapter);
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The underline is moved first, then the header text is refreshed for the selected
                // page.
                setSelectView(position);
                // Page 0 shows the VIP give rate, page 1 (积分) its exchange rate.
                if(position == 0 ){
                    UserInfoUtil.getUserInfoBean().getInfo().getLevel_code();

                    UserInfoUtil.getUserVipLevelBean();
                    // This may be null before the config is cached, and the header then keeps its
                    // previous text. For example, level code 2 and give rate 10 give
                    // "您当前为VIP2等级，充值金币和钻石额外赠送10%".
                    RechargeConfigBean rechargeConfigBean = UserInfoUtil.getRechargeConfigBean();
                    if(rechargeConfigBean != null) {
                        tbj_recharge_text.setText("您当前为VIP"+rechargeConfigBean.getLevel_code()+"等级，充值金币和钻石额外赠送"+rechargeConfigBean.getGive_rate()+"%");
                    }

                }else{
                    // The fragment's text is shown even when empty, so page 0's VIP text does not
                    // linger on the points page.
                    String configText = tbjJFDHFragment.getConfigText();
                    tbj_recharge_text.setText(configText);
                    // Text not loaded yet: update once the fragment delivers it
                    if(TextUtils.isEmpty(configText)){
                        // A new anonymous callback is registered each time page 1 is selected
                        // while the text is still empty.
                        tbjJFDHFragment.setOnConfigTextCallBack(new ArcadeJFDHFragment.OnConfigTextCallBack() {
                            @Override
                            public void callBack(String value) {

                                tbj_recharge_text.setText(value);
                            }
                        });
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener was attached after setCurrentItem(0), so the underline for the
        // starting page is set here explicitly.
        setSelectView(0);

        tbj_recharge_text_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the page actually changes, onPageSelected runs and updates both the
                // underline and the header.
                mContentViewPager.setCurrentItem(0);

            }
        });

        tbj_recharge_text_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContentViewPager.setCurrentItem(1);

            }
        });

        tbj_recharge_text_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContentViewPager.setCurrentItem(2);

            }
        });
        // This sets the starting header for page 0, in the same format that onPageSelected uses.
        RechargeConfigBean rechargeConfigBean = UserInfoUtil.getRechargeConfigBean();
        if(rechargeConfigBean != null) {
            tbj_recharge_text.setText("您当前为VIP"+rechargeConfigBean.getLevel_code()+"等级，充值金币和钻石额外赠送"+rechargeConfigBean.getGive_rate()+"%");
        }

    }


    private void setSelectView(int position) {

        // INVISIBLE keeps each underline's space, so the tab row does not shift when the selection
        // changes.
        tbj_recharge_view_01.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tbj_recharge_view_02.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Any WxPayBus event closes the dialog; ThreadMode.MAIN delivers it on the UI thread, where
     * dismiss runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dissMissDialog(WxPayBus wxPayBus){
        Log.i("TAG","-------------------");
        dismiss();
    }

}
