package com.jaldador.netword.eventbus;

/**
 * Description : 微信支付结果回调
 */
public class WxPayBus{
}
