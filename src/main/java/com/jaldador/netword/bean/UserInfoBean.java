/*
 * Holds the signed-in user's profile: identity, display fields, level and experience, invite code,
 * a WeChat binding flag, an unread count, and a nested block with the balances. Values keep the
 * types the payload gives, so callers convert text to numbers where they need them.
 */
package com.jaldador.netword.bean;

/**
 * Payload of user/user/show, cached by UserInfoUtil. Balances live in info and are text; exp and
 * unreadMessage are text too, so callers parse them themselves.
 */
public class UserInfoBean {
    /**
     * uid appears here and again in info; the two are separate fields with nothing keeping them
     * equal.
     */
    private int uid;
    private String nickname;
    private String avatar;
    private String address;
    /**
     * level is an int here while info's level_code is text, so the two are compared only after
     * parsing level_code.
     */
    private int level;
    private String exp;
    private String invite_code;
    private int bind_wechat;
    /**
     * Integer.parseInt throws on null or empty text, so a missing unread count needs a default
     * before parsing.
     */
    private String unreadMessage;
    private InfoDTO info;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * 1 when a WeChat account is bound.
     */
    public int getBind_wechat() {
        return bind_wechat;
    }

    /**
     * Only 1 counts as bound, so 0 and any other value, including the 0 of a missing key, read as
     * not bound.
     */
    public void setBind_wechat(int bind_wechat) {
        this.bind_wechat = bind_wechat;
    }

    public String getUnreadMessage() {
        return unreadMessage;
    }

    public void setUnreadMessage(String unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * Account balances and VIP level code. All but uid are text; level_code must be numeric where
     * it is parsed.
     */
    public static class InfoDTO {
        private int uid;
        private String gold;
        private String integral;
        private String diamond;
        /**
         * "3" parses to 3, while null or text such as "vip3" makes Integer.parseInt throw, so it
         * must hold digits only.
         */
        private String level_code;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getLevel_code() {
            return level_code;
        }

        public void setLevel_code(String level_code) {
            this.level_code = level_code;
        }
    }
}
