/*
 * Opens the arcade room screen for room 21 in a landscape 640 by 360 dp configuration and waits
 * for the seat list to load four seats. It then checks that tapping a seat opens the game screen
 * for that seat and closes this one.
 */
package com.yp.arcadegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.jaldador.netword.bean.GameRoomBean;
import com.jaldador.netword.utils.GsonUtils;
import com.rensano.msh.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w640dp-h360dp-land")
public class ArcadeGameActTest extends AppTest {

    @Test
    public void theSeatsAreDrawnAndASeatOpensTheGame() {
        GameRoomBean.DataDTO room = GsonUtils.getInstance().fromJson("{\"id\":21,\"title\":\"深海捕鱼\",\"type\":1}", GameRoomBean.DataDTO.class);
        ArcadeGameAct act = start(ArcadeGameAct.class, new Intent().putExtra("data", room));
        waitForRequest("game/room/position");
        assertEquals("21", server.lastRequest("game/room/position").param("id"));
        LinearLayout seats = act.findViewById(R.id.lin_seat);
        waitUntil("the seats", () -> act.linSeats.size() == 4);
        // The first seat's second child carries the user seat background.
        assertEquals(R.mipmap.arcade_seat_user_bg, shadowOf(((LinearLayout) seats.getChildAt(0)).getChildAt(1).getBackground()).getCreatedFromResId());

        seats.getChildAt(1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ArcadeGameStartAct.class.getName(), next.getComponent().getClassName());
        assertEquals(21, ((GameRoomBean.DataDTO) next.getSerializableExtra("roomData")).getId());
        // The second seat, child index 1, is passed on as play index 2.
        assertEquals(2, next.getIntExtra("playIndex", 0));
        assertEquals("/room/arcade_back.png", next.getStringExtra("backUrl"));
        assertTrue(act.isFinishing());
    }
}
