package com.jaldador.netword.bean;

/**
 * Payload of game/contract/order. contract_price is shown as text, so it is kept as a String.
 */
public class RechargeContralOrderBean {
    /**
     * A numeric value from the server is also read here as text; stays null when the key is
     * missing.
     */
    private String order_no;
    private String contract_price;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getContract_price() {
        return contract_price;
    }

    public void setContract_price(String contract_price) {
        this.contract_price = contract_price;
    }
}
