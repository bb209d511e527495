/*
 * Holds one page of game records as a list of rows, each naming the room played with its time and
 * the gold and integral figures, all carried as text with no conversion here.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * One page of game records; the rows are under data.
 */
public class GameRecordBean {


    /**
     * Null until set, so a missing list and an empty page are different values to a caller.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String room_title;
        private String created_at;
        /**
         * gold and integral are Strings, so any arithmetic on them needs parsing first, which
         * fails on non-numeric text.
         */
        private String gold;
        private String integral;

        public String getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
