/*
 * Holds one barrage entry as five strings, all set together by the constructor, each readable and
 * replaceable through its own getter and setter; nothing is checked or defaulted, so any field may
 * be null.
 */
package com.android.common_utils.socket.bean;

/**
 * Posted for a "barrage" socket frame. barrage_type "5" is a system notice; otherwise the entry
 * is a text barrage (content) or an image barrage (image).
 */
public class BarrageEvent {
    private String barrage_type;
    private String nickname;
    private String avatar;
    private String content;
    private String image;

    /**
     * Stores each argument as given, null included, so a text barrage can carry a null image and
     * an image barrage a null content.
     */
    public BarrageEvent(String barrage_type, String nickname, String avatar, String content, String image) {
        this.barrage_type = barrage_type;
        this.nickname = nickname;
        this.avatar = avatar;
        this.content = content;
        this.image = image;
    }

    public String getBarrage_type() {
        return barrage_type;
    }

    public void setBarrage_type(String barrage_type) {
        this.barrage_type = barrage_type;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
