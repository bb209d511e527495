package com.jaldador.netword.bean;

/**
 * The user's own entry on a ranking. id is 0 when there is no entry; coins is the prize, 0 when
 * there is none, and is_receive is 0 while it is unclaimed.
 */
public class MyRankInfo {


    /**
     * Check id first; with id 0 the other fields are defaults, not a ranking.
     */
    private int id;
    private int ranking;
    private int likes;
    private int coins;
    /**
     * A prize can be claimed only while coins is above 0 and is_receive is 0.
     */
    private int is_receive;
    private String challenge;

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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
