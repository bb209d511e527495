package com.jaldador.netword.eventbus;

/**
 * Description : 刷新用户钱
 */
public  class GetNewUserInfoBus {

}
