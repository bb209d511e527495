/*
 * Stand-in for Alipay's ZIM face verification SDK (com.alipay.face.api), which no registry here
 * serves. Receives the result of ZIMFacade.verify; returns true when it handled it.
 */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
