/*
 * Invitation reward screen. initView shows the stored user's avatar and nickname and requests the
 * content with id 6, which is rendered as HTML into incentive_gui_zhe. initData asks the presenter
 * for reward figures, and the presenter returns them through setIncentiveInfoData; in the same
 * step it fetches the config that sharing needs. Tapping tv_detial opens IncentiveDetailAct.
 * Tapping tv_copy shares configBean's URL and description through WeChat, but only once that
 * config has arrived.
 */
package com.rensano.msh.ui.activit.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.Title;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rensano.msh.R;
import com.rensano.msh.presenter.IncentivePresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.ConfigBean;
import com.jaldador.netword.bean.IncentiveInfoBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.wxutils.WxUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncentiveAct extends BaseActivity<IncentivePresenter> {

    @BindView(R.id.title)
    Title title;
    @BindView(R.id.tv_people_nub)
    TextView tvPeopleNub;
    @BindView(R.id.tv_people_money)
    TextView tvPeopleMoney;
    @BindView(R.id.tv_incentive_code)
    TextView tvIncentiveCode;
    @BindView(R.id.incentive_name_01)
    TextView incentive_name_01;
    @BindView(R.id.iv_avatar)
    RoundedImageView iv_avatar;
    @BindView(R.id.incentive_gui_zhe)
    TextView incentive_gui_zhe;

    @Override
    protected void initPresenter() {
        mPresenter = new IncentivePresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_incentive;
    }

    @Override
    public void initView() {
        super.initView();
        // A fully transparent colour, so the title bar has no background.
        title.setBackgroundColor(Color.TRANSPARENT);
        title.setTitleTextContent("邀请奖励");

        // The stored user info must be present here; its avatar and nickname are read directly.
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfoBean();
        GlideUtils.getInstance().showImage(this,iv_avatar,userInfoBean.getAvatar());
        incentive_name_01.setText(userInfoBean.getNickname());

        // The response goes to incentive_gui_zhe, which is already bound when initView runs.
        getXy(this,6);
    }
    /**
     * Null until the config request succeeds, and it stays null if that request fails.
     */
    ConfigBean configBean;

    @Override
    public void initData() {
        super.initData();
        // The presenter's reply reaches this screen through setIncentiveInfoData.
        mPresenter.getIncentiveInfo();
        RetrofitUtils.getInstance()
                .getConfig()
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程响应结果
                .subscribe(new CustomObserver<Data<ConfigBean>>() {
                    @Override
                    protected void onCustomNext(Data<ConfigBean> data) {
                        configBean = data.data;
                    }
                    @Override
                    protected void onDefeated(String msg) {
                    }
                });
    }

    public void setIncentiveInfoData(IncentiveInfoBean incentiveInfoBean){
        // The invite code comes from the stored user info, not from the reward data.
        tvIncentiveCode.setText(UserInfoUtil.getUserInfoBean().getInvite_code());
        // Concatenating with an empty string turns the number into text; an int passed straight to
        // setText would be read as a string resource id.
        tvPeopleNub.setText(""+incentiveInfoBean.getNums());
        tvPeopleMoney.setText(""+incentiveInfoBean.getPrice());
    }

    @OnClick({R.id.tv_copy,R.id.tv_detial})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detial:
                startActivity(new Intent(this,IncentiveDetailAct.class));
                break;
            case R.id.tv_copy:
                // Sharing reads configBean, so a tap does nothing until the config request has
                // succeeded.
                if (configBean == null) {
                    break;
                }
                // The logo bitmap is decoded from resources again on every share tap.
                WxUtil.getWeChatShareUtils()
                        .shareUrl(
                                configBean.getShare_url(),
                                "推币乐",
                                BitmapFactory.decodeResource(getResources(),R.mipmap.logo),
                                configBean.getShare_desc(),
                                0);
                break;
        }
    }

    public void getXy(Activity activity, int id){
        HashMap<String, Object> query = new HashMap<>();
        query.put("id",id);
        RetrofitUtils.getInstance()
                .getXy(query)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//指定线程响应结果
                .subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {
                    @Override
                    protected void onDefeated(String msg) {
                    }

                    @Override
                    protected void onCustomNext(Data<XyBean> result) {
                              // Html.fromHtml turns the markup into styled text; result.data must
                              // not be null.
                              incentive_gui_zhe.setText(Html.fromHtml(result.data.getContent()));
                    }
                });
    }
}
