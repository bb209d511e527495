package com.jaldador.netword.bean;

/**
 * Item type of game/lock/index and game/contract/index. No caller reads any field of it yet, so
 * it declares none; Gson skips every key of the response.
 */
public class TbjLockRoomBean {
}
