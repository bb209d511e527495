package com.android.common_utils.socket.bean;

/**
 * Posted for a "reserve" socket frame: the queue length of a seat and the uid at its head. A count
 * of 0 means the queue is empty.
 */
public class TbjReserveBean {
    private int count;
    private int uid;
    private int position;

    /**
     * position is not set here and stays 0 until setPosition is chained on.
     */
    public TbjReserveBean(int count, int uid) {
        this.count = count;
        this.uid = uid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public TbjReserveBean setPosition(int position) {
        this.position = position;
        return this;
    }
}
