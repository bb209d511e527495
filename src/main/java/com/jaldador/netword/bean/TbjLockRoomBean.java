package com.jaldador.netword.bean;

/**
 * Item of game/lock/index (the lock tips shown before locking a machine) and of
 * game/contract/index (the contract packages of a room): a title, and for a package its id and
 * price.
 */
public class TbjLockRoomBean {
    private int id;
    private String title;
    /**
     * Gson leaves this null and id at 0 when an item has no price, as a lock tip has none.
     */
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
