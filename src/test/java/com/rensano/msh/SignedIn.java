package com.rensano.msh;

import com.jaldador.netword.utils.UserInfoUtil;

import java.lang.reflect.Field;

import stubs.server.GameServer;

/** A signed-in player (uid 1002), loaded through UserInfoUtil.getUserInfo as the app does. */
public final class SignedIn {

    private SignedIn() {
    }

    /**
     * Needs a started server. It waits up to 10 s until UserInfoUtil holds player 1002.
     */
    public static void player(GameServer server) {
        server.answer("user/user/show", "{\"code\":200,\"message\":\"ok\",\"data\":{\"uid\":1002,\"nickname\":\"我自己\","
                + "\"avatar\":\"\",\"level\":2,\"exp\":\"35\",\"info\":{\"uid\":1002,\"integral\":\"880\"}}}");
        try {
            // getUserInfo drops calls within 10 s of the last one; each test starts from none.
            Field last = UserInfoUtil.class.getDeclaredField("lastUserInfoRequestTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The user info is loaded through the app's own request and parsing, not set directly.
        UserInfoUtil.getUserInfo();
        AppTest.waitUntil("the player's info", () -> UserInfoUtil.getUserInfoBean() != null);
    }
}
