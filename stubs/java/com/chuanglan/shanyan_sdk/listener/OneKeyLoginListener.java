/*
 * Stand-in for Chuanglan's ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no
 * registry here serves. Told the sign-in result: code 1000 with a JSON result holding the
 * "token", otherwise another code with a message.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
