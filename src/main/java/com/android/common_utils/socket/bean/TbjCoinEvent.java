/*
 * Carries the values WsUtils posts to EventBus for a "coin" message: two strings and an int,
 * passed to the constructor in the order integral_total, gold, integral_win. Each field can be
 * replaced through its setter, and toString prints all three, quoting the two strings.
 */
package com.android.common_utils.socket.bean;

public class TbjCoinEvent {
    private String integral_total;

    @Override
    public String toString() {
        return "TbjCoinEvent{" +
                "integral_total='" + integral_total + '\'' +
                ", gold='" + gold + '\'' +
                ", integral_win=" + integral_win +
                '}';
    }

    private String gold;
    /**
     * The only numeric field; toString prints it unquoted.
     */
    private int integral_win;

    public TbjCoinEvent(String integral_total, String gold, int integral_win) {
        this.integral_total = integral_total;
        this.gold = gold;
        this.integral_win=integral_win;
    }

    public String getIntegral_total() {
        return integral_total;
    }

    public void setIntegral_total(String integral_total) {
        this.integral_total = integral_total;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public int getIntegral_win() {
        return integral_win;
    }

    public void setIntegral_win(int integral_win) {
        this.integral_win = integral_win;
    }
}
