package com.android.common_utils.socket.bean;

/**
 * Posted for a "reward" socket frame; status is the frame's statues value, unchanged.
 */
public class RewardBus {
    private String status;

    /**
     * The status text is passed through unparsed; subscribers decide what it means.
     */
    public RewardBus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
