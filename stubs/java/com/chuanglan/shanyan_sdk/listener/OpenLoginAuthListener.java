/*
 * Stand-in for Chuanglan's ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no
 * registry here serves. Told whether the sign-in page opened: code 1000 when it did, otherwise
 * another code with a JSON result holding a "message".
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
