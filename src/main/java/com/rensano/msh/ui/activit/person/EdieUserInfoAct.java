/*
 * Profile editing screen that shows the cached user's avatar, nickname, address and WeChat
 * binding, and lets each one be changed. Clicks lead to one of three things: a permission check
 * and image picker for the avatar, a text dialog for nickname or address, or a WeChat login. Each
 * change ends in the presenter's upUserInfo with a one-key map. A picked avatar is uploaded first,
 * and its returned URL is what gets sent. The screen repaints from UserInfoUtil whenever a
 * GetNewUserInfoBus event arrives, and a WxLoginBus event becomes a bind request.
 */
package com.rensano.msh.ui.activit.person;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.weight.EditDialog;
import com.android.commonui.weight.GlideUtils;
import com.android.commonui.weight.Title;
import com.android.commonui.weight.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensano.msh.R;
import com.rensano.msh.presenter.EdieUserInfoPresenter;
import com.rensano.msh.weight.GameCommDialog;
import com.jaldador.netword.eventbus.GetNewUserInfoBus;
import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.utils.UpFileUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.jaldador.netword.wxutils.WxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EdieUserInfoAct extends BaseActivity<EdieUserInfoPresenter> {

    @BindView(R.id.title)
    Title title;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected void initPresenter() {
        mPresenter = new EdieUserInfoPresenter(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_edie_user_info;
    }

    @Override
    public void initView() {
        super.initView();
        title.setTitleTextContent("编辑资料");
        getNewUserInfo(null);
    }

    /**
     * Each row id maps to one action. Address and nickname share showEditDialog and are told apart
     * by the type code, 1 or 2.
     */
    @OnClick({R.id.lin_avatar, R.id.ll_address, R.id.lin_nickname, R.id.ll_bind_wei_xin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_avatar:
                permissionCheck();
                break;
            case R.id.lin_nickname:
                showEditDialog(2);
                break;
            case R.id.ll_address:
                showEditDialog(1);
                break;
            case R.id.ll_bind_wei_xin:
                WxUtil.getWeChatShareUtils().loginWx();
                break;
        }
    }

    /**
     * Kept as a field so the anonymous confirm callback can dismiss the dialog it belongs to.
     */
    private GameCommDialog dialog;

    /**
     * 权限检查，获取文件读写以及相机权限
     */
    private void permissionCheck() {
        // The picker opens at once only if both READ_MEDIA_IMAGES and CAMERA are already granted.
        // Otherwise an explanation dialog is shown, and the request starts only when its confirm
        // button is pressed.
        if (XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES
                , Manifest.permission.CAMERA)) {
            takePicture();
        } else { //如果没有授予权限

            dialog = new GameCommDialog(this, new GameCommDialog.DialogOnClick() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    XXPermissions.with(EdieUserInfoAct.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES
                                    , Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {     //授权
                                @Override
                                public void onGranted(List<String> granted, boolean all) {
                                    // A partial grant does nothing, so the picker opens only when
                                    // every requested permission was given.
                                    if (all) {
                                        takePicture();
                                    }
                                }
                            });
                }

                // Cancelling the explanation dialog requests no permissions and opens no picker.
                @Override
                public void onCancelBtn() {

                }
            }, "消息提示", "更换头像需要获取文件读写和相机权限，以便您正常选取照片或拍照", "取消", "确定");

            dialog.show(getSupportFragmentManager(), "CommDialog");


        }

    }

    private void takePicture() {
        // The request code must match the check in onActivityResult; one image at most, with no
        // preselected media.
        Utils.getPictureSelector(this)
                .maxSelectNum(1)
                .selectionMedia(new ArrayList<>())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * @param type 1 修改地址   2修改昵称
     */
    private void showEditDialog(final int type) {
        // Any type other than 1 or 2 leaves the title empty; onClick only ever passes these two.
        String title = "";
        if (type == 1) {
            title = "修改地址";
        } else if (type == 2) {
            title = "修改名称";
        }
        new EditDialog(this, title, new EditDialog.DialogOnClick() {
            @Override
            public void onClick(String text) {
                HashMap<String, Object> map = new HashMap<>();
                // The entered text goes under a single key, so the request carries only the field
                // being edited.
                if (type== 1) {
                    map.put("address", text);
                } else if (type == 2) {
                    map.put("nickname", text);
                }
                mPresenter.upUserInfo(map);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PictureConfig.CHOOSE_REQUEST == requestCode) {//onSelectImage
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection uploads nothing and leaves the avatar as it is.
            if (selectList.size() <= 0) {
                return;
            }
            LocalMedia media = selectList.get(0);

            // Chooses which file to upload. Cut but not compressed uses the cut path. Neither cut
            // nor compressed uses the original path. Any compressed image uses the compressed
            // path, whether it was cut or not.
            UpFileUtils.upSingleFile(this,
                    media.isCut() && !media.isCompressed() ? media.getCutPath() : (!media.isCompressed()) && !(media.isCut() && media.isCompressed()) ? media.getPath() : media.getCompressPath(),
                    new UpFileUtils.UpSingleListance() {
                        @Override
                        public void upSingleFileSuccess(String url, int index) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("avatar", url);
                            // The uploaded URL, not the local path, becomes the new avatar value.
                            mPresenter.upUserInfo(map);
                        }

                        // A failed upload shows nothing and sends no update.
                        @Override
                        public void upSingleFileFail() {

                        }

                    },
                    0);
        }
    }

    public void showWxBound() {
        tv_wxcode.setText("已绑定");
    }

    @BindView(R.id.tv_wxcode)
    TextView tv_wxcode;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewUserInfo(GetNewUserInfoBus getNewUserInfoBus) {
        // Reads the cached user bean and ignores the event argument, which is why initView can
        // call this with null. An empty field leaves its view as it is instead of blanking it.
        if (!TextUtils.isEmpty(UserInfoUtil.getUserInfoBean().getAvatar())) {
            GlideUtils.getInstance().showImageCir(this, ivAvatar, UserInfoUtil.getUserInfoBean().getAvatar());
        }
        if (!TextUtils.isEmpty(UserInfoUtil.getUserInfoBean().getNickname())) {
            tvNickName.setText(UserInfoUtil.getUserInfoBean().getNickname());
        }
        if (!TextUtils.isEmpty(UserInfoUtil.getUserInfoBean().getAddress())) {
            tvAddress.setText(UserInfoUtil.getUserInfoBean().getAddress());
        }
        // Only a bind_wechat value of 1 changes the label, and nothing here sets it back to
        // unbound.
        if (UserInfoUtil.getUserInfoBean().getBind_wechat()==1) {
         showWxBound();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWx(WxLoginBus wxLoginBus) {
        // Passes the openid, avatar and nickname carried by the login event straight to the
        // presenter's bindWx.
        mPresenter.bindWx(wxLoginBus.openid,wxLoginBus.avatar,wxLoginBus.nickname);
    }
}
