/*
 * Drives the single-wheel, two-wheel and bottom list pickers inside a started activity and checks
 * the entry each hands back through its callback. Each dialog is a PopupWindow: show places it at
 * the bottom of the host's decor view and idles the main looper so layout finishes before the test
 * reads views. Wheels are moved with synthetic taps rather than flings, and the sure button or a
 * tapped list row ends each choice.
 */
package com.android.commonui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.entity.BottomDialogEntity;
import com.android.commonui.ui.WebFontAct;
import com.itheima.wheelpicker.WheelPicker;
import com.rensano.msh.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickersTest extends AppTest {

    /**
     * Five entries whose ids run 1 to 5 in list order; each id is the list size before the add,
     * plus one.
     */
    private static List<BottomDialogEntity> months() {
        List<BottomDialogEntity> list = new ArrayList<>();
        for (String name : Arrays.asList("一月", "二月", "三月", "四月", "五月")) {
            list.add(new BottomDialogEntity(String.valueOf(list.size() + 1), name));
        }
        return list;
    }

    private static View show(Activity host, PopupWindow popup) {
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Idling runs the posted show and layout work, so the wheel heights that tapRow reads are
        // set before the test touches them.
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView();
    }

    /** A tap on the wheel the given number of rows below its middle (five rows show). */
    private static void tapRow(WheelPicker wheel, int rows) {
        // Each visible row is a fifth of the height, so with a 500 px wheel rows=1 gives y = 250 +
        // 100 = 350 and rows=-2 gives 250 - 200 = 50. The tests count on the wheel bringing the
        // tapped row to the middle.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Up follows down 50 ms later at the same point, so the wheel sees a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void wheelPickerHandsBackTheChosenEntry() {
        Activity host = start(WebFontAct.class);
        BottomDialogEntity[] chosen = new BottomDialogEntity[1];
        WheelPickerDialog dialog = new WheelPickerDialog(host, entity -> chosen[0] = entity);
        dialog.setTitleString("选择月份");
        dialog.setAdapterData(months(), "二月");
        View view = show(host, dialog);
        assertTrue(visibleTexts(view).contains("选择月份"));

        // From the preselected 二月, one row down selects 三月, the entry handed back on sure.
        tapRow(view.findViewById(R.id.wheel1), 1);
        view.findViewById(R.id.tv_sure).performClick();

        assertEquals("三月", chosen[0].getName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wheelPickerWithNoMatchingPreselectionHandsBackTheShownEntry() {
        Activity host = start(WebFontAct.class);
        BottomDialogEntity[] chosen = new BottomDialogEntity[1];
        WheelPickerDialog dialog = new WheelPickerDialog(host, entity -> chosen[0] = entity);
        // 十月 is not among the entries, so the wheel stays on the first one.
        dialog.setAdapterData(months(), "十月");
        show(host, dialog).findViewById(R.id.tv_sure).performClick();
        assertEquals("一月", chosen[0].getName());
    }

    @Test
    public void twoWheelPickerOffersOnlyLaterEntriesOnTheSecondWheel() {
        Activity host = start(WebFontAct.class);
        BottomDialogEntity[] chosen = new BottomDialogEntity[2];
        TwoWheelPickerDialog dialog = new TwoWheelPickerDialog(host, (first, second) -> {
            chosen[0] = first;
            chosen[1] = second;
        });
        dialog.setAdapterData(months());
        View view = show(host, dialog);
        WheelPicker wheel1 = view.findViewById(R.id.wheel1);
        WheelPicker wheel2 = view.findViewById(R.id.wheel2);
        assertEquals(View.VISIBLE, wheel2.getVisibility());

        // Two taps of two rows move the first wheel from 一月 to 五月; the second wheel then holds
        // only 五月.
        tapRow(wheel1, 2);
        tapRow(wheel1, 2);
        assertEquals("[五月]", wheel2.getData().toString());
        // Back at 一月, the second wheel holds all five entries.
        tapRow(wheel1, -2);
        tapRow(wheel1, -2);
        assertEquals(5, wheel2.getData().size());

        // At 三月 the second wheel holds the two later months, and one row down on it picks 五月 over
        // 四月.
        tapRow(wheel1, 2);
        assertEquals("[四月, 五月]", wheel2.getData().toString());
        tapRow(wheel2, 1);
        view.findViewById(R.id.tv_sure).performClick();
        assertEquals("三月", chosen[0].getName());
        assertEquals("五月", chosen[1].getName());
    }

    @Test
    public void bottomDialogListsChoicesAndHandsBackTheTappedOne() {
        Activity host = start(WebFontAct.class);
        BottomDialogEntity[] chosen = new BottomDialogEntity[1];
        BottomDialog dialog = new BottomDialog(host, entity -> chosen[0] = entity);
        dialog.setAdapterDataForString(Arrays.asList("拍照", "从相册选择", "取消"));
        View view = show(host, dialog);
        RecyclerView list = view.findViewById(R.id.ry_data);
        assertEquals(Arrays.asList("拍照", "从相册选择", "取消"), visibleTexts(list));

        list.getChildAt(1).findViewById(R.id.tv_select).performClick();
        assertEquals("从相册选择", chosen[0].getName());
        assertFalse(dialog.isShowing());

        // The false flag keeps the popup open when its content view is tapped.
        BottomDialog kept = new BottomDialog(host, entity -> { }, false);
        show(host, kept).performClick();
        assertTrue(kept.isShowing());
    }
}
