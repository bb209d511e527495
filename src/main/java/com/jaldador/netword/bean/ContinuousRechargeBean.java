package com.jaldador.netword.bean;

import java.util.List;

/**
 * Continuous recharge offer. can_continuous is 1 when the offer is on; cur_continuous is the
 * current day, 1-based, as an index into list.
 */
public class ContinuousRechargeBean {


    /**
     * Only 1 means the offer is on; any other value means off.
     */
    private int can_continuous;
    /**
     * 1-based: day 3 is list.get(2), so the index is cur_continuous - 1.
     */
    private int cur_continuous;
    private List<ListDTO> list;
    private List<PriceCatesDTO> price_cates;

    public int getCan_continuous() {
        return can_continuous;
    }

    public void setCan_continuous(int can_continuous) {
        this.can_continuous = can_continuous;
    }

    public int getCur_continuous() {
        return cur_continuous;
    }

    public void setCur_continuous(int cur_continuous) {
        this.cur_continuous = cur_continuous;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public List<PriceCatesDTO> getPrice_cates() {
        return price_cates;
    }

    public void setPrice_cates(List<PriceCatesDTO> price_cates) {
        this.price_cates = price_cates;
    }

    /**
     * One day of the offer; id is the package id sent when an order is created.
     */
    public static class ListDTO {
        /**
         * Sent as the package id when the order for this day is created.
         */
        private int id;
        private String title;
        private String desc1;
        private String desc2;
        /**
         * Text, shown as received; no arithmetic is done on it.
         */
        private String give_bill;
        private String coins;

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

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public String getGive_bill() {
            return give_bill;
        }

        public void setGive_bill(String give_bill) {
            this.give_bill = give_bill;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }
    }

    /**
     * A price tier; name is the price text, e.g. "30.00", and is sent back as the price query.
     */
    public static class PriceCatesDTO {
        /**
         * Both the label and the query value, so it must stay exactly as received, e.g. "30.00",
         * not 30.0.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
