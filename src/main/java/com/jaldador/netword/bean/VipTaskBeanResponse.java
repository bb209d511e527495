/*
 * Payload of ApiService.getVipTask: a list of VipTaskBean plus an int total charge. The setter
 * stores the list reference it is given, and the list stays null until set.
 */
package com.jaldador.netword.bean;

import java.util.ArrayList;

public class VipTaskBeanResponse {
    private ArrayList<VipTaskBean> result;
    private int total_charge;

    public ArrayList<VipTaskBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<VipTaskBean> result) {
        this.result = result;
    }

    public int getTotal_charge() {
        return total_charge;
    }

    public void setTotal_charge(int total_charge) {
        this.total_charge = total_charge;
    }
}
