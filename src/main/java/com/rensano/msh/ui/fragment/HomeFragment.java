/*
 * Builds the home screen: a ViewPager of one or two GameRoomFragment pages chosen by
 * App.app.hidden_tbj, a header of user details, a banner, a flipper of prize records and a set of
 * shortcut buttons. The fragments list follows the pager order, and sort, refresh and filter
 * actions reach the room pages through it. Header fields are filled from UserInfoUtil each time a
 * GetNewUserInfoBus event arrives, and the first such event also asks the presenter for the online
 * version code. setVersionData then runs checkSignData either directly or after the update dialog
 * closes, and checkSignData ends in both branches by requesting continuous-recharge data, which
 * setContinuousRecharge handles.
 */
package com.rensano.msh.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common_utils.socket.WsUtils;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.baseui.BaseFragment;
import com.android.commonui.utils.LevelUtils;
import com.android.commonui.weight.GlideEngine;
import com.android.commonui.weight.GlideUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensano.msh.App;
import com.rensano.msh.R;
import com.rensano.msh.event.JumpRechargeBus;
import com.rensano.msh.presenter.HomeFragmentPresenter;
import com.rensano.msh.ui.activit.home.AwardsRecordAct;
import com.rensano.msh.ui.activit.home.IncentiveAct;
import com.rensano.msh.ui.activit.home.MessageManagerAct;
import com.rensano.msh.ui.activit.person.EdieUserInfoAct;
import com.rensano.msh.ui.activit.person.EveryTaskAct;
import com.rensano.msh.ui.activit.person.FlCenterAct;
import com.rensano.msh.ui.tbjgame.dialog.SignDialog;
import com.rensano.msh.utils.MyToastUtils;
import com.rensano.msh.weight.ContinuousRechargeDialog;
import com.rensano.msh.weight.ImageAdapter;
import com.rensano.msh.weight.UpAppVersionDialog;
import com.jaldador.netword.bean.AppVersionCodeBean;
import com.jaldador.netword.bean.BannerBean;
import com.jaldador.netword.bean.ContinuousRechargeBean;
import com.jaldador.netword.bean.PrizeBean;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.utils.BusinessUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> {

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp_data)
    ViewPager viewPager;
    @BindView(R.id.easy_indicator)
    EasyIndicator easy_indicator;

    /**
     * Default titles only; initView reassigns this array in every branch so its length equals the
     * number of pages added to the adapter, which setOffscreenPageLimit and the tab strip rely on.
     */
    String[] pages = new String[]{"推币机", "魔鬼城"};
    /**
     * Room pages in the same order as the pager; onClick and filterSave iterate it to reach every
     * page.
     */
    ArrayList<GameRoomFragment> fragments = new ArrayList<>();
    /**
     * Set on the first user-info event so the online version check is requested once per fragment
     * instance.
     */
    boolean isFirst = false;

    @Override
    protected void initPresenter() {
        mPresenter = new HomeFragmentPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hone;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        FragmentAdapter adapter = new FragmentAdapter<GameRoomFragment>(getChildFragmentManager());
        // hidden_tbj 1 keeps only the room type 1 page, 2 keeps only type 0, and any other value
        // shows both with type 0 first; the title array is reassigned to match each case.
        if (App.app.hidden_tbj == 1) {
            pages = new String[]{"魔鬼城"};
            fragments.add(GameRoomFragment.getInstance(1));
            adapter.addFragment(fragments.get(0), pages[0]);
        } else if (App.app.hidden_tbj == 2) {
            pages = new String[]{"推币机"};
            fragments.add(GameRoomFragment.getInstance(0));
            adapter.addFragment(fragments.get(0), pages[0]);
        } else {
            pages = new String[]{"推币机", "魔鬼城"};
            fragments.add(GameRoomFragment.getInstance(0));
            fragments.add(GameRoomFragment.getInstance(1));
            adapter.addFragment(fragments.get(0), pages[0]);
            adapter.addFragment(fragments.get(1), pages[1]);
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        // A limit equal to the page count keeps every room page alive when switching tabs, so
        // lists and filters are not rebuilt; with one page the value 1 is already ViewPager's
        // minimum.
        viewPager.setOffscreenPageLimit(pages.length);
        // Titles come from the same array used for the adapter, so tab labels line up with pager
        // positions.
        tab.setViewPager(viewPager, pages);
        UserInfoUtil.getUserInfo();


    }


    @Override
    public void initData() {
        super.initData();
        // Fires the banner and prize-record requests through the presenter.
        mPresenter.getBannerList();
        mPresenter.getPrizeRecord();
        setSignListInfo();
    }

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_unread_total)
    TextView tv_unread_total;

    @BindView(R.id.tv_user_gold)
    TextView tvUserGold;

    @BindView(R.id.tv_user_ji_fen)
    TextView tv_user_ji_fen;


    /**
     * Only the ids listed here get a click listener; the lin_diamond case below is never reached
     * from this binding.
     */
    @OnClick({R.id.iv_avatar, R.id.lin_incentive, R.id.lin_ol_kf, R.id.ll_mrqd, R.id.iv_user_add,
            R.id.iv_del_frist, R.id.iv_del_refresh, R.id.iv_rwfl, R.id.ll_msg, R.id.btn_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                startActivity(new Intent(getContext(), EdieUserInfoAct.class));
                break;
            case R.id.iv_user_add:
                // Posts a recharge jump with argument 0 for another subscriber to handle; this
                // fragment does not navigate itself here.
                EventBus.getDefault().post(new JumpRechargeBus(0));
                break;
            case R.id.lin_diamond:
                EventBus.getDefault().post(new JumpRechargeBus(1));
                break;
            case R.id.ll_mrqd:
                startActivity(new Intent(getContext(), EveryTaskAct.class));
                break;
            case R.id.iv_rwfl:
                startActivity(new Intent(getContext(), FlCenterAct.class));
                break;
            case R.id.iv_del_frist:
                // Calls changeIdleFirst on every room page, not just the visible one, then
                // confirms with a toast.
                for (GameRoomFragment fragment : fragments) {
                    fragment.changeIdleFirst();
                }
                MyToastUtils.show(getContext(), "数据已排序");
                break;
            case R.id.iv_del_refresh:
                // Refreshes every room page, including ones not currently shown.
                for (GameRoomFragment fragment : fragments) {
                    fragment.refresh();
                }
                MyToastUtils.show(getContext(), "数据已刷新");
                break;
            case R.id.lin_ol_kf:
                BusinessUtils.jumpServiceAct(getContext());
                break;
            case R.id.lin_incentive:
                startActivity(new Intent(getContext(), IncentiveAct.class));
                break;
            case R.id.ll_msg:
                startActivity(new Intent(getContext(), MessageManagerAct.class));
                break;
            case R.id.btn_filter:
                // The dialog receives this fragment and the live filterMap, so it can show the
                // last saved values; an empty map means no filter has been saved yet.
                GameFilterDialogFragment gameFilterDialogFragment = new GameFilterDialogFragment(this, filterMap);
                gameFilterDialogFragment.show(getParentFragmentManager(), "GameFilterDialogFragment");
                break;

        }
    }

    public void setSignListInfo() {
    }

    @BindView(R.id.nearby_flipper)
    ViewFlipper viewFlipper;

    /**
     * Inflates one item_prize row per record and appends it to the flipper; the avatar comes from
     * the record's user_info and the text embeds the type title and amount. An empty list adds no
     * rows but still sets the click listener.
     */
    public void setPrizeInfoData(List<PrizeBean.DataDTO> data) {
        for (int i = 0; i < data.size(); i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize, null);
            ImageView ivAvatar = inflate.findViewById(R.id.iv_avatar);
            GlideUtils.getInstance().showImageCir(getActivity(), ivAvatar, data.get(i).getUser_info().getAvatar());
            TextView tvMsg = inflate.findViewById(R.id.tv_msg);
            tvMsg.setText(
                    "用户**在**房间中了" + data.get(i).getType_title()
                            + ",共" + data.get(i).getAmount() + "分");
            viewFlipper.addView(inflate);
        }

        // A tap anywhere on the flipper opens AwardsRecordAct, not a screen for a single entry.
        viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AwardsRecordAct.class));
            }
        });
    }

    @BindView(R.id.iv_banner)
    Banner banner;

    /**
     * Configures the banner with an ImageAdapter over the list and a right-aligned circle
     * indicator, then wires taps to a full-screen preview of the same images.
     */
    public void setBannerListData(List<BannerBean> datas) {
        CircleIndicator circleIndicator = new CircleIndicator(getActivity());
        // Registering this fragment as lifecycle observer lets the banner start and stop along
        // with the fragment.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageAdapter(datas))
                .setIndicator(circleIndicator)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorNormalColorRes(R.color.gray_ccc)
                .setIndicatorSelectedColor(Color.WHITE);
        // Preview entries are built in the same order as datas, so the clicked position opens the
        // matching url; a tap on the third banner previews selectList.get(2).
        List<LocalMedia> selectList = new ArrayList<>();
        for (BannerBean bannerBean : datas) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bannerBean.getUrl());
            selectList.add(localMedia);
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                PictureSelector.create(HomeFragment.this.requireActivity())
                        .themeStyle(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(GetNewUserInfoBus result) {
        tvUserGold.setText(UserInfoUtil.getUserInfoBean().getInfo().getGold());
        tv_user_ji_fen.setText(UserInfoUtil.getUserInfoBean().getInfo().getIntegral());
        GlideUtils.getInstance().showImageCir(getContext(), ivAvatar, UserInfoUtil.getUserInfoBean().getAvatar());
        ivLevel.setImageResource(LevelUtils.INSTANCE.getLevelIcon(UserInfoUtil.getUserInfoBean().getLevel()));
        tvNickName.setText(UserInfoUtil.getUserInfoBean().getNickname());
        tv_id.setText("ID " + UserInfoUtil.getUuid());
        // Only the first event requests the online version code; later refreshes skip it.
        if (!this.isFirst) {
            mPresenter.getOnLineVersionCode();
            this.isFirst = true;
        }
        setUnReadMessage();
    }

    /**
     * Shows the unread count badge and mirrors it on the launcher icon; does nothing when no user
     * bean is cached.
     */
    private void setUnReadMessage() {
        if (UserInfoUtil.getUserInfoBean() != null) {
            String unreadMessage = UserInfoUtil.getUserInfoBean().getUnreadMessage();
            // Empty or "0" hides the badge with INVISIBLE, which keeps its layout space; the
            // launcher count is left unchanged in that case.
            if (!TextUtils.isEmpty(unreadMessage) && !unreadMessage.equals("0")) {
                tv_unread_total.setVisibility(View.VISIBLE);
                int unReadCount = Integer.parseInt(unreadMessage);
                // The view caps at "99+" while the launcher gets the real number: a count of 150
                // shows "99+" on screen and 150 on the icon.
                if (unReadCount > 99) {
                    tv_unread_total.setText("99+");
                } else {
                    tv_unread_total.setText(unReadCount + "");
                }
                // Launcher badge support varies between devices, so failures are printed and do
                // not break the screen update.
                try {
                    ShortcutBadger.applyCount(requireActivity(), unReadCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_unread_total.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Decides whether to show the daily sign dialog, then requests continuous-recharge data in
     * either case.
     */
    private void checkSignData() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int date = instance.get(Calendar.DAY_OF_MONTH);
        // The key is the uuid followed by year/month/day without padding; Calendar months start at
        // 0, hence the +1, so day 5 of the third month ends the key with "/3/5".
        String time = UserInfoUtil.getUuid() + year + "/" + month + "/" + date;
        String stringData = getStringData(time);

        // With no value stored for today's key, SignDialog is shown and the recharge request waits
        // until it is dismissed, so the two dialogs do not appear together.
        if (TextUtils.isEmpty(stringData)) {
            SignDialog dialog = new SignDialog((BaseActivity) getActivity());
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> {
                mPresenter.getContinuousRecharge();
            });
        } else {
            mPresenter.getContinuousRecharge();
        }

        WsUtils.getInstance();
    }

    /**
     * Shows the recharge offer only when can_continuous is 1 and its list has entries; any other
     * can_continuous value or an empty list shows nothing.
     */
    public void setContinuousRecharge(ContinuousRechargeBean data) {
        if (data.getCan_continuous() == 1) {
            if (data.getList().size() == 0) {
                return;
            }
            ContinuousRechargeDialog continuousRechargeDialog = new ContinuousRechargeDialog(requireActivity(), data);
            continuousRechargeDialog.show();
        }
    }

    /**
     * Compares the server's version code with the installed one; a strictly higher code shows
     * UpAppVersionDialog, while an equal or lower code goes straight to checkSignData.
     */
    public void setVersionData(AppVersionCodeBean data) {
        int versionCode = com.android.common_utils.BusinessUtils.getVersionCode(getContext());
        String versionName = com.android.common_utils.BusinessUtils.getVersionName(getContext());
        if (data.getCode() > versionCode) {
            UpAppVersionDialog upAppVersionDialog = new UpAppVersionDialog(getContext(), data, versionName);
            upAppVersionDialog.show();
            // Sign-list info and the sign check run only after the update dialog closes, so the
            // sign flow never overlaps the update prompt.
            upAppVersionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mPresenter.getSignListInfo();
                    checkSignData();
                }
            });
        } else {
            checkSignData();
        }
    }

    /**
     * Latest saved filter values under five fixed keys; shared with GameFilterDialogFragment and
     * overwritten key by key in filterSave.
     */
    Map<String, Integer> filterMap = new HashMap<>();

    /**
     * Stores the five values and pushes the same values to every room page, so all tabs filter the
     * same way.
     */
    public void filterSave(int multiple, int vip_level, int device_type, int room_award, int device_status) {
        filterMap.put("multiple", multiple);
        filterMap.put("vip_level", vip_level);
        filterMap.put("device_type", device_type);
        filterMap.put("room_award", room_award);
        filterMap.put("device_status", device_status);
        for (GameRoomFragment fragment : fragments) {
            fragment.filterSave(multiple, vip_level, device_type, room_award, device_status);
        }
    }
}
