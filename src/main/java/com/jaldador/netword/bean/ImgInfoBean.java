package com.jaldador.netword.bean;

/**
 * Result of a single file upload; fullurl is the address of the stored file.
 */
public class ImgInfoBean {


    /**
     * Stays null when the key is missing; other keys in the reply are ignored.
     */
    private String fullurl;

    public String getFullurl() {
        return fullurl;
    }

    public void setFullurl(String fullurl) {
        this.fullurl = fullurl;
    }
}
