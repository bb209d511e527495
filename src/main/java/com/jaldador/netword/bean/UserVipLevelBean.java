package com.jaldador.netword.bean;

/**
 * Payload of user/info/level, cached by UserInfoUtil. The current level's amount is an int while
 * the next level's amount is text that callers parse.
 */
public class UserVipLevelBean {
    private String level_need;
    /**
     * Gson leaves this and nextLevel null when the payload omits them; check before reading their
     * fields.
     */
    private NowLevelDTO nowLevel;
    private NextLevelDTO nextLevel;

    public String getLevel_need() {
        return level_need;
    }

    public void setLevel_need(String level_need) {
        this.level_need = level_need;
    }

    public NowLevelDTO getNowLevel() {
        return nowLevel;
    }

    public void setNowLevel(NowLevelDTO nowLevel) {
        this.nowLevel = nowLevel;
    }

    public NextLevelDTO getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(NextLevelDTO nextLevel) {
        this.nextLevel = nextLevel;
    }

    /**
     * code is the VIP level number; coins is the amount recharged so far.
     */
    public static class NowLevelDTO {
        private int code;
        /**
         * An int here while NextLevelDTO.amount is text, so comparing the two needs a parse first.
         */
        private int amount;
        private int coins;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }
    }

    /**
     * The next level's title and amount. Both are text, so "500" must be parsed to 500 before it
     * can be compared with NowLevelDTO.amount or coins.
     */
    public static class NextLevelDTO {
        private String title;
        private String amount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
