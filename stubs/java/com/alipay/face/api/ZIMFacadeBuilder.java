/*
 * Stand-in for Alipay's ZIM face verification SDK (com.alipay.face.api), which no registry here
 * serves. Creates the ZIMFacade for a context (see ZIMFacade for what it answers).
 */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
