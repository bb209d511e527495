/*
 * Checks the image picking views against the PictureSelector album: asking for permission, opening
 * the album with the right limit, taking results, showing counts, deleting and previewing. Album
 * results are built by hand with putIntentResult and fed to each view's onActivityResult under the
 * request code the view itself used, so no album screen runs. The picker drops an open that
 * follows the previous one too soon, so pause is called before every open.
 */
package com.android.commonui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.ui.WebFontAct;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.rensano.msh.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class ImagePickersTest extends AppTest {

    private static LocalMedia media(String path, String cutPath, String compressPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // Each flag follows whether its path was given, so a null path means that step never ran.
        media.setCut(cutPath != null);
        media.setCutPath(cutPath);
        media.setCompressed(compressPath != null);
        media.setCompressPath(compressPath);
        return media;
    }

    private static Intent picked(LocalMedia... media) {
        return PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media)));
    }

    /** PictureSelector ignores an open within 800 ms of the last (real time): a person waits that long. */
    private static void pause() throws Exception {
        // lastClickTime is a static field, hence the null target; zero makes the last open look
        // long past.
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
    }

    /** Checks that the host opened the album for max pictures; gives its request code. */
    private static int openedPicker(Activity host, int max) {
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        // The same start is also queued as a plain started activity; popping it here keeps later
        // getNextStartedActivity checks on later starts.
        shadowOf(host).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The album limit lives in the PictureSelectionConfig singleton that the last open filled
        // in.
        assertEquals(max, PictureSelectionConfig.getInstance().maxSelectNum);
        return opened.requestCode;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectImageViewAsksPermissionPicksShowsDeletesAndPreviews() throws Exception {
        WebFontAct host = start(WebFontAct.class);
        SelectIamgeVIew view = new SelectIamgeVIew(host, null);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        view.setMaxSelect(3);
        view.initView(host);
        RecyclerView grid = view.findViewById(R.id.ry_data);
        shadowOf(Looper.getMainLooper()).idle();
        // The count label reads chosen over max, starting at (0/3).
        assertTrue(visibleTexts(view).contains("(0/3)"));

        tap(grid.getChildAt(0));
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("选择图片需要获取文件读写和相机权限，以便您正常选取照片或拍照"));
        tap(latestDialog().findViewById(R.id.tv_sure));
        // Without both permissions, the explanation dialog's sure button does not open the album.
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        pause();
        tap(grid.getChildAt(0));
        // Each result shows its compressed path if any, else its cut path, else the original: a
        // keeps its path, b its cut, c its compressed file over its cut.
        view.onActivityResult(openedPicker(host, 3), Activity.RESULT_OK, picked(media("/storage/emulated/0/a.jpg", null, null),
                media("/storage/emulated/0/b.jpg", "/cache/b_cut.jpg", null),
                media("/storage/emulated/0/c.jpg", "/cache/c_cut.jpg", "/cache/c_small.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(view).contains("(3/3)"));
        // Three children at the max of three means no add cell is left.
        assertEquals(3, grid.getChildCount());
        assertEquals(Arrays.asList("/storage/emulated/0/a.jpg", "/cache/b_cut.jpg", "/cache/c_small.jpg"), view.getSelectImagePath());

        // Deleting the first picture drops it from both the grid and the path list.
        tap(grid.getChildAt(0).findViewById(R.id.iv_delete));
        assertTrue(visibleTexts(view).contains("(2/3)"));
        assertEquals(Arrays.asList("/cache/b_cut.jpg", "/cache/c_small.jpg"), view.getSelectImagePath());

        pause();
        // Tapping a picture, not the add cell, opens the external preview.
        tap(grid.getChildAt(1));
        assertEquals(PictureExternalPreviewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectImageViewBuiltInCodeShowsItsCount() {
        WebFontAct host = start(WebFontAct.class);
        SelectIamgeVIew view = new SelectIamgeVIew(host);
        view.setMaxSelect(6);
        view.initView(host);
        assertTrue(visibleTexts(view).contains("(0/6)"));
    }

    @Test
    public void singleImageViewsPickOneShowItAndDeleteIt() throws Exception {
        WebFontAct host = start(WebFontAct.class);
        SingleImageSelectView single = new SingleImageSelectView(host, null);
        single.initView(host);
        pause();
        single.onAddPicClick();
        // The single view opens the album for one picture and keeps the compressed path.
        single.onActivityResult(openedPicker(host, 1), Activity.RESULT_OK, picked(media("/storage/emulated/0/d.jpg", null, "/cache/d_small.jpg")));
        assertEquals("/cache/d_small.jpg", single.getUrls());
        assertEquals(View.VISIBLE, single.findViewById(R.id.iv_show).getVisibility());
        // Deleting clears the path to null and hides the picture.
        tap(single.findViewById(R.id.ll_delete));
        assertNull(single.getUrls());
        assertEquals(View.GONE, single.findViewById(R.id.iv_show).getVisibility());

        SimSingleImageSelectView sim = new SimSingleImageSelectView(host, null);
        sim.initView(host);
        pause();
        sim.onAddPicClick();
        // The simple single view takes the cut path when nothing was compressed.
        sim.onActivityResult(openedPicker(host, 1), Activity.RESULT_OK, picked(media("/storage/emulated/0/e.jpg", "/cache/e_cut.jpg", null)));
        assertEquals("/cache/e_cut.jpg", sim.getUrls());
        tap(sim.findViewById(R.id.ll_delete));
        assertNull(sim.getUrls());
    }
}
