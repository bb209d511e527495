package com.jaldador.netword.bean;

/**
 * Socket frame sent when a preset bullet comment is chosen. It is only serialised with Gson, so
 * the field names are the keys of the outgoing JSON.
 */
public class Barrage {


    /**
     * Gson uses these names as JSON keys, so renaming a field changes the frame.
     */
    private String type;
    private int room_id;
    private int uid;
    private int barrage_id;

    /**
     * All four fields are written; an int left 0 still goes into the frame as 0.
     */
    public Barrage(String type, int room_id, int uid, int barrage_id) {
        this.type = type;
        this.room_id = room_id;
        this.uid = uid;
        this.barrage_id = barrage_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getBarrage_id() {
        return barrage_id;
    }

    public void setBarrage_id(int barrage_id) {
        this.barrage_id = barrage_id;
    }
}
