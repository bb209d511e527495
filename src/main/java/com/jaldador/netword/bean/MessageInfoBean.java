/*
 * Holds one message's id, title and content as plain fields with no parsing; id is an int that
 * reads 0 when never set, and title or content stay null when absent.
 */
package com.jaldador.netword.bean;

/**
 * Details of one message; content is shown on the detail page.
 */
public class MessageInfoBean {


    private int id;
    private String title;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
