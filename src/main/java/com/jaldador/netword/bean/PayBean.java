package com.jaldador.netword.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of market/charge/pay and game/contract/pay for WeChat Pay (pay_type 2). Unlike
 * Pay1Bean, payInfo is an object holding the parameters of a WeChat app payment request.
 */
public class PayBean {
    /**
     * The same key as in Pay1Bean but an object here, so each pay type needs its own bean. Parsing
     * one reply with the other bean fails.
     */
    private PayInfoBean payInfo;

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * The WeChat app-pay parameters, named as WeChat names them. "package" is a Java keyword, so
     * that key is mapped onto packageX.
     */
    public static class PayInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Without this annotation Gson would look for a key named packageX and leave the field
         * null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as text so it reaches the payment request exactly as sent; sign covers these
         * values.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
