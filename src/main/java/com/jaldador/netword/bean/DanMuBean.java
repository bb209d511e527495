package com.jaldador.netword.bean;

/**
 * One preset bullet comment: its id is what the barrage frame sends, image and title are shown in
 * the picker.
 */
public class DanMuBean {


    /**
     * Becomes barrage_id in the Barrage frame when this comment is sent.
     */
    private int id;
    private String image;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
