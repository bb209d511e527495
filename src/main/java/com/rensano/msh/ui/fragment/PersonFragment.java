/*
 * Shows the signed-in user's profile screen: avatar, nickname, ID, balances, unread-message badge
 * and a VIP progress card. Each view field is written only by two event subscribers,
 * getNewUserInfo and getNewVipInfo. Both run on the main thread and read the latest data from
 * UserInfoUtil rather than from the event object. initView only calls UserInfoUtil.getUserInfo(),
 * so the screen keeps its layout defaults until one of those events arrives. Tapping a row either
 * starts another activity or posts a JumpRechargeBus event for a receiver elsewhere to handle.
 * setLevelView restyles the VIP card in five tiers chosen by the current level code.
 */
package com.rensano.msh.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.utils.LevelUtils;
import com.android.commonui.weight.GlideUtils;
import com.rensano.msh.R;
import com.rensano.msh.event.JumpRechargeBus;
import com.rensano.msh.ui.activit.home.IncentiveAct;
import com.rensano.msh.ui.activit.home.MessageManagerAct;
import com.rensano.msh.ui.activit.person.EdieUserInfoAct;
import com.rensano.msh.ui.activit.person.FeedBackAct;
import com.rensano.msh.ui.activit.person.MyBillAct;
import com.rensano.msh.ui.activit.person.MyJiangPinAct;
import com.rensano.msh.ui.activit.person.PropShopAct;
import com.rensano.msh.ui.activit.person.RwflAct;
import com.rensano.msh.ui.activit.person.SettingAct;
import com.rensano.msh.ui.activit.person.VipEquitiesAct;
import com.rensano.msh.ui.activit.person.VipLevelAct;
import com.rensano.msh.ui.fragment.person.AutonymAct;
import com.rensano.msh.ui.fragment.person.BindIncentiveAct;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.eventbus.VipWeightBus;
import com.jaldador.netword.utils.BusinessUtils;
import com.jaldador.netword.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Butter Knife fills the annotated fields from R.layout.fragment_person. Every method below that
 * touches them assumes the binding has already run.
 */
public class PersonFragment extends BaseFragment {
    /**
     * Header and balance views, filled by getNewUserInfo. tv_unread_total is the message badge
     * that setUnReadMessage shows or hides.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_uuid)
    TextView tvUUID;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_user_jb)
    TextView tvUserjb;
    @BindView(R.id.tv_user_exp)
    TextView tvUserExp;
    @BindView(R.id.tv_user_zs)
    TextView tvUserzs;
    @BindView(R.id.tv_user_jf)
    TextView tvUserJf;
    @BindView(R.id.tv_unread_total)
    TextView tv_unread_total;

    /**
     * VIP card header views. getNewVipInfo sets their text and setLevelView sets their colours and
     * background.
     */
    @BindView(R.id.vip_level_linear)
    LinearLayout vip_level_linear;
    @BindView(R.id.vip_level_tip)
    ImageView vip_level_tip;
    @BindView(R.id.vip_level_text)
    TextView vip_level_text;
    @BindView(R.id.vip_level_money_00)
    TextView vip_level_money_00;
    @BindView(R.id.vip_level_money)
    TextView vip_level_money;
    @BindView(R.id.vip_level_next)
    TextView vip_level_next;

    /**
     * Progress bar parts. vip_level_frame_view_01 is the full-width track, and
     * vip_level_frame_view_02 is resized to a fraction of its width. The two value texts show
     * current progress and the "/target" amount.
     */
    @BindView(R.id.vip_level_frame_view_01)
    View vip_level_frame_view_01;
    @BindView(R.id.vip_level_value_01)
    TextView vip_level_value_01;
    @BindView(R.id.vip_level_value_02)
    TextView vip_level_value_02;
    @BindView(R.id.vip_level_frame_view_02)
    View vip_level_frame_view_02;
    @BindView(R.id.vip_level_value_arrow)
    ImageView vip_level_value_arrow;


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Only triggers a user-info fetch; the views themselves are filled later by the
        // subscribers.
        UserInfoUtil.getUserInfo();

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initPresenter() {

    }


