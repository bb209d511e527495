/*
 * Drives FeedBackAct under Robolectric against the stub game server. A blank entry is refused
 * before any request goes out. A text with one picked picture is sent as the content and images
 * fields. The remaining tests call UpFileUtils directly with a recording listener to cover an
 * error status, a video upload and an empty list. Every assertion about the network reads what the
 * server recorded for a path, so the tests depend on request paths rather than on the screen's
 * internals.
 */
package com.rensano.msh.ui.activit.person;

import static com.rensano.msh.ui.activit.person.SettingActTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.netword.utils.UpFileUtils;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedBackActTest extends AppTest {

    @Test
    public void emptyTextIsRefused() {
        FeedBackAct feedBack = start(FeedBackAct.class);
        ((EditText) feedBack.findViewById(R.id.ed_nav)).setText("   ");
        tap(feedBack.findViewById(R.id.btn_ti_jiao));
        // Three spaces count as empty: the screen shows this toast, and lastRequest returning null
        // proves no feedback call was made.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("site/data/feedback"));
    }

    @Test
    public void textAndPictureAreSent() throws Exception {
        // Both permissions are granted before the activity starts, so the tap on the grid's first
        // cell ends in a started-for-result picker that the next lines can read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        FeedBackAct feedBack = start(FeedBackAct.class);
        assertTrue(visibleTexts(feedBack.getWindow().getDecorView()).contains("意见反馈"));

        RecyclerView grid = feedBack.findViewById(R.id.ry_data);
        tap(grid.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(feedBack).getNextStartedActivityForResult();
        // The result must be delivered through this same pending intent so it reaches the handler
        // registered for request code 5544.
        assertEquals(5544, picker.requestCode);
        File picture = File.createTempFile("feedback", ".png");
        // The file gets three bytes so it exists with content; the LocalMedia pointing at it is
        // returned through PictureSelector's result intent as a one-item list.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(feedBack).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        ((EditText) feedBack.findViewById(R.id.ed_nav)).setText("房间卡顿");
        tap(feedBack.findViewById(R.id.btn_ti_jiao));
        waitForRequest("site/data/feedback");
        assertEquals("房间卡顿", server.lastRequest("site/data/feedback").param("content"));
        // This URL is the stub server's upload answer, so finding it in the images field shows the
        // picture was uploaded before the feedback was posted.
        assertEquals("http://127.0.0.1/upload/image.png", server.lastRequest("site/data/feedback").param("images"));
        // The success toast is checked only once the screen is finishing, because both come from
        // the same successful answer.
        waitUntil("the screen to close", feedBack::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    /** Records what an upload calls back, on whichever thread the answer comes. */
    private static class Results implements UpFileUtils.UpSingleListance, UpFileUtils.UpListLoadListance {
        /**
         * Callbacks can arrive on another thread while waitUntil polls contains from the test
         * thread; a copy-on-write list lets both happen without a concurrent-modification failure.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override
        public void upSingleFileSuccess(String filesUrls, int position) {
            calls.add(filesUrls);
        }

        @Override
        public void upSingleFileFail() {
            // Both failure callbacks record the same marker, so a test waits on "fail" whichever
            // kind of upload it made.
            calls.add("fail");
        }

        @Override
        public void upFileSuccess(ArrayList<String> filesUrls) {
            // A list result is kept as its toString, so an empty list becomes "[]", which
            // emptyListUploadsNothingAndSucceeds compares against.
            calls.add(filesUrls.toString());
        }

        @Override
        public void upFileFail() {
            calls.add("fail");
        }
    }

    @Test
    public void uploadAnsweredWithAnErrorStatusFails() throws Exception {
        FeedBackAct feedBack = start(FeedBackAct.class);
        // The upload path answers HTTP 500, and that status has to reach upSingleFileFail; the
        // temp file is empty and position 0 is passed through unchanged.
        server.answerStatus("site/upload/image", 500);
        Results results = new Results();
        UpFileUtils.upSingleFile(feedBack, File.createTempFile("feedback", ".png").getPath(), results, 0);
        waitUntil("the upload's failure", () -> results.calls.contains("fail"));
    }

    @Test
    public void videoUploadGivesTheUploadedUrl() throws Exception {
        Results results = new Results();
        // uploadVideo takes no context, yet it reports the same URL the stub returns for image
        // uploads.
        UpFileUtils.uploadVideo(File.createTempFile("feedback", ".mp4"), results);
        waitUntil("the uploaded video", () -> results.calls.contains("http://127.0.0.1/upload/image.png"));
    }

    @Test
    public void emptyListUploadsNothingAndSucceeds() {
        FeedBackAct feedBack = start(FeedBackAct.class);
        Results results = new Results();
        UpFileUtils.upListFile(feedBack, new ArrayList<>(), results);
        // The assertion runs with no wait, so the success callback with an empty list must fire
        // synchronously; no progress dialog stays up and no upload request is recorded.
        assertEquals(Collections.singletonList("[]"), results.calls);
        assertFalse(feedBack.alertDialog.isShowing());
        assertNull(server.lastRequest("site/upload/image"));
    }
}
