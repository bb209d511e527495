/*
 * Mutable holder for the recharge settings that ApiService.getRechargeConfig returns inside Data,
 * exposed through plain getters and setters.
 */
package com.jaldador.netword.bean;

public class RechargeConfigBean {


    /**
     * gold is text while diamond and give_rate are ints, so gold needs parsing before any
     * arithmetic.
     */
    private String gold;
    private String level_code;
    private int give_rate;
    private int diamond;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getLevel_code() {
        return level_code;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public int getGive_rate() {
        return give_rate;
    }

    public void setGive_rate(int give_rate) {
        this.give_rate = give_rate;
    }
}
