package com.android.common_utils.socket.bean;

/**
 * Posted for "lock" and "contract" socket frames: the uid holding the lock and the seconds left.
 * For "lock" the status is the frame's statues parsed as an int; "contract" frames post -1.
 */
public class TbjLockEvent {
    private int uid;
    private int second;
    private int status;

    /**
     * A contract frame is recognised by status -1. A lock frame whose statues parses to -1
     * therefore reads the same as a contract frame.
     */
    public TbjLockEvent(int uid, int second, int status) {
        this.uid = uid;
        this.second = second;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Posted for a "contract_end" socket frame: the summary shown when a contract ends. coin and
     * integral are ints, so callers must turn them into text before setting them on a TextView.
     */
    public static class ContractEndBus {
        private String title;
        private int coin;
        private int integral;
        private String content;

        /**
         * Values are kept as given, so title and content may be null.
         */
        public ContractEndBus(String title, int coin, int integral, String content) {
            this.title = title;
            this.coin = coin;
            this.integral = integral;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Passing this int straight to TextView.setText picks the resource-id overload and throws
         * Resources.NotFoundException. Wrap it in String.valueOf first.
         */
        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
