/*
 * Checks the small shared widgets and dialogs: the phone dialog, dialogs that hear the EventBus,
 * the confirm dialog across a rotation, the edit dialog, the seek bar label, the unified form row
 * and two GlideUtils paths. The DialogFragment-based dialogs are shown through the host's fragment
 * manager and the looper is idled so their views exist. The seek bar check records drawText calls
 * on a canvas, and the Glide checks read decoded pixels or requests at the test server.
 */
package com.android.commonui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.commonui.R;
import com.android.commonui.dialog.CommDialog;
import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SharedPartsTest extends AppTest {

    private static Dialog show(WebFontAct host, CallPhoneDialog dialog) {
        // Showing commits a fragment transaction that runs on the main looper, so getDialog is
        // only set after the idle.
        dialog.show(host.getSupportFragmentManager(), "call");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    @Test
    public void callPhoneDialogShowsTheNumberOrDialsTheServiceLine() {
        WebFontAct host = start(WebFontAct.class);
        Dialog withNumber = show(host, new CallPhoneDialog("400-800-1234"));
        assertTrue(visibleTexts(withNumber.getWindow().getDecorView()).contains("400-800-1234"));
        // With a number given, the number is shown and the service line row is hidden.
        assertEquals(View.GONE, withNumber.findViewById(R.id.lin_ol_kf).getVisibility());
        withNumber.findViewById(R.id.tv_dissmiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(withNumber.isShowing());

        Dialog service = show(host, new CallPhoneDialog());
        assertEquals(View.VISIBLE, service.findViewById(R.id.lin_ol_kf).getVisibility());
        // Without a number the service row shows, and its phone text starts a dial intent with a
        // tel URI, not a direct call.
        service.findViewById(R.id.tv_ui_phone).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    /** A dialog that hears the bus while it is shown, as the app's pay and recharge dialogs do. */
    public static class HearingDialog extends CallPhoneDialog {
        @Subscribe
        public void onText(String text) {
        }
    }

    @Test
    public void dialogClosedByBackLeavesTheBusAndShowsAgain() {
        WebFontAct host = start(WebFontAct.class);
        HearingDialog dialog = new HearingDialog();
        // The assertions want the dialog off the bus after a back press and able to show again,
        // which registering a still-registered object would block.
        show(host, dialog).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(dialog));
        assertTrue(show(host, dialog).isShowing());
    }

    @Test
    public void confirmDialogOutlivesARotation() {
        ActivityController<WebFontAct> controller = Robolectric.buildActivity(WebFontAct.class).setup();
        new CommDialog(controller.get(), null, "消息提示", "确定退出吗？", "取消", "确定")
                .show(controller.get().getSupportFragmentManager(), "CommDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under its tag, so it is looked up again rather than held from before.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CommDialog restored = (CommDialog) controller.get().getSupportFragmentManager().findFragmentByTag("CommDialog");
        restored.getDialog().findViewById(R.id.tv_cannel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel button dismisses the restored dialog and removes its fragment.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("CommDialog"));
    }

    @Test
    public void editDialogHandsBackTheTrimmedText() {
        WebFontAct host = start(WebFontAct.class);
        List<String> given = new ArrayList<>();
        EditDialog dialog = new EditDialog(host, "修改名称", given::add);
        dialog.show();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("修改名称"));
        ((EditText) dialog.findViewById(R.id.ed_nav)).setText("  小明 ");
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals("[小明]", given.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void seekBarDrawsItsProgressAboveTheThumb() {
        WebFontAct host = start(WebFontAct.class);
        TextThumbSeekBar bar = new TextThumbSeekBar(host, null);
        bar.setMax(100);
        bar.setProgress(30);
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 60);
        List<String> drawn = new ArrayList<>();
        // The canvas subclass records each drawText string instead of painting it.
        bar.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // Progress 30 out of 100 is drawn once, as +30.
        assertEquals("[+30]", drawn.toString());
    }

    @Test
    public void unifyRowShowsTextOrEditByTypeAndDropsEmoji() {
        WebFontAct host = start(WebFontAct.class);
        UnifyLinearLayout row = new UnifyLinearLayout(host, null);
        // Type 1 shows the text view, hides the edit box and leaves ui_left invisible, so it still
        // takes space; getTextStr stays null until setText.
        row.initView(1, "城市", "请选择");
        assertEquals(View.VISIBLE, row.getTextView().getVisibility());
        assertEquals(View.GONE, row.getEditText().getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ui_left).getVisibility());
        assertNull(row.getTextStr());
        row.setText("广州市");
        assertEquals("广州市", row.getTextStr());

        // Type 8 shows the edit box and removes ui_left from the layout.
        row.initView(8, "签名", "请输入签名");
        assertEquals(View.VISIBLE, row.getEditText().getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ui_left).getVisibility());
        row.setText("好运来");
        assertEquals("好运来", row.getEditStr());

        // An emoji appended to the edit box is stripped, and a toast explains why.
        row.getEditText().append("\uD83D\uDE00");
        assertEquals("好运来", row.getEditStr());
        assertEquals("暂不支持输入表情符号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unifyRowBuiltInCodeShowsEachValue() {
        UnifyLinearLayout row = new UnifyLinearLayout(start(WebFontAct.class));
        row.initView(4, "昵称", "小明");
        assertEquals("小明", row.getEditText().getText().toString());
        // Type 1 renders its value as HTML, so only the text 100 金币 remains; types 4 and 2 show
        // the value as given.
        row.initView(1, "余额", "<font color='#FF5500'>100</font> 金币");
        assertEquals("100 金币", row.getTextView().getText().toString());
        row.initView(2, "手机", "138****0000");
        assertEquals("138****0000", row.getTextStr());
    }

    private static ImageView imageView(WebFontAct host) {
        ImageView view = new ImageView(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(60, 60));
        return view;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void glideRoundImageHasRoundTopCornersOnly() throws Exception {
        File dir = new File(Files.createTempDirectory("glide").toFile(), "storage/emulated/0");
        dir.mkdirs();
        File picture = new File(dir, "cover.png");
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WebFontAct host = start(WebFontAct.class);
        ImageView view = imageView(host);

        GlideUtils.displayImageRound(picture.getPath(), view);
        // Glide loads off the main thread, so the test waits until a bitmap drawable is set.
        waitUntil("the picture", () -> view.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The top corners come out fully transparent while the bottom corners keep the solid red,
        // so only the top is rounded.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() - 1, 0)));
        assertEquals(Color.RED, shown.getPixel(0, shown.getHeight() - 1));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 1));
    }

    @Test
    public void glideLoadsARelativePathFromTheImageHost() {
        String imageHost = GlideUtils.IMAGE_PATH;
        // IMAGE_PATH is static and shared, so it points at the test server, without its trailing
        // slash, only for this test and is restored in finally.
        GlideUtils.IMAGE_PATH = server.apiUrl().replaceAll("/$", "");
        try {
            WebFontAct host = start(WebFontAct.class);
            // A path starting with / is joined to IMAGE_PATH, and the request for
            // upload/avatar.png reaching the server proves it.
            GlideUtils.getInstance().showImage(host, imageView(host), "/upload/avatar.png");
            waitForRequest("upload/avatar.png");
        } finally {
            GlideUtils.IMAGE_PATH = imageHost;
        }
    }
}