    /**
     * The ids here must match the R.id cases in onClick; a view listed here without a case does
     * nothing on click.
     */
    @OnClick({R.id.lin_edit_info, R.id.lin_jf, R.id.iv_rwfl, R.id.lin_yqjl, R.id.lin_bill, R.id.lin_jiang_pin,
            R.id.lin_bind_incentive, R.id.lin_smrz, R.id.lin_feed_back, R.id.lin_setting, R.id.lin_xiao_xi,
            R.id.lin_ol_kf, R.id.lin_yxsm, R.id.lin_glod, R.id.lin_diamond, R.id.lin_esports_point, R.id.lin_djsc,
            R.id.iv_vip_equities, R.id.iv_check})
    public void onClick(View view) {
        // The gold, diamond and points rows post a JumpRechargeBus with first argument 3 and
        // second argument 0, 1 or 2 respectively instead of starting an activity. The other
        // handled rows open a screen directly.
        switch (view.getId()) {
            case R.id.lin_bind_incentive:
                startActivity(new Intent(getContext(), BindIncentiveAct.class));
                break;
            case R.id.lin_yxsm:
                // Passes the host activity rather than a context, with the fixed argument 9.
                UserInfoUtil.getXy1(getActivity(), 9);
                break;
            case R.id.lin_xiao_xi:
                startActivity(new Intent(getContext(), MessageManagerAct.class));
                break;
            case R.id.lin_djsc:
                startActivity(new Intent(getContext(), PropShopAct.class));
                break;
            case R.id.lin_bill:
                startActivity(new Intent(getContext(), MyBillAct.class));
                break;
            case R.id.lin_smrz:
                startActivity(new Intent(getContext(), AutonymAct.class));
                break;
            case R.id.lin_edit_info:
                startActivity(new Intent(getContext(), EdieUserInfoAct.class));
                break;
            case R.id.lin_diamond:
                EventBus.getDefault().post(new JumpRechargeBus(3, 1));
                break;
            case R.id.lin_yqjl:
                startActivity(new Intent(getContext(), IncentiveAct.class));
                break;
            case R.id.lin_feed_back:
                startActivity(new Intent(getContext(), FeedBackAct.class));
                break;
            case R.id.lin_setting:
                startActivity(new Intent(getContext(), SettingAct.class));
                break;
            case R.id.lin_ol_kf:
                BusinessUtils.jumpServiceAct(getContext());
                break;
            case R.id.lin_jiang_pin:
                startActivity(new Intent(getContext(), MyJiangPinAct.class));
                break;
            case R.id.lin_glod:
                EventBus.getDefault().post(new JumpRechargeBus(3, 0));
                break;
            case R.id.lin_jf:
                EventBus.getDefault().post(new JumpRechargeBus(3, 2));
                break;
            case R.id.iv_check:
                startActivity(new Intent(getContext(), VipLevelAct.class));
                break;
            case R.id.iv_rwfl:
                startActivity(new Intent(getContext(), RwflAct.class));
                break;
            case R.id.iv_vip_equities:
                startActivity(new Intent(getContext(), VipEquitiesAct.class));
                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(GetNewUserInfoBus event) {
        GlideUtils.getInstance().showImageCir(getContext(), ivAvatar, UserInfoUtil.getUserInfoBean().getAvatar());
        tvNickname.setText(UserInfoUtil.getUserInfoBean().getNickname());
        tvUUID.setText("ID：" + UserInfoUtil.getUuid());
        // getNewVipInfo also writes this view, as "VIP " plus the now-level code with a space.
        // Whichever event is handled last decides the text shown.
        vip_level_text.setText("VIP" + UserInfoUtil.getUserInfoBean().getInfo().getLevel_code());
        // The numeric balances are joined with "" to turn them into strings before setText.
        tvUserjb.setText(UserInfoUtil.getUserInfoBean().getInfo().getGold() + "");
        tvUserExp.setText(UserInfoUtil.getUserInfoBean().getExp());
        tvUserzs.setText(UserInfoUtil.getUserInfoBean().getInfo().getDiamond() + "");
        tvUserJf.setText(UserInfoUtil.getUserInfoBean().getInfo().getIntegral() + "");
        ivLevel.setImageResource(LevelUtils.INSTANCE.getLevelBigIcon(UserInfoUtil.getUserInfoBean().getLevel()));

        // Runs last so the badge reflects the same user-info bean that was just displayed.
        setUnReadMessage();
    }

    /**
     * The unread count arrives as a string. For example, "150" shows "99+", "7" shows "7", and
     * null, empty or "0" hide the badge. INVISIBLE keeps the badge's space in the layout.
     */
    private void setUnReadMessage() {
        // Unlike getNewUserInfo, this guards against a missing bean and then leaves the badge as
        // it was.
        if (UserInfoUtil.getUserInfoBean() != null) {
            String unreadMessage = UserInfoUtil.getUserInfoBean().getUnreadMessage();
            if (!TextUtils.isEmpty(unreadMessage) && !unreadMessage.equals("0")) {
                tv_unread_total.setVisibility(View.VISIBLE);
                // The string is assumed to hold only digits once empty and "0" are ruled out.
                int unReadCount = Integer.parseInt(unreadMessage);
                if (unReadCount > 99) {
                    tv_unread_total.setText("99+");
                } else {
                    tv_unread_total.setText(unReadCount + "");
                }
            } else {
                tv_unread_total.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewVipInfo(VipWeightBus event) {
        // 取最新VIP信息
        UserVipLevelBean userVipLevelBean = UserInfoUtil.getUserVipLevelBean();
        // With no VIP data cached, the card is left untouched, including its tier styling.
        if (userVipLevelBean != null) {

            UserVipLevelBean.NowLevelDTO nowLevel = userVipLevelBean.getNowLevel();
            UserVipLevelBean.NextLevelDTO nextLevel = userVipLevelBean.getNextLevel();
            String title = nextLevel.getTitle();
            int code = nowLevel.getCode();

            // 设置等级
            String level = "VIP " + code;
            vip_level_text.setText(level);
            // The amount still needed to reach the next level goes in vip_level_money, and
            // vip_level_next supplies the text after it.
            vip_level_money.setText(String.valueOf(userVipLevelBean.getLevel_need()));
            // Code 21 gets the fixed top-level suffix. Any other code names the next level, so
            // code 7 gives "...VIP8".
            if (code == 21) {
                vip_level_next.setText("元升至满级");
            } else {
                vip_level_next.setText("元升至VIP" + (code + 1));
            }

            // The next level's amount arrives as a string and is the denominator of the progress
            // fraction.
            int nextAmount = Integer.parseInt(nextLevel.getAmount());
            vip_level_value_02.setText("/" + nextAmount);

            int progress = 0;
            // Progress is the smaller of the now-level amount and the coins, so the bar never
            // passes its target. For example, amount 500 and coins 300 give 300, while amount 500
            // and coins 800 give 500.
            if (nowLevel.getAmount() <= nowLevel.getCoins()) {
                progress = nowLevel.getAmount();
            } else {
                progress = nowLevel.getCoins();
            }
            vip_level_value_01.setText(String.valueOf(progress));
            final int finalProgress = progress;
            // Posted to the track view so that getWidth reads a measured width; read directly
            // before layout it would be 0.
            vip_level_frame_view_01.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int width = vip_level_frame_view_01.getWidth();
                        ViewGroup.LayoutParams layoutParams = vip_level_frame_view_02.getLayoutParams();
                        // Multiplies before dividing in integer arithmetic to keep precision. For
                        // example, a 600 px track with progress 300 and next amount 1000 gives 600
                        // * 300 / 1000 = 180 px.
                        layoutParams.width = width * finalProgress / nextAmount;
                        vip_level_frame_view_02.setLayoutParams(layoutParams);
                    } catch (Exception ignored) {

                    }
                }
            });

            // Styling runs after the texts are set and is keyed only on the now-level code.
            setLevelView(code);

        }
    }

    /**
     * Picks one of five tiers: up to 5, 6–10, 11–15, 16–20, and above 20. Zero and negative codes
     * fall into the first tier, and the last branch catches every remaining value. Each tier sets
     * the same views: a card background and badge image, header text colours from the _1 colour,
     * the current value in _2, the target and arrow tint in _3, and track and fill drawables. The
     * nested braces only group these steps and have no effect on scope.
     */
    public void setLevelView(int code) {
        if (code <= 5) {
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_5);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_5);
            {
                vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
                vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
                vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));

                vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
                {
                    vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_5_2));
                    vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_5_3));
                    vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_5_3)));
                    {
                        vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_5);
                        vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_5);
                    }
                }
            }
        } else if (code <= 10) {
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_10);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_10);
            {
                vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
                vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
                vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));

                vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
                {
                    vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_10_2));
                    vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_10_3));
                    vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_10_3)));
                    {
                        vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_10);
                        vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_10);
                    }
                }
            }

        } else if (code <= 15) {
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_15);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_15);
            {
                vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
                vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
                vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));

                vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
                {
                    vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_15_2));
                    vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_15_3));
                    vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_15_3)));
                    {
                        vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_15);
                        vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_15);
                    }
                }
            }
        } else if (code <= 20) {
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_20);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_20);
            {
                vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
                vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
                vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));

                vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
                {
                    vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_20_2));
                    vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_20_3));
                    vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_20_3)));
                    {
                        vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_20);
                        vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_20);
                    }
                }
            }
        } else if (code > 20) {
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_25);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_25);
            {
                vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
                vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
                vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));

                vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
                {
                    vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_25_2));
                    vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_25_3));
                    vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_25_3)));
                    {
                        vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_25);
                        vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_25);
                    }
                }
            }
        }

    }
}
