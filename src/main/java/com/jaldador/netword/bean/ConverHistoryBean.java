/*
 * Holds the points exchange history: a single data list whose rows each record the gold, the
 * points and the time of one exchange, all as strings.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * Points exchange history; the rows are under data.
 */
public class ConverHistoryBean {


    /**
     * Nothing here gives it a default, so it stays null until it is set.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Amounts are kept as strings, so showing them needs no formatting and any arithmetic has
         * to parse them first.
         */
        private String gold;
        private String integral;
        private String created_at;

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
