package com.jaldador.netword.bean;

/**
 * Payload of user/login/get_phone: the phone number the one-key login token resolved to. mobile
 * stays null when the key is missing, and callers treat an empty value as "no number found".
 */
public class OneKeyLoginBean {
    /**
     * Check for both null and empty, since either means no number was found.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
