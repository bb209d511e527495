/*
 * Shows the user's VIP upgrade screen: a header with nickname, avatar and level, a progress bar
 * toward the next level, and a list of tasks. initView reads cached user and VIP-level data from
 * UserInfoUtil, styles the header by level tier with setLevelView, fills texts and the bar width
 * in setVipDataShow, and creates the task adapter. initData asks the presenter for tasks, and
 * setVipTaskList puts a task list into the adapter. A tap on a task's status view calls the
 * presenter's getRewards for tasks that qualify. The views are bound through ButterKnife, so the
 * fields hold nothing before binding or after unbind.
 */
package com.rensano.msh.ui.activit.person;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.Title;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rensano.msh.R;
import com.rensano.msh.presenter.VipTaskPresenter;
import com.rensano.msh.ui.activit.person.adapter.VipTaskAdapter;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.bean.VipTaskBean;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.List;

public class VipTaskAct extends BaseActivity<VipTaskPresenter> {

    /**
     * Created in initView; setVipTaskList dereferences it, so that method must not be called
     * before initView.
     */
    VipTaskAdapter adapter;
    @BindView(R.id.title)
    Title title;
    @BindView(R.id.vip_level_value_01)
    TextView vip_level_value_01;
    @BindView(R.id.vip_level_value_02)
    TextView vip_level_value_02;
    @BindView(R.id.vip_level_frame_view_01)
    View vip_level_frame_view_01;
    @BindView(R.id.vip_level_frame_view_02)
    View vip_level_frame_view_02;

    @BindView(R.id.vip_level_next)
    TextView vip_level_next;
    @BindView(R.id.vip_level_text)
    TextView vip_level_text;
    @BindView(R.id.vip_level_money_00)
    TextView vip_level_money_00;
    @BindView(R.id.vip_level_money)
    TextView vip_level_money;
    @BindView(R.id.vip_level_linear)
    LinearLayout vip_level_linear;
    @BindView(R.id.vip_level_tip)
    ImageView vip_level_tip;
    @BindView(R.id.vip_level_value_arrow)
    ImageView vip_level_value_arrow;
    @BindView(R.id.vip_task_li_ji)
    TextView vip_task_li_ji;


