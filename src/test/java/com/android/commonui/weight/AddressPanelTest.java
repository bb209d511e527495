/*
 * Checks the address panel against hand-made addresses, and the reverse-geocoding utility with no
 * service to reach. The panel lists each address by name and city, keeps one selected, and hands
 * the selection back through the callback set with setSelectMarkerData when its sure button is
 * tapped. The utility answers later rather than within getCode's call, which is why the second
 * test waits instead of asserting at once.
 */
package com.android.commonui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.ui.WebFontAct;
import com.android.commonui.utils.GPSToAddreUtils;
import com.rensano.msh.AppTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressPanelTest extends AppTest {

    @Test
    public void panelListsTheAddressesAndHandsBackTheChosenOne() {
        WebFontAct host = start(WebFontAct.class);
        AddressPanel panel = new AddressPanel(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(panel);
        GPSToAddreUtils.AddressBean[] chosen = new GPSToAddreUtils.AddressBean[1];
        panel.setSelectMarkerData(data -> chosen[0] = data);
        GPSToAddreUtils.AddressBean first = new GPSToAddreUtils.AddressBean("天河路208号", 23.13, 113.32);
        GPSToAddreUtils.AddressBean second = new GPSToAddreUtils.AddressBean("体育西路", 23.14, 113.33);
        first.setCity("广州市");
        second.setCity("广州市");
        panel.setData(new ArrayList<>(Arrays.asList(first, second)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = panel.findViewById(R.id.ry_location);
        assertEquals(Arrays.asList("天河路208号", "广州市", "体育西路", "广州市"), visibleTexts(list));
        // Before any tap the first address is the selected one.
        assertEquals(first, panel.getSelectData());

        // Tapping the second row moves the selection, so the first row's check mark turns
        // invisible.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        panel.findViewById(R.id.tv_sure).performClick();
        assertEquals(second, chosen[0]);

        panel.findViewById(R.id.tv_dissmiss).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * The reverse-geocoding service cannot be had here: its https request goes to the tests' proxy,
     * a closed local port (nothing leaves the machine), and the utility prints the failure and
     * answers with no addresses.
     */
    @Test
    public void reverseGeocodingWithoutTheServiceAnswersNoAddresses() {
        start(WebFontAct.class);
        List<ArrayList<GPSToAddreUtils.AddressBean>> answers = new ArrayList<>();
        // System.err is swapped to capture the printed failure and restored in finally so later
        // tests print normally.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            GPSToAddreUtils.getCode(23.13, 113.32, answers::add);
            // $1.run is the run method of an anonymous class in the utility, as it appears in the
            // printed stack trace.
            waitUntil("the failure", () -> printed.toString().contains("GPSToAddreUtils$1.run"));
        } finally {
            System.setErr(err);
        }
        waitUntil("the answer", () -> !answers.isEmpty());
        // The callback fires once, with an empty list.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isEmpty());
    }
}
