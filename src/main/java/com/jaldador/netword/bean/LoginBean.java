package com.jaldador.netword.bean;

/**
 * Login result. user_status 1 means the account is ready and access_token is the session token;
 * otherwise id is kept to finish binding a phone number.
 */
public class LoginBean {


    /**
     * Only meaningful when user_status is 1.
     */
    private String access_token;
    /**
     * A missing key reads as 0, which is not 1, so it takes the phone-binding path.
     */
    private int user_status;
    /**
     * Text, because it is stored in the WeChat login event's openid.
     */
    private String id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
