package com.android.common_utils.socket.bean;

/**
 * One socket frame, parsed by Gson from the JSON text WsUtils receives. Each frame fills only the
 * keys of its type; the rest stay null or 0. A key that cannot be converted to its field's type
 * makes the whole frame fail to parse, and WsUtils then drops it.
 */
public class SocketBean {
    /**
     * Gson fills fields by their names, so each name must match its JSON key exactly. Renaming a
     * field, imgage included, leaves it unset without any error.
     */
    private String type;
    private String statues;
    private String message;
    private String client_id;
    /**
     * Integer.parseInt on this text throws NumberFormatException for null or non-digit text. A
     * game or reserve frame without a seat has to be guarded before parsing.
     */
    private String position;
    private String play_uid;
    private String reserve_uid;
    private String is_game;
    /**
     * An int field stays 0 when its key is absent, so a missing key cannot be told apart from a
     * real 0. For example, count 0 and a missing count read alike.
     */
    private int count;
    private int uid;
    /**
     * integral_total and gold arrive as text, while integral_win, coin and integral are ints. Each
     * field's type must keep matching what the frame sends, or the whole frame fails to parse.
     */
    private String integral_total;
    private String gold;
    private int integral_win;
    private int second;
    private String barrage_type;
    private String nickname;
    private String avatar;
    private String content;
    private String imgage;
    private String title;
    private int coin;
    private int integral;

    /**
     * Frame kind: connect, game, reserve, coin, lock, barrage, contract, reward or contract_end.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "fail" marks an error frame. For "lock" frames it is a number in text. A frame without it is
     * dropped.
     */
    public String getStatues() {
        return statues;
    }

    public void setStatues(String statues) {
        this.statues = statues;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Seat number in text; parsed with Integer.parseInt for "game" and "reserve" frames.
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPlay_uid() {
        return play_uid;
    }

    public void setPlay_uid(String play_uid) {
        this.play_uid = play_uid;
    }

    public String getReserve_uid() {
        return reserve_uid;
    }

    public void setReserve_uid(String reserve_uid) {
        this.reserve_uid = reserve_uid;
    }

    public String getIs_game() {
        return is_game;
    }

    public void setIs_game(String is_game) {
        this.is_game = is_game;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getBarrage_type() {
        return barrage_type;
    }

    public void setBarrage_type(String barrage_type) {
        this.barrage_type = barrage_type;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Image of an image barrage; the key is spelt this way in the frame.
     */
    public String getImgage() {
        return imgage;
    }

    public void setImgage(String imgage) {
        this.imgage = imgage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
}
