/*
 * Holds a jj_control message with the user and room ids, a millisecond timestamp string taken at
 * construction, and a DirectionDto carrying only position and direction as plain ints.
 */
package com.yp.arcadegame.bean;

public class GameControlBean1 {
    public GameControlBean1(int uid, int room_id, DirectionDto data) {
        this.uid = uid;
        this.room_id = room_id;
        this.data = data;
    }

    private String type = "jj_control";
    private String app_timestamp =System.currentTimeMillis()+"";
    private int uid;
    private int room_id;
    private DirectionDto data;

    public static class DirectionDto {
        public DirectionDto(int position,int direction) {
            this.position = position;
            this.direction = direction;
        }

        private int position;
        private int direction;
    }
}
