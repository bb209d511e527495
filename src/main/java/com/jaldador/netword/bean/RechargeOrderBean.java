package com.jaldador.netword.bean;

/**
 * Payload of market/charge/order. order_no is what the pay call sends back; charge_price is shown
 * as text, so it is kept as a String.
 */
public class RechargeOrderBean {
    /**
     * Send it back exactly as received; a numeric value from the server is still read as text
     * here.
     */
    private String order_no;
    private String charge_price;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCharge_price() {
        return charge_price;
    }

    public void setCharge_price(String charge_price) {
        this.charge_price = charge_price;
    }
}
