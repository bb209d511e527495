package com.android.common_utils.socket.bean;

/**
 * Posted for a socket frame whose statues is "fail"; msg is the frame's message.
 */
public class FailMsgEvent {
    private String msg;

    /**
     * msg is kept as given and may be null.
     */
    public FailMsgEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
