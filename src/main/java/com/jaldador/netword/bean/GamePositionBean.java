package com.jaldador.netword.bean;

import java.util.List;

/**
 * Seats of a room and its background image. A null entry in position is an empty seat.
 */
public class GamePositionBean {


    private String background;
    /**
     * Null entries keep the places of empty seats; removing them would move later players onto
     * other seats.
     */
    private List<PositionBean> position;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public void setPosition(List<PositionBean> position) {
        this.position = position;
    }

    /**
     * The player sitting on a seat.
     */
    public static class PositionBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