    @BindView(R.id.tv_nickname)
    TextView tvNickname; //昵称
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.ry_data)
    RecyclerView ryData;

    @Override
    protected void initPresenter() {
        // Both the task click handler in initView and initData call into this presenter.
        mPresenter = new VipTaskPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_vip_task;
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("VIP 升级任务");
        UserInfoBean userInfo = UserInfoUtil.getUserInfoBean();
        tvNickname.setText(userInfo.getNickname());
        // The avatar view is looked up directly instead of through a bound field, then loaded
        // through GlideUtils.showImageCir.
        ImageView iv_mine_head = findViewById(R.id.iv_avatar);
        GlideUtils.getInstance().showImageCir(this, iv_mine_head,  userInfo.getAvatar());
        // Integer.parseInt throws NumberFormatException if the stored level code is not a plain
        // integer, which stops initView before the VIP data and list are set up. Tier styling
        // comes from this user-info level, while setVipDataShow labels the level from the
        // VIP-level bean's current code.
        setLevelView(Integer.parseInt(userInfo.getInfo().getLevel_code()));
        setVipDataShow();
        ryData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipTaskAdapter();
        ryData.setAdapter(adapter);
        // Only taps on a row's tv_status view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_status);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter parameter shadows the field; its data items are cast to VipTaskBean,
                // matching the list passed to setVipTaskList.
                VipTaskBean data = (VipTaskBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_status){
                    // A reward is requested only when the task has no user task and its available
                    // flag is 1; any other state ignores the tap, so a task that already has a
                    // user task does nothing.
                    if (data.getUserTask() == null && data.getAvailable() == 1) {
                        mPresenter.getRewards(data.getId());
                    }
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Only starts the fetch; the list stays empty until setVipTaskList receives data.
        mPresenter.getVipTaskList();
    }

    public void setVipDataShow(){
        // If no VIP-level data is cached, the whole block is skipped and the header keeps its
        // layout text; inside the block, nowLevel and nextLevel must both be non-null.
        UserVipLevelBean vipLevel = UserInfoUtil.getUserVipLevelBean();
        if (vipLevel != null) {
            UserVipLevelBean.NowLevelDTO nowLevelBean = vipLevel.getNowLevel();
            vip_task_li_ji.setText("当前累计充值金额：¥ " + nowLevelBean.getAmount());
            UserVipLevelBean.NextLevelDTO nextLevelBean = vipLevel.getNextLevel();

            nextLevelBean.getTitle();
            // The current level's code, displayed as "VIP n".
            final int currentLevel = nowLevelBean.getCode();
            String levelStr = "VIP " + currentLevel;

            vip_level_text.setText(levelStr);
            tv_vip.setText(levelStr);
            vip_level_money.setText(String.valueOf(vipLevel.getLevel_need()));
            // Level 21 gets the fixed top-level text; any other level names the next one, so a
            // current level of 7 shows VIP8.
            if (currentLevel == 21){
                vip_level_next.setText("元升至满级");
            }else{
                vip_level_next.setText("元升至VIP" + (currentLevel + 1));
            }
            // The next level's amount comes as a string; parseInt throws on non-numeric text, and
            // a value of 0 only fails later, inside the posted width calculation.
            final int nextAmount = Integer.parseInt(nextLevelBean.getAmount());
            vip_level_value_02.setText("/" + nextAmount);
            nowLevelBean.getAmount();
            final int progress;
            // progress is the smaller of amount and coins: amount 600 with coins 800 gives 600,
            // and amount 900 with coins 500 gives 500. It is final so that the posted Runnable can
            // capture it.
            if (nowLevelBean.getAmount() <= nowLevelBean.getCoins()){
                progress = nowLevelBean.getAmount();
            }else{
                progress = nowLevelBean.getCoins();
            }

            vip_level_value_01.setText(String.valueOf(progress));
            // getWidth returns 0 until the view has been laid out, so the width is read in a later
            // message on the UI thread instead of here during setup.
            vip_level_frame_view_01.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // frame_02's width becomes the share progress / nextAmount of frame_01's
                        // width; a progress above nextAmount makes it wider than frame_01.
                        int width = vip_level_frame_view_01.getWidth();
                        ViewGroup.LayoutParams layoutParams = vip_level_frame_view_02.getLayoutParams();
                        // The multiplication happens before the division, to keep integer
                        // precision. For example, 320 * 600 / 1000 gives 192 px. A nextAmount of 0 throws
                        // ArithmeticException, which the catch swallows, leaving the bar at its
                        // layout width.
                        layoutParams.width = (progress * width / nextAmount);
                        // Setting the params again triggers a new layout pass, so the changed
                        // width takes effect.
                        vip_level_frame_view_02.setLayoutParams(layoutParams);
                    }catch (Exception e){

                    }
                }
            });

        }

    }

    @OnClick(R.id.vip_task_shuo_ming)
    public void onClick(View view) {
        // Only the single bound id passes this check; the binding sends that view's taps here
        // through a debounced listener.
        if (view.getId() == R.id.vip_task_shuo_ming) {
            UserInfoUtil.getXy1(this,22);
        }
    }

    public void setVipTaskList(List<VipTaskBean> list) {
       // Replaces the adapter's data with the given list; the adapter is created in initView, so
       // this must run after it.
       adapter.setNewInstance(list);
    }
    public void setLevelView(int level){
        // The tiers are up to 5, 6–10, 11–15, 16–20 and above 20, and zero or negative levels fall
        // into the first. Each branch sets the same eleven views and only the resource suffix
        // changes, so level 12 uses the _15 resources.
        if (level <= 5){
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_5);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_5);
            vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
            vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
            vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
            vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_5_1));
            vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_5_2));
            vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_5_3));
            // The arrow is tinted with the tier's third colour, the same colour as
            // vip_level_value_02.
            vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_5_3)));
            vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_5);
            vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_5);
        }else  if (level <= 10){
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_10);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_10);
            vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
            vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
            vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
            vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_10_1));
            vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_10_2));
            vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_10_3));
            vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_10_3)));
            vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_10);
            vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_10);
        }else  if (level <= 15){
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_15);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_15);
            vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
            vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
            vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
            vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_15_1));
            vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_15_2));
            vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_15_3));
            vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_15_3)));
            vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_15);
            vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_15);
        }else  if (level <= 20){
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_20);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_20);
            vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
            vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
            vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
            vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_20_1));
            vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_20_2));
            vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_20_3));
            vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_20_3)));
            vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_20);
            vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_20);
        }else  if (level > 20){
            vip_level_linear.setBackgroundResource(R.mipmap.ic_deng_ji_25);
            vip_level_tip.setImageResource(R.mipmap.ic_deng_ji_vip_25);
            vip_level_text.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
            vip_level_money_00.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
            vip_level_money.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
            vip_level_next.setTextColor(getResources().getColor(R.color.deng_ji_color_25_1));
            vip_level_value_01.setTextColor(getResources().getColor(R.color.deng_ji_color_25_2));
            vip_level_value_02.setTextColor(getResources().getColor(R.color.deng_ji_color_25_3));
            vip_level_value_arrow.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.deng_ji_color_25_3)));
            vip_level_frame_view_01.setBackgroundResource(R.drawable.bg_deng_ji_28_25);
            vip_level_frame_view_02.setBackgroundResource(R.drawable.bg_deng_ji_16_25);
        }
    }

}
