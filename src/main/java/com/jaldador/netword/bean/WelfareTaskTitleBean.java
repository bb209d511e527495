package com.jaldador.netword.bean;

import java.io.Serializable;

/**
 * One task category of market/task/long_type. Serializable because it travels in a fragment's
 * arguments. type selects the icon and the task list; amount is the user's progress and may be
 * fractional.
 */
public class WelfareTaskTitleBean implements Serializable {
    /**
     * Every field must stay serializable, or passing the bean in fragment arguments fails.
     */
    private String title;
    private int type;
    /**
     * Fractional, e.g. 12.5; a cast to int or %d formatting would drop the .5.
     */
    private double amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
