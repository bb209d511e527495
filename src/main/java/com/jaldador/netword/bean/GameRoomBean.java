/*
 * Models the room list: an outer holder with a list of rooms, each room carrying display text, its
 * stream address, state counters, an entry flag with its message, and the watchers shown as
 * avatars through two nested levels. Only the room and its nested types implement Serializable;
 * the outer holder does not, so single rooms travel between screens, not the whole list.
 */
package com.jaldador.netword.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Room list; the rooms are under data. A room is passed to the game screens as a Serializable
 * intent extra, so it and everything it holds is Serializable.
 */
public class GameRoomBean {


    /**
     * Null when never set, so code that iterates the rooms needs a check first.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Serializing a room walks every field, so lookerUsers must hold a Serializable List
     * implementation such as ArrayList, and each element and its user must be Serializable too,
     * which the nested classes declare.
     */
    public static class DataDTO implements Serializable {
        private int id;
        private String title;
        private String subtitle;
        private String image;
        private String live_url;
        private int type;
        /**
         * -1 fault, 0 offline, 1 idle, 2 busy.
         */
        private int status;
        /**
         * multiple is text while level_code, can_in, playerUsers and lookers are ints; an int
         * missing from the payload stays 0, so 0 cannot be told apart from an absent value.
         */
        private String multiple;
        private int level_code;
        private int can_in;
        private String can_in_msg;
        private int playerUsers;
        private int lookers;
        /**
         * lookers is a count and lookerUsers the watcher list; nothing here keeps the two in step,
         * so the list size can differ from the count.
         */
        private List<LookerUsersDTO> lookerUsers;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public int getLevel_code() {
            return level_code;
        }

        public void setLevel_code(int level_code) {
            this.level_code = level_code;
        }

        public int getCan_in() {
            return can_in;
        }

        public void setCan_in(int can_in) {
            this.can_in = can_in;
        }

        public String getCan_in_msg() {
            return can_in_msg;
        }

        public void setCan_in_msg(String can_in_msg) {
            this.can_in_msg = can_in_msg;
        }

        public int getPlayerUsers() {
            return playerUsers;
        }

        public void setPlayerUsers(int playerUsers) {
            this.playerUsers = playerUsers;
        }

        public int getLookers() {
            return lookers;
        }

        public void setLookers(int lookers) {
            this.lookers = lookers;
        }

        public List<LookerUsersDTO> getLookerUsers() {
            return lookerUsers;
        }

        public void setLookerUsers(List<LookerUsersDTO> lookerUsers) {
            this.lookerUsers = lookerUsers;
        }

        /**
         * One watcher of the room; user may be null.
         */
        public static class LookerUsersDTO implements Serializable {
            /**
             * TbjGameRoomInfo reuses this type for its own lookerUsers, so changing its fields
             * changes both payloads.
             */
            private UserDTO user;

            public UserDTO getUser() {
                return user;
            }

            public void setUser(UserDTO user) {
                this.user = user;
            }

            /**
             * Only the avatar is kept for a watcher; it is reached as
             * lookerUsers.get(i).getUser().getAvatar(), so the user step needs a null check on the
             * way.
             */
            public static class UserDTO implements Serializable {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
