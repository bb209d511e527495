package com.jaldador.netword.bean;

/**
 * One day of market/sign/index, and the payload of user/sign/store. coins is text that callers
 * parse themselves.
 */
public class SignListInfoBean {
    /**
     * Stays null when the key is missing, so check it before parsing.
     */
    private String coins;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }
}
