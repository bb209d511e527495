package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.ui.activit.person.SettingActTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensano.msh.AppTest;
import com.rensano.msh.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class FeedBackActTest extends AppTest {

    @Test
    public void emptyTextIsRefused() {
        FeedBackAct feedBack = start(FeedBackAct.class);
        ((EditText) feedBack.findViewById(R.id.ed_nav)).setText("   ");
        tap(feedBack.findViewById(R.id.btn_ti_jiao));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("site/data/feedback"));
    }

    @Test
    public void textAndPictureAreSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        FeedBackAct feedBack = start(FeedBackAct.class);
        assertTrue(visibleTexts(feedBack.getWindow().getDecorView()).contains("意见反馈"));

        RecyclerView grid = feedBack.findViewById(R.id.ry_data);
        tap(grid.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(feedBack).getNextStartedActivityForResult();
        assertEquals(5544, picker.requestCode);
        File picture = File.createTempFile("feedback", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(feedBack).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        ((EditText) feedBack.findViewById(R.id.ed_nav)).setText("房间卡顿");
        tap(feedBack.findViewById(R.id.btn_ti_jiao));
        waitForRequest("site/data/feedback");
        assertEquals("房间卡顿", server.lastRequest("site/data/feedback").param("content"));
        assertEquals("http://127.0.0.1/upload/image.png", server.lastRequest("site/data/feedback").param("images"));
        waitUntil("the screen to close", feedBack::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
