/*
 * Describes one room in detail: title, stream address, state, mode and multiple, who is playing
 * and for how long, the reservation queue size and head, and the watchers. Watchers reuse
 * GameRoomBean's nested looker type, so changes there alter this payload too. Two nested types
 * hold the player and the head reservation, each carrying a uid for comparison with the logged-in
 * user.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * Payload of game/room/show. game_uid is 0 while nobody plays; status -1 means a machine fault
 * and 0 offline. playUser and reserve may be null.
 */
public class TbjGameRoomInfo {
    private String title;
    private int status;
    private int mode;
    private String live_url;
    /**
     * multiple is an int here but a String in GameRoomBean.DataDTO, so the two cannot be copied
     * across without conversion.
     */
    private int multiple;
    /**
     * A missing game_uid reads 0, the same as nobody playing, so the two cases look alike.
     */
    private int game_uid;
    /**
     * time_left and reserves read 0 when absent; reserves is a count, while reserve holds only the
     * head entry.
     */
    private int time_left;
    private int reserves;
    private int lookers;
    /**
     * Holds the same element type as a room's lookerUsers, so list code written for one works on
     * the other.
     */
    private List<GameRoomBean.DataDTO.LookerUsersDTO> lookerUsers;
    private PlayUserDTO playUser;
    private ReserveDTO reserve;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getGame_uid() {
        return game_uid;
    }

    public void setGame_uid(int game_uid) {
        this.game_uid = game_uid;
    }

    public int getTime_left() {
        return time_left;
    }

    public void setTime_left(int time_left) {
        this.time_left = time_left;
    }

    public int getReserves() {
        return reserves;
    }

    public void setReserves(int reserves) {
        this.reserves = reserves;
    }

    public int getLookers() {
        return lookers;
    }

    public void setLookers(int lookers) {
        this.lookers = lookers;
    }

    public List<GameRoomBean.DataDTO.LookerUsersDTO> getLookerUsers() {
        return lookerUsers;
    }

    public void setLookerUsers(List<GameRoomBean.DataDTO.LookerUsersDTO> lookerUsers) {
        this.lookerUsers = lookerUsers;
    }

    public PlayUserDTO getPlayUser() {
        return playUser;
    }

    public void setPlayUser(PlayUserDTO playUser) {
        this.playUser = playUser;
    }

    public ReserveDTO getReserve() {
        return reserve;
    }

    public void setReserve(ReserveDTO reserve) {
        this.reserve = reserve;
    }

    /**
     * The user currently playing; uid is compared with the logged-in user's uid, avatar and
     * nickname show who plays.
     */
    public static class PlayUserDTO {
        private int uid;
        private String avatar;
        private String nickname;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * The reservation at the head of the queue; uid is compared with the logged-in user's uid.
     */
    public static class ReserveDTO {
        /**
         * With reserve null, calling getReserve().getUid() throws, so check the object before
         * reading its uid.
         */
        private int uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
