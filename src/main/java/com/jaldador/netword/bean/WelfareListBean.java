package com.jaldador.netword.bean;

/**
 * One task of market/task/long. userTask is only checked for null (non-null means the reward was
 * already claimed), so its content is not typed. amount is the task's target, shown as text.
 */
public class WelfareListBean {
    private int id;
    private String title;
    private String image;
    private int coins;
    /**
     * The target, kept as text; parse it before comparing it with any progress value.
     */
    private String amount;
    /**
     * A non-null userTask means claimed whatever this holds, so test userTask before available.
     */
    private int available;
    /**
     * Object, so any JSON shape the server sends deserializes; only its nullness is read.
     */
    private Object userTask;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 0 while the task is unfinished.
     */
    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public Object getUserTask() {
        return userTask;
    }

    public void setUserTask(Object userTask) {
        this.userTask = userTask;
    }
}
