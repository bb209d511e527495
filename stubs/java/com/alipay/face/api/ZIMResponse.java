/*
 * Stand-in for Alipay's ZIM face verification SDK (com.alipay.face.api), which no registry here
 * serves. The result of a verification: code 1000 means passed, any other code failed.
 */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
}
