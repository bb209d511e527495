package com.jaldador.netword.eventbus;

/**
 * Description : 充值页面
 */
public class RechargeConfigBus {
}
