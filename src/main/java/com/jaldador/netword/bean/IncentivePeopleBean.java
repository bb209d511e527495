/*
 * Holds invited people as a list of rows with avatar, nickname, time and the integral each
 * brought, all as text; the outer wrapper is only needed where the rows come nested.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * Invited people and the rewards they brought. The earnings endpoint wraps the rows in data; the
 * people endpoint returns the DataDTO list directly.
 */
public class IncentivePeopleBean {


    /**
     * Null until set.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String avatar;
        private String nickname;
        private String created_at;
        /**
         * integral is text, so totals over the rows need parsing first; a row missing a key leaves
         * that field null.
         */
        private String integral;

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
