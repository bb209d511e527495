/*
 * Carries a page of recharge rows, each with a title, time, the credited amount as text and an int
 * type that decides which currency the amount is in.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * Payload of user/coins/charge: one page of recharge records. The list stays null when the key
 * is missing.
 */
public class RechargeRecordBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One recharge. charge_type 1 is gold coins, anything else diamonds.
     */
    public static class DataDTO {
        private String charge_title;
        private String created_at;
        /**
         * charge_coins is text, so summing rows needs parsing, which fails on non-numeric values.
         */
        private String charge_coins;
        /**
         * A row missing charge_type reads 0, which is not 1, so it counts as diamonds.
         */
        private int charge_type;

        public String getCharge_title() {
            return charge_title;
        }

        public void setCharge_title(String charge_title) {
            this.charge_title = charge_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCharge_coins() {
            return charge_coins;
        }

        public void setCharge_coins(String charge_coins) {
            this.charge_coins = charge_coins;
        }

        public int getCharge_type() {
            return charge_type;
        }

        public void setCharge_type(int charge_type) {
            this.charge_type = charge_type;
        }
    }
}
