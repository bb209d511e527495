package com.jaldador.netword.bean;

/**
 * One package of market/charge/gold or market/charge/diamond. price is shown with %s and
 * challenge is compared with "0" as text, so both are Strings. charge_type 1 is a first
 * recharge, 3 a plain package, 4 a monthly card.
 */
public class RechargeListBean {
    private int id;
    private String title;
    private int coins;
    private String price;
    /**
     * Compare as "0".equals(challenge) so a missing key, which leaves null, does not throw.
     */
    private String challenge;
    /**
     * A missing key reads as 0, which matches none of 1, 3 or 4, so such a package fits none of
     * the listed kinds.
     */
    private int charge_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }
}
