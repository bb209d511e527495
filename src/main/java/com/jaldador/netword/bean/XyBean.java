package com.jaldador.netword.bean;

/**
 * Payload of site/article/show when it is read as an agreement or rule text. content is HTML.
 */
public class XyBean {
    private String title;
    /**
     * HTML markup, so shown as plain text its tags appear literally.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
