/*
 * Sets up the screen for binding an invitation code. initView shows the current user's nickname
 * and avatar and asks the server for the rules text with id 6, which is shown as HTML. initData
 * then asks the presenter to check the user's invite status, and setCheckInvite expects that
 * check's result. On that result the button either submits the code typed into the OTP view, or
 * the view is filled with the bound code, locked, and marked as a success. setSuccessTipShow and
 * setFailTipShow share one tip TextView, so each sets its own text before changing visibility.
 */
package com.rensano.msh.ui.fragment.person;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.CustomOtpView;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.Title;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rensano.msh.R;
import com.rensano.msh.presenter.BindIncentivePresenter;
import com.jaldador.netword.Data;
import com.jaldador.netword.bean.CheckInviteBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.bean.XyBean;
import com.jaldador.netword.modules.RetrofitUtils;
import com.jaldador.netword.queries.CustomObserver;
import com.jaldador.netword.utils.UserInfoUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindIncentiveAct extends BaseActivity<BindIncentivePresenter> {

    @BindView(R.id.title)
    Title title;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    /**
     * OTP-style input: holds the code the user types, or the already bound code after
     * setCheckInvite.
     */
    @BindView(R.id.et_code)
    CustomOtpView etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Shared by the success and failure states; its text is rewritten on every call so the last
     * call decides the message.
     */
    @BindView(R.id.incentive_success_tip)
    TextView incentive_success_tip;

    @BindView(R.id.iv_avatar)
    RoundedImageView iv_avatar;
    @BindView(R.id.incentive_name_01)
    TextView incentive_name_01;
    @BindView(R.id.incentive_gui_zhe)
    TextView incentive_gui_zhe;

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_incentive;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindIncentivePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        title.setBackgroundColor(Color.TRANSPARENT);
        title.setTitleTextContent("绑定邀请码");

        UserInfoBean userInfoBean = UserInfoUtil.getUserInfoBean();
        incentive_name_01.setText(userInfoBean.getNickname());
        GlideUtils.getInstance().showImage(this, iv_avatar, userInfoBean.getAvatar());
        // The request runs asynchronously, so the rules text can arrive after initData has started
        // the invite check.
        getXy(this, 6);
    }

    @Override
    public void initData() {
        super.initData();

        // This class sets no click listener on tvNext before setCheckInvite runs, so the button
        // does nothing until the check result is applied.
        mPresenter.checkInviteCode();
    }

    public void setCheckInvite(CheckInviteBean checkInviteBean) {
        // Status 0 is the only value that allows binding; any other value, for example 1, takes
        // the else branch and shows the stored code as already bound.
        if (checkInviteBean.getBind_status() == 0) {
            //设置按钮绑定接口
            tvNext.setOnClickListener(view -> {
                // Trimming makes a code of only spaces count as empty, so it shows the toast
                // instead of reaching the presenter.
                String invite_code = etCode.getOtpValue().trim();
                if (TextUtils.isEmpty(invite_code)) {
                    showToast("请输入邀请码");
                    return;
                }
                mPresenter.BindInvitationCode(invite_code);
            });
        } else {
            //重置为绑定信息
            etCode.setOtpValue(checkInviteBean.getInvite_code());
            etCode.setReadOnly(true);
            // Forces a redraw so the stored code and read-only look appear at once.
            etCode.invalidate();
            setSuccessTipShow(true);

            tvNext.setText("成功");
            tvNext.setBackgroundResource(R.drawable.bg_blue_8_2);
            // The empty listener replaces any earlier bind listener, so tapping after a successful
            // bind sends nothing.
            tvNext.setOnClickListener(view -> {
            });
        }
    }

    public void setSuccessTipShow(boolean isShow) {
        // The text is reset here because setFailTipShow writes its failure message into the same
        // view.
        incentive_success_tip.setText("您已成功绑定该邀请码");
        // INVISIBLE keeps the tip's layout space, so hiding it does not shift the views below.
        incentive_success_tip.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFailTipShow(boolean isShow) {
        // Locks the input after a failure; the button turns red and its label changes, but its
        // click listener is left unchanged.
        etCode.setReadOnly(true);
        tvNext.setText("失败");
        tvNext.setBackgroundResource(R.drawable.bg_red_8);
        incentive_success_tip.setText("请检查邀请码是否正确");
        incentive_success_tip.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 获取协议规则
     */
    public void getXy(Activity ctx, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onCustomNext may touch views directly.
        RetrofitUtils.getInstance().getXy(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Data<XyBean>>(ActivityManager.getLastActivity()) {

                    @Override
                    protected void onCustomNext(Data<XyBean> bean) {
                        // Html.fromHtml turns the server's markup into styled text before display.
                        incentive_gui_zhe.setText(Html.fromHtml(bean.data.getContent()));
                    }

                    @Override
                    protected void onDefeated(String message) {
                    }
                });
    }

}
