/*
 * Tests the profile editor. Before each test the user info is loaded and awaited, so the screen
 * opens showing 玩家小明 and 未绑定. Nickname and address are edited through the shared input dialog and
 * saved with user/user/update. The avatar is picked only after permission is granted, then
 * uploaded and saved. A WeChat login event binds WeChat through user/user/bandwx.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.ui.activit.person.SettingActTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jaldador.netword.eventbus.WxLoginBus;
import com.jaldador.netword.utils.UserInfoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;
import com.rensano.msh.wxapi.WeChatOnDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class EdieUserInfoActTest extends AppTest {

    private EdieUserInfoAct edit;

    @Before
    public void openWithUserInfo() {
        // The editor fills its fields from the loaded user bean, so the bean must exist before
        // start.
        UserInfoUtil.getUserInfo();
        waitUntil("the user info", () -> UserInfoUtil.getUserInfoBean() != null);
        edit = start(EdieUserInfoAct.class);
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameAndAddressAreSavedAndShown() {
        assertEquals("玩家小明", text(R.id.tv_nickname));
        assertEquals("未绑定", text(R.id.tv_wxcode));

        tap(edit.findViewById(R.id.lin_nickname));
        Dialog dialog = latestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("修改名称"));
        ((EditText) dialog.findViewById(R.id.ed_nav)).setText(" 新名字 ");
        dialog.findViewById(R.id.tv_next).performClick();

        waitUntil("the new nickname", () -> "新名字".equals(text(R.id.tv_nickname)));
        assertEquals("新名字", server.lastRequest("user/user/update").param("nickname"));
        // A nickname update sends only the nickname, with no address parameter.
        assertNull(server.lastRequest("user/user/update").param("address"));

        tap(edit.findViewById(R.id.ll_address));
        ((EditText) latestDialog().findViewById(R.id.ed_nav)).setText("上海");
        latestDialog().findViewById(R.id.tv_next).performClick();
        waitUntil("the new address", () -> "上海".equals(text(R.id.tv_address)));
        assertEquals("上海", server.lastRequest("user/user/update").param("address"));
    }

    @Test
    public void avatarIsPickedOnlyWithPermissionThenUploadedAndSaved() throws Exception {
        ShadowActivity shadow = shadowOf(edit);
        tap(edit.findViewById(R.id.lin_avatar));
        // Without permissions, the avatar tap shows the CommDialog fragment explaining why file
        // and camera access are needed. Confirming it still starts no picker while the permissions
        // stay denied.
        DialogFragment ask = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("CommDialog");
        assertTrue(visibleTexts(ask.getDialog().getWindow().getDecorView())
                .contains("更换头像需要获取文件读写和相机权限，以便您正常选取照片或拍照"));
        tap(ask.getDialog().findViewById(R.id.tv_sure));
        assertNull(shadow.getNextStartedActivityForResult());

        // Once READ_MEDIA_IMAGES and CAMERA are granted, the same tap starts the picker for a
        // result with request code 188.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        tap(edit.findViewById(R.id.lin_avatar));
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);

        // A small temp file is returned as the picked media, through receiveResult with the
        // picker's own intent and an OK result.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The picture is first uploaded to site/upload/image. The URL from that reply is then sent
        // as avatar in user/user/update and ends up in the saved user bean.
        waitForRequest("user/user/update");
        assertNotNull(server.lastRequest("site/upload/image"));
        assertEquals("http://127.0.0.1/upload/image.png", server.lastRequest("user/user/update").param("avatar"));
        waitUntil("the saved avatar", () -> "http://127.0.0.1/upload/image.png".equals(UserInfoUtil.getUserInfoBean().getAvatar()));
    }

    @Test
    public void weChatAnswerBindsWeChat() {
        WeChatOnDevice.install();
        tap(edit.findViewById(R.id.ll_bind_wei_xin));
        assertNotNull(WeChatOnDevice.lastRequest());

        // The WxLoginBus event carries an openid, an avatar URL and a nickname. The screen binds
        // with the openid and nickname and then shows 已绑定.
        EventBus.getDefault().post(new WxLoginBus("openid-7", "http://127.0.0.1/wx.png", "微信昵称"));
        waitUntil("the binding", () -> "已绑定".equals(text(R.id.tv_wxcode)));
        assertEquals("openid-7", server.lastRequest("user/user/bandwx").param("openid"));
        assertEquals("微信昵称", server.lastRequest("user/user/bandwx").param("nickname"));
    }
}
