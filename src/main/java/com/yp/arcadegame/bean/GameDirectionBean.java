/*
 * Holds a jj_direction message carrying the user and room ids plus a position and direction. id
 * and timeInterval come from two separate System.currentTimeMillis calls at construction, so they
 * can differ by a millisecond.
 */
package com.yp.arcadegame.bean;

public class GameDirectionBean {
    public GameDirectionBean(int uid, int room_id, DirectionDto data) {
        this.uid = uid;
        this.room_id = room_id;
        this.data = data;
    }

    private String type = "jj_direction";
    private String id = System.currentTimeMillis()+"";
    private String timeInterval =System.currentTimeMillis()+"";
    private int uid;
    private int room_id;
    private DirectionDto data;

    public static class DirectionDto {
        public DirectionDto(int position, int direction) {
            this.position = position;
            this.direction = direction;
        }

        private int position;
        private int direction;
    }
}
