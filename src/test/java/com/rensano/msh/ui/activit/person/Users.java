/*
 * Sets UserInfoUtil's private static userInfoBean and userVipLevelBean by reflection, using beans
 * parsed from JSON through GsonUtils. VIP screens then open with a known user (uid ME, integral
 * 20) without a network fetch. signIn and vipLevel set different fields, and the tests call both
 * before starting an activity.
 */
package com.rensano.msh.ui.activit.person;

import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.bean.UserVipLevelBean;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;

import java.lang.reflect.Field;

/** The signed-in user and VIP level that the main screen has loaded before these screens open. */
final class Users {

    static final int ME = 1001;

    private Users() {
    }

    /**
     * gold and levelCode are spliced into the JSON inside quotes, so a value containing a quote
     * would break the parse.
     */
    static void signIn(String gold, String levelCode) {
        set("userInfoBean", GsonUtils.getInstance().fromJson("{\"uid\":" + ME + ",\"nickname\":\"测试玩家\","
                + "\"avatar\":\"http://127.0.0.1/u.png\",\"info\":{\"uid\":" + ME + ",\"gold\":\"" + gold + "\","
                + "\"integral\":\"20\",\"level_code\":\"" + levelCode + "\"}}", UserInfoBean.class));
    }

    /** VIP progress: 320 of the current level's 500, 680 more to the next level's 1000. */
    static void vipLevel(int code) {
        set("userVipLevelBean", GsonUtils.getInstance().fromJson("{\"level_need\":\"680\","
                + "\"nowLevel\":{\"code\":" + code + ",\"amount\":500,\"coins\":320},"
                + "\"nextLevel\":{\"title\":\"VIP" + (code + 1) + "\",\"amount\":\"1000\"}}", UserVipLevelBean.class));
    }

    /**
     * The target is null because both fields are static; any reflection failure becomes an
     * AssertionError, so the test fails at setup.
     */
    private static void set(String name, Object value) {
        try {
            Field field = UserInfoUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
