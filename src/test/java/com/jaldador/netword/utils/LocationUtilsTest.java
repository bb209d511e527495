package com.jaldador.netword.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * With the location permission granted, the AMap client asks AMap's servers for the position,
 * which this machine cannot reach; the refused permission is the path that stays here.
 */
public class LocationUtilsTest extends AppTest {

    @Test
    public void refusedPermissionToastsAndDoesNotLocate() throws Exception {
        WebFontAct host = start(WebFontAct.class);
        List<String> located = new ArrayList<>();
        LocationUtils.getInstance().startLocation(host, (lat, lng, province, city, area) -> located.add(city));
        // Runs the main looper so the permission result and its toast are handled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未同意相关权限", ShadowToast.getTextOfLatestToast());
        // A refusal leaves both the static flag and the stored LocationAgree value false, and the
        // callback is not called.
        assertFalse(LocationUtils.isAgree);
        assertFalse(host.getData("LocationAgree", false));
        assertTrue(located.isEmpty());
    }
}
