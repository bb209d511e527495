/*
 * Holds one jj_control message: the user and room ids, a millisecond timestamp captured as text
 * when the object is built, and a DirectionDto whose numeric inputs become strings.
 */
package com.yp.arcadegame.bean;

public class GameControlBean {
    public GameControlBean(int uid, int room_id, DirectionDto data) {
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
        // Zero values are sent as null
        public DirectionDto(int position, int action, int num,int direction){
            this.position=position;
            if(action!=0){
                this.action=action+"";
                if(num!=0){
                    this.num=num+"";
                }else {
                    this.num=null;
                }
            }else {
                this.action=null;
                if(num!=0){
                    this.num=num+"";
                }else {
                    this.num=null;
                }
            }
            if(direction!=0){
                this.direction=direction+"";
            }else {
                this.direction=null;
            }
        }
        private int position;
        private String action;
        private String num;
        private String direction;


    }
}
