package com.jaldador.netword.bean;

/**
 * Latest sign-in state; days is how many days in a row have been signed.
 */
public class LastSignBean {


    /**
     * A missing key reads as 0, the same as no signed days.
     */
    private int days;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
