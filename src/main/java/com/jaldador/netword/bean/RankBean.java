/*
 * One ranking entry: the entry id and its place, integral and coins, a like count with the current
 * user's like flag, a challenge text, and the nested user with nickname, avatar and level.
 */
package com.jaldador.netword.bean;

/**
 * One entry of user/rank/index. integral and coins are formatted with %d, so they are ints;
 * is_like 0 means the current user has not liked this entry yet. user may be null.
 */
public class RankBean {
    /**
     * id identifies the entry and ranking is its place; both stay 0 if the payload lacks them.
     */
    private int id;
    private int ranking;
    private int integral;
    private int coins;
    /**
     * likes and is_like are separate ints; setting is_like does not change likes, so updating the
     * entry after a like means setting each one.
     */
    private int likes;
    private int is_like;
    /**
     * challenge is text, not a number, unlike the other counters here.
     */
    private String challenge;
    private UserDTO user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public static class UserDTO {
        private String nickname;
        private String avatar;
        /**
         * level is an int and reads 0 when absent, while nickname and avatar stay null.
         */
        private int level;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
