package com.jaldador.netword.bean;

/**
 * One daily task. userTask is non-null once the reward has been claimed; available is 0 while the
 * task is not completed.
 */
public class EveryTaskBean {


    private int id;
    private String image;
    private String title;
    /**
     * Text, shown as received.
     */
    private String coins;
    /**
     * An int flag, not a boolean: test it against 0.
     */
    private int available;
    /**
     * Only checked against null, so its content is not mapped.
     */
    private Object userTask;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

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
