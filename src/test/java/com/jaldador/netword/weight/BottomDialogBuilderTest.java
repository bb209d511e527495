/*
 * Checks the window layout that BottomDialogBuilder gives its dialog. By default the dialog is as
 * wide as the screen, three fifths of the screen height, anchored at the bottom, and shows the
 * given content view. With setWidth and setWrapContentHeight, the test expects match-parent width
 * and wrap-content height.
 */
package com.jaldador.netword.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;

import org.junit.Test;

public class BottomDialogBuilderTest extends AppTest {

    @Test
    public void sheetTakesTheScreenWidthAndThreeFifthsOfItsHeight() {
        WebFontAct host = start(WebFontAct.class);
        TextView content = new TextView(host);
        content.setText("分享到");
        Dialog sheet = new BottomDialogBuilder(host, content).create();
        sheet.show();
        DisplayMetrics screen = host.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = sheet.getWindow().getAttributes();
        assertEquals(screen.widthPixels, params.width);
        // The expected height uses integer arithmetic, so an 800-pixel-tall screen gives 800 * 3 /
        // 5 = 480 pixels.
        assertEquals(screen.heightPixels * 3 / 5, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertTrue(visibleTexts(sheet.getWindow().getDecorView()).contains("分享到"));

        // These attributes are read from the created dialog without showing it. After
        // setWidth(100) and setWrapContentHeight(true), the test expects MATCH_PARENT width and
        // WRAP_CONTENT height.
        params = new BottomDialogBuilder(host, new TextView(host)).setWidth(100).setWrapContentHeight(true)
                .create().getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
    }
}
