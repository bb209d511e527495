/*
 * Holds a jj_control message with the user and room ids, a millisecond timestamp string taken at
 * construction, and a DirectionDto of four plain ints.
 */
package com.yp.arcadegame.bean;

public class GameControlBean2 {
    public GameControlBean2(int uid, int room_id, DirectionDto data) {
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
        /**
         * Unlike GameControlBean, zero values are kept as 0 here rather than turned into null.
         */
        public DirectionDto(int position, int action, int num,int direction){
            this.position=position;
            this.action=action;
            this.num=num;
            this.direction=direction;
        }
        private int position;
        private int action;
        private int num;
        private int direction;
    }
}
