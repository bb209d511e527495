package com.jaldador.netword.bean;

/**
 * Payload of user/auth/status and user/auth/info: the real-name verification state, the verified
 * name and ID card, and the certify id handed to the face verification.
 */
public class AutonymBean {


    private int status;
    private String name;
    private String card;
    /**
     * Handed on as is to the face verification.
     */
    private String certify_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }
}
