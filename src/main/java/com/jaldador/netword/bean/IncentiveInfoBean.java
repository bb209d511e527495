package com.jaldador.netword.bean;

/**
 * Invitation summary: how many people were invited and what they earned the user.
 */
public class IncentiveInfoBean {


    private int nums;
    /**
     * Kept as text; nums is an int, so a missing key reads as 0 people.
     */
    private String price;

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
