/*
 * Holds one VIP level as plain fields read and written through getters and setters, with no logic
 * of its own. The int fields read 0 and the String and Object fields read null until their setters
 * run, so a level missing from the payload looks like level 0 with no values rather than failing.
 */
package com.jaldador.netword.bean;

/**
 * One VIP level of market/level/index, with its task reward and equities. userTask is only
 * checked for null (non-null means the reward was already claimed), so its content is not typed.
 * amount is text that callers parse.
 */
public class VipTaskBean {
    private int id;
    private int code;
    private String title;
    /**
     * Text rather than a number, so any arithmetic needs parsing first, and a null or non-numeric
     * value will fail that parse.
     */
    private String amount;
    private int coins;
    private int available;
    /**
     * Declared Object, so no structure of this value is enforced; code that reads more than its
     * nullness must cast it.
     */
    private Object userTask;
    /**
     * Like amount, rate, room_multiple, room_delay and days_coin are held as text and are null
     * until set.
     */
    private String rate;
    /**
     * give_rate, can_barrage, welcome and lock_time are ints, so an absent value cannot be told
     * apart from a real 0.
     */
    private int give_rate;
    private int can_barrage;
    private String room_multiple;
    private int welcome;
    private String room_delay;
    private int lock_time;
    private String days_coin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * 1 when the reward can be claimed, 0 while the task is unfinished.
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

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getGive_rate() {
        return give_rate;
    }

    public void setGive_rate(int give_rate) {
        this.give_rate = give_rate;
    }

    public int getCan_barrage() {
        return can_barrage;
    }

    public void setCan_barrage(int can_barrage) {
        this.can_barrage = can_barrage;
    }

    public String getRoom_multiple() {
        return room_multiple;
    }

    public void setRoom_multiple(String room_multiple) {
        this.room_multiple = room_multiple;
    }

    public int getWelcome() {
        return welcome;
    }

    public void setWelcome(int welcome) {
        this.welcome = welcome;
    }

    public String getRoom_delay() {
        return room_delay;
    }

    public void setRoom_delay(String room_delay) {
        this.room_delay = room_delay;
    }

    public int getLock_time() {
        return lock_time;
    }

    public void setLock_time(int lock_time) {
        this.lock_time = lock_time;
    }

    public String getDays_coin() {
        return days_coin;
    }

    public void setDays_coin(String days_coin) {
        this.days_coin = days_coin;
    }
}
