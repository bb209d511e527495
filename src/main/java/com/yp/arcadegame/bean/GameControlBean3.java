/*
 * Holds a jj_control message with the user and room ids, a millisecond timestamp string taken at
 * construction, and a DirectionDto of position, action and num as ints, with no direction field.
 */
package com.yp.arcadegame.bean;

public class GameControlBean3 {
    public GameControlBean3(int uid, int room_id, DirectionDto data) {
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
        public DirectionDto(int position, int action, int num){
            this.position=position;
            this.action=action;
            this.num=num;
        }
        private int position;
        private int action;
        private int num;
    }
}
