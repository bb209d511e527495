/*
 * Holds the room state WsUtils posts for a "game" message: a numeric position and three string
 * fields. Every setter returns this so the fields can be filled in one chained expression, as
 * WsUtils does; fields never set stay 0 or null.
 */
package com.android.common_utils.socket.bean;

public class UpRoomInfoEvent {

    /**
     * WsUtils fills this from a string with Integer.parseInt, so a non-numeric value means no
     * event is built.
     */
    private int position;
    private String play_uid;
    private String reserve_uid;
    private String is_game;

    public String getReserve_uid() {
        return reserve_uid;
    }

    public UpRoomInfoEvent setReserve_uid(String reserve_uid) {
        this.reserve_uid = reserve_uid;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public UpRoomInfoEvent setPlay_uid(String play_uid) {
        this.play_uid = play_uid;
        return this;
    }

    public String getPlay_uid() {
        return play_uid;
    }

    public UpRoomInfoEvent setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getIs_game() {
        return is_game;
    }

    public UpRoomInfoEvent setIs_game(String is_game) {
        this.is_game = is_game;
        return this;
    }
}
