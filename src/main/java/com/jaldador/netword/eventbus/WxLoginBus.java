package com.jaldador.netword.eventbus;

import java.io.Serializable;

/**
 * Description : 微信授权登录成功后的用户信息. Serializable because it is also passed as an Intent extra
 * to the phone-binding screens. The fields are public because callers read and overwrite them
 * directly (openid is replaced by the server's id once the WeChat login is known).
 */
public class WxLoginBus implements Serializable {
    /**
     * An Intent extra is a serialized copy, so overwriting openid after the Intent is built does
     * not reach the binding screens.
     */
    public String openid;
    public String avatar;
    public String nickname;

    public WxLoginBus(String openid, String avatar, String nickname) {
        this.openid = openid;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
