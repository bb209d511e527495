package com.jaldador.netword.bean;

import java.util.List;

/**
 * Payload of game/winner/lists: one page of winner entries. The list stays null when the key is
 * missing.
 */
public class SuperiorUserBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One winner entry. uid is compared with the logged-in user's uid; status 1 marks a reward
     * that can be claimed. amount and reward_amount are only shown as text.
     */
    public static class DataDTO {
        /**
         * id and uid are separate values; compare users by uid.
         */
        private int id;
        /**
         * An int, so compare it with ==; a missing key reads as 0 and matches only a uid of 0.
         */
        private int uid;
        /**
         * Any value other than 1, including 0 from a missing key, leaves nothing to claim.
         */
        private int status;
        private String amount;
        private String reward_amount;
        /**
         * Stays null when the key is missing; check it before reading avatar or nickname.
         */
        private UserInfoDTO user_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getReward_amount() {
            return reward_amount;
        }

        public void setReward_amount(String reward_amount) {
            this.reward_amount = reward_amount;
        }

        public UserInfoDTO getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoDTO user_info) {
            this.user_info = user_info;
        }

        /**
         * A separate copy, not PrizeBean's UserInfoDTO; the two can drift apart.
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
