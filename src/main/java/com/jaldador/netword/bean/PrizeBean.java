/*
 * Carries a page of prize records, each naming the room, a type title and an amount as text, with
 * the winner's avatar and nickname in a nested object reached through getUser_info.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * Payload of game/winner/index: one page of prize records. The list stays null when the key is
 * missing.
 */
public class PrizeBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One prize record. amount is only ever shown as text.
     */
    public static class DataDTO {
        private String room_title;
        /**
         * type_title is display text; there is no numeric type code here to branch on.
         */
        private String type_title;
        private String amount;
        /**
         * user_info may be null when the key is missing, so reading a nickname needs a null check
         * on getUser_info() first.
         */
        private UserInfoDTO user_info;

        public String getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public UserInfoDTO getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoDTO user_info) {
            this.user_info = user_info;
        }

        /**
         * Separate from SuperiorUserBean's and RankBean's user types despite the same avatar and
         * nickname fields, so they cannot be passed for one another.
         */
        public static class UserInfoDTO {
            private String avatar;
            private String nickname;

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
    }
}
