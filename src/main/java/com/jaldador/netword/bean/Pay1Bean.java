package com.jaldador.netword.bean;

/**
 * Payload of market/charge/pay and game/contract/pay for Alipay (pay_type 1). payInfo is the
 * signed order string handed unchanged to the Alipay SDK.
 */
public class Pay1Bean {
    /**
     * Pass it on without trimming or re-encoding; the signature covers the exact string.
     */
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
