package com.jaldador.netword.bean;

/**
 * One banner entry. image is what the banner shows; url is the address opened in the preview.
 */
public class BannerBean {


    private String image;
    /**
     * Not the picture: image is drawn, this is where a tap leads.
     */
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
