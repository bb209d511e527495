/*
 * Holds one page of bill rows in a single data list. Each row combines a title, a time, an amount
 * and two int flags whose meanings the class comment gives, so one row type serves both income and
 * expense, and both gold and diamonds.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * One page of gold or diamond bill rows; the rows are under data. type 1 is income, anything else
 * an expense; coin_type 1 is gold, anything else diamonds.
 */
public class GDRecordBean {


    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String title;
        private String created_at;
        /**
         * An int left unset stays 0, which falls under "anything else" and so reads as an expense.
         */
        private int type;
        private String coins;
        /**
         * Likewise, an unset 0 reads as diamonds, not gold.
         */
        private int coin_type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public int getCoin_type() {
            return coin_type;
        }

        public void setCoin_type(int coin_type) {
            this.coin_type = coin_type;
        }
    }
}
