/*
 * Base for coin-pusher room tests. Before each test it signs in user 1001 with 1000 gold and waits
 * until the app's socket reaches the test server. enter() then opens TBJGameAct on room 7 with the
 * room as the "data" extra and waits until the room state reaches the screen. After each test the
 * opened activity is torn down, and helpers read the socket frames sent so far, the visible texts
 * and private fields.
 */
package com.rensano.msh.ui.tbjgame;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.common_utils.socket.WsUtils;
import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.bean.UserInfoBean;
import com.jaldador.netword.utils.GsonUtils;
import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Entering the coin-pusher room as the room list does, signed in as user 1001 with the socket
 * open.
 */
public abstract class TbjRoomTest extends AppTest {

    static final int ME = 1001;
    /**
     * A room-status answer in which the signed-in user is the player; String.format fills
     * time_left through %d, so 30 gives "time_left":30.
     */
    static final String PLAYING = "{\"code\":200,\"message\":\"ok\",\"data\":{\"title\":\"推币机01号\",\"status\":2,"
            + "\"live_url\":\"rtmp://127.0.0.1/live/tbj01\",\"multiple\":5,\"game_uid\":1001,\"time_left\":%d,"
            + "\"playUser\":{\"uid\":1001,\"nickname\":\"测试玩家\",\"avatar\":\"http://127.0.0.1/u.png\"}}}";

    private ActivityController<TBJGameAct> controller;
    protected TBJGameAct act;

    @Before
    public void connectSocket() throws Exception {
        // The room is entered from the main screen, which has loaded the user and opened the socket.
        signIn("1000");
        WsUtils.getInstance();
        assertTrue(server.awaitConnection(10000));
    }

    @After
    public void leave() {
        // Only tests that called enter() have a controller to tear down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static void signIn(String gold) throws Exception {
        UserInfoBean user = GsonUtils.getInstance().fromJson("{\"uid\":" + ME + ",\"nickname\":\"测试玩家\",\"avatar\":\"http://127.0.0.1/u.png\","
                + "\"info\":{\"uid\":" + ME + ",\"gold\":\"" + gold + "\",\"integral\":\"20\",\"diamond\":\"3\"}}", UserInfoBean.class);
        // UserInfoUtil keeps the user in a private static field, so the test sets it directly;
        // gold goes in as a JSON string, as the info object carries it.
        Field field = UserInfoUtil.class.getDeclaredField("userInfoBean");
        field.setAccessible(true);
        field.set(null, user);
    }

    /** Enters room 7 as the room list does and waits for its state. */
    protected TBJGameAct enter() {
        GameRoomBean.DataDTO room = new GameRoomBean.DataDTO();
        room.setId(7);
        room.setTitle("推币机01号");
        room.setLive_url("rtmp://127.0.0.1/live/tbj01");
        room.setLevel_code(2);
        Intent intent = new Intent().putExtra("data", room);
        controller = Robolectric.buildActivity(TBJGameAct.class, intent).setup();
        act = controller.get();
        // Either sign shows that the room's state has reached the screen.
        waitUntil("the room state", () -> act.tvRoomState.getText().length() > 0 || act.linTb.getVisibility() == View.VISIBLE);
        return act;
    }

    protected void click(int id) {
        act.findViewById(id).performClick();
        waitUntil("the click", () -> true);
    }

    protected List<String> frames(String type) {
        // Matches the quoted type anywhere in the frame, so a frame that holds it as some other
        // JSON string value is counted too.
        return server.frames().stream().filter(f -> f.contains("\"" + type + "\"")).collect(Collectors.toList());
    }

    protected List<String> texts() {
        return visibleTexts(act.getWindow().getDecorView());
    }

    static Object field(Object target, String name) throws Exception {
        // Looks only at fields declared by the object's own runtime class; an inherited field
        // throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
