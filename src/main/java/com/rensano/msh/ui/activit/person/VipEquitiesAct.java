/*
 * Shows the current user's VIP status and the benefits of each VIP level. initView fills the
 * header from cached user info and sets a progress bar toward the next level, and initData asks
 * VipEquitiesPresenter for the level list. setVipTaskList puts that list into a Gallery. The
 * gallery's selection drives setTextViewStr, which rewrites the eight benefit texts for the
 * selected level.
 */
package com.rensano.msh.ui.activit.person;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.Title;
import com.rensano.msh.R;
import com.rensano.msh.presenter.VipEquitiesPresenter;
import com.rensano.msh.ui.activit.person.adapter.VipEquitiesImageAdapter;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.bean.VipTaskBean;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.List;

public class VipEquitiesAct extends BaseActivity<VipEquitiesPresenter> {
    @BindView(R.id.title)
    Title title;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.tv_dhbl)
    TextView tvDHBL;
    @BindView(R.id.tv_czcz)
    TextView tvCzzs;
    @BindView(R.id.tv_dmqx)
    TextView tvDMQX;
    @BindView(R.id.tv_fjqx)
    TextView tvFJQX;
    @BindView(R.id.tv_rchy)
    TextView tvRCHY;
    @BindView(R.id.tv_fjdd)
    TextView tvFJDD;
    @BindView(R.id.tv_sjqx)
    TextView tvSJQX;
    @BindView(R.id.tv_lqjb)
    TextView tvLQJB;

    @Override
    protected void initPresenter() {
        mPresenter = new VipEquitiesPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("会员权益");
        setUserInfo();


    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getVipTask();
    }

    private void setUserInfo() {
        // The user header is skipped when no user info is cached. When it is cached, getInfo()
        // must be non-null to read the level code.
        if (UserInfoUtil.getUserInfoBean() != null) {
            GlideUtils.getInstance().showImageCir(this, ivAvatar, UserInfoUtil.getUserInfoBean().getAvatar());
            tvNickname.setText(UserInfoUtil.getUserInfoBean().getNickname());
            tvVipLevel.setText("VIP" + UserInfoUtil.getUserInfoBean().getInfo().getLevel_code());
            tv_vip.setText("VIP" + UserInfoUtil.getUserInfoBean().getInfo().getLevel_code());

        }
        // This part runs apart from the header check and only when a VIP level bean is cached.
        // getNowLevel and getNextLevel must then be non-null.
        UserVipLevelBean userVipLevelBean = UserInfoUtil.getUserVipLevelBean();
        if (userVipLevelBean != null) {
            seekBar.setMax(userVipLevelBean.getNowLevel().getAmount());
            // Progress is capped at the level amount: with amount 100 and coins 150 the bar shows
            // 100, and with coins 40 it shows 40.
            if (userVipLevelBean.getNowLevel().getAmount() <= userVipLevelBean.getNowLevel().getCoins()) {
                seekBar.setProgress(userVipLevelBean.getNowLevel().getAmount());
            } else {
                seekBar.setProgress(userVipLevelBean.getNowLevel().getCoins());
            }

            // The text prompts the user to top up getLevel_need yuan more to reach the next
            // level's title.
            tvNeedMoney.setText("再充值" + userVipLevelBean.getLevel_need() + "元升级到" + userVipLevelBean.getNextLevel().getTitle());
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_vip_equities;
    }

    VipEquitiesImageAdapter adapter;


    public void setVipTaskList(final List<VipTaskBean> vipTaskBeanList) {
        // The adapter receives the gallery width as measured when the list arrives; before layout,
        // that width is 0.
        adapter = new VipEquitiesImageAdapter(this, vipTaskBeanList, gallery.getWidth());
        gallery.setAdapter(adapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into the list given to the adapter.
                setTextViewStr(vipTaskBeanList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void setTextViewStr(VipTaskBean vipTaskBean) {
        // The exchange rate shows as rate:1, so rate 10 gives 10:1. A zero or negative give_rate
        // or lock_time shows none, and the flags treat 1 as yes and any other value as no.
        tvDHBL.setText("积分换金币" + vipTaskBean.getRate() + ":1");
        tvCzzs.setText(vipTaskBean.getGive_rate() > 0 ? "赠送" + vipTaskBean.getGive_rate() + "%" : "无");
        tvDMQX.setText(vipTaskBean.getCan_barrage() == 1 ? "有" : "无");
        tvFJQX.setText(vipTaskBean.getRoom_multiple() + "倍房及以下等级");
        tvRCHY.setText(vipTaskBean.getWelcome() == 1 ? "有" : "无");
        tvFJDD.setText(vipTaskBean.getRoom_delay() + "秒");
        tvSJQX.setText(vipTaskBean.getLock_time() > 0 ? "免费锁机" + vipTaskBean.getLock_time() + "分钟" : "无");
        tvLQJB.setText(vipTaskBean.getDays_coin() + "枚");
    }

    /**
     * These fields are declared after the methods but are bound like the ones above, so
     * setUserInfo can use them.
     */
    @BindView(R.id.tv_need_money)
    TextView tvNeedMoney;
    @BindView(R.id.gallery)
    Gallery gallery;
    @BindView(R.id.sb_pro)
    SeekBar seekBar;

    @OnClick(R.id.vip_task_shuo_ming)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_task_shuo_ming:
                UserInfoUtil.getXy1(this, 22);
                break;
        }
    }
}
