package com.jaldador.netword.eventbus;

/**
 * Description : vip支付结果回调
 */
public class VipWeightBus {
}
