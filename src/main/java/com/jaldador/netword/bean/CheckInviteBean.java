/*
 * Mutable holder for an invite check result, which ApiService.checkInviteCode returns inside Data:
 * an int bind status plus invite code and avatar strings.
 */
package com.jaldador.netword.bean;

public class CheckInviteBean {


    /**
     * Stays 0, and the two strings stay null, until set.
     */
    private int bind_status;
    private String invite_code;
    private String invite_avatar;

    public int getBind_status() {
        return bind_status;
    }

    public void setBind_status(int bind_status) {
        this.bind_status = bind_status;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_avatar() {
        return invite_avatar;
    }

    public void setInvite_avatar(String invite_avatar) {
        this.invite_avatar = invite_avatar;
    }

}
