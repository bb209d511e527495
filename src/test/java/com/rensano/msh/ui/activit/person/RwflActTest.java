/*
 * Checks that each of RwflAct's three entries starts its own screen and that JCAct opens showing
 * its title.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;

public class RwflActTest extends AppTest {

    @Test
    public void theHubOpensTheWelfareCentreTheDailyTasksAndTheVipTasks() {
        RwflAct hub = start(RwflAct.class);
        // entries and screens are parallel arrays, so index i of one must match index i of the
        // other; each started intent is consumed before the next click.
        int[] entries = {R.id.lin_fl, R.id.ll_every_task, R.id.ll_vip};
        Class<?>[] screens = {FlCenterAct.class, EveryTaskAct.class, VipTaskAct.class};
        for (int i = 0; i < entries.length; i++) {
            click(hub.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theExchangeScreenOpens() {
        JCAct act = start(JCAct.class);
        assertTrue(visibleTexts(act.getWindow().getDecorView()).contains("积分兑换"));
    }
}
