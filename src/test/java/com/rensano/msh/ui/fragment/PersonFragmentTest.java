/*
 * Checks the person tab of the main screen. Once the home tab has loaded the user info, the person
 * tab shows the player's name, balance and "ID：10086", its settings entry starts SettingAct, and
 * its gold entry switches the nav to the recharge tab. The person tab is selected only after
 * UserInfoUtil holds the info, so the profile has data to show.
 */
package com.rensano.msh.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;

import com.jaldador.netword.utils.UserInfoUtil;
import com.rensano.msh.AppTest;
import com.rensano.msh.MainActivity;
import com.rensano.msh.R;
import com.rensano.msh.Taps;
import com.rensano.msh.ui.activit.person.SettingAct;

import org.junit.Test;

import java.util.List;

public class PersonFragmentTest extends AppTest {

    @Test
    public void personTabShowsTheProfileAndOpensItsEntries() {
        MainActivity main = start(MainActivity.class);
        waitUntil("the home tab's user info", () -> UserInfoUtil.getUserInfoBean() != null);
        main.selectTab(MainActivity.TAB_PERSON);
        View root = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_PERSON)).getView();
        waitUntil("the profile", () -> visibleTexts(root).containsAll(List.of("玩家小明", "1200")));
        assertTrue(visibleTexts(root).contains("ID：10086"));

        Taps.click(root.findViewById(R.id.lin_setting));
        assertEquals(SettingAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Taps.click(root.findViewById(R.id.lin_glod));
        waitUntil("the recharge tab", () -> {
            RadioGroup nav = main.findViewById(R.id.nav);
            return nav.indexOfChild(nav.findViewById(nav.getCheckedRadioButtonId())) == MainActivity.TAB_RECHARGE;
        });
    }
}
