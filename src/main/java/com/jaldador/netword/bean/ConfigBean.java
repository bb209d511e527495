/*
 * Mutable holder for the settings that ApiService.getConfig returns inside Data, whether it is
 * called with or without query parameters. It keeps eleven String fields and eight int fields, and
 * each has its own getter and setter that reads or writes only that field, with no conversion or
 * check. No field depends on another, so callers can set or read any subset in any order.
 */
package com.jaldador.netword.bean;

public class ConfigBean {
    /**
     * A String field that is never set stays null rather than empty, so code that reads it has to
     * handle null.
     */
    private String room_notice;
    private String room_fault;
    private String game_rule;
    private String mgc_notice;
    private String audio_url;
    /**
     * invite_amount is held as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String invite_amount;
    private String default_logo;
    private String charges_explain2;
    private String share_desc;
    private String share_url;
    private String fix_mobile;
    /**
     * Int fields start at 0 when never set, and that cannot be told apart from an explicit 0.
     */
    private int hidden_score;
    private int hidden_tbj;
    private int kefu;
    /**
     * Like the other ints, these five accept any int value, because the class enforces no range.
     */
    private int xiaomi;
    private int yybao;
    private int huawei;
    private int oppo;
    private int vivo;

    /**
     * The accessors come in a different order from the fields, but each pair still maps to the
     * field with the same name.
     */
    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public String getMgc_notice() {
        return mgc_notice;
    }

    public void setMgc_notice(String mgc_notice) {
        this.mgc_notice = mgc_notice;
    }

    public String getRoom_fault() {
        return room_fault;
    }

    public void setRoom_fault(String room_fault) {
        this.room_fault = room_fault;
    }

    public String getGame_rule() {
        return game_rule;
    }

    public void setGame_rule(String game_rule) {
        this.game_rule = game_rule;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getInvite_amount() {
        return invite_amount;
    }

    public void setInvite_amount(String invite_amount) {
        this.invite_amount = invite_amount;
    }

    public String getDefault_logo() {
        return default_logo;
    }

    public void setDefault_logo(String default_logo) {
        this.default_logo = default_logo;
    }

    public String getCharges_explain2() {
        return charges_explain2;
    }

    public void setCharges_explain2(String charges_explain2) {
        this.charges_explain2 = charges_explain2;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getFix_mobile() {
        return fix_mobile;
    }

    public void setFix_mobile(String fix_mobile) {
        this.fix_mobile = fix_mobile;
    }

    /**
     * Returns the raw int as stored; nothing turns it into a boolean.
     */
    public int getHidden_score() {
        return hidden_score;
    }

    public void setHidden_score(int hidden_score) {
        this.hidden_score = hidden_score;
    }

    public int getHidden_tbj() {
        return hidden_tbj;
    }

    public void setHidden_tbj(int hidden_tbj) {
        this.hidden_tbj = hidden_tbj;
    }

    public int getKefu() {
        return kefu;
    }

    public void setKefu(int kefu) {
        this.kefu = kefu;
    }

    public int getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(int xiaomi) {
        this.xiaomi = xiaomi;
    }

    public int getYybao() {
        return yybao;
    }

    public void setYybao(int yybao) {
        this.yybao = yybao;
    }

    public int getHuawei() {
        return huawei;
    }

    public void setHuawei(int huawei) {
        this.huawei = huawei;
    }

    public int getOppo() {
        return oppo;
    }

    public void setOppo(int oppo) {
        this.oppo = oppo;
    }

    public int getVivo() {
        return vivo;
    }

    public void setVivo(int vivo) {
        this.vivo = vivo;
    }
}
