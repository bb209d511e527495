/*
 * Holds a list of message summaries, each with an id, title, summary, image, time and a read flag,
 * which the caller can flip after opening a message and read back from the same object.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * Message list; the messages are under data.
 */
public class MessageBean {


    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * id defaults to 0 if never set, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String title;
        private String summary;
        private String image;
        private String created_at;
        /**
         * Set locally once the message has been opened.
         */
        private boolean is_read;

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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public boolean getIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }
    }
}
