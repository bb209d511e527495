package com.android.commonui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import com.rensano.msh.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickersTest extends AppTest {

    private static <T extends View> T add(WebFontAct host, T view) {
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static LocalMedia media(String path, String cutPath, String compressPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCut(cutPath != null);
        media.setCutPath(cutPath);
        media.setCompressed(compressPath != null);
        media.setCompressPath(compressPath);
        return media;
    }

    /** The picker the host opened: its request code, and the number allowed. */
    private static int openedPicker(Activity host, int max) {
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(max, PictureSelectionConfig.getInstance().maxSelectNum);
        return opened.requestCode;
    }

    private static void tap(RecyclerView grid, int position, int id) {
        View cell = grid.getChildAt(position);
        (id == 0 ? cell : cell.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectImageViewAsksPermissionPicksShowsDeletesAndPreviews() {
        WebFontAct host = start(WebFontAct.class);
        SelectIamgeVIew view = add(host, new SelectIamgeVIew(host, null));
        view.setMaxSelect(3);
        view.initView(host);
        RecyclerView grid = view.findViewById(R.id.ry_data);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(view).contains("(0/3)"));

        tap(grid, 0, 0);
        Dialog ask = latestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("选择图片需要获取文件读写和相机权限，以便您正常选取照片或拍照"));
        ask.findViewById(R.id.tv_sure).performClick();
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        tap(grid, 0, 0);
        int requestCode = openedPicker(host, 3);

        List<LocalMedia> picked = Arrays.asList(media("/storage/emulated/0/a.jpg", null, null),
                media("/storage/emulated/0/b.jpg", "/cache/b_cut.jpg", null),
                media("/storage/emulated/0/c.jpg", "/cache/c_cut.jpg", "/cache/c_small.jpg"));
        view.onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(view).contains("(3/3)"));
        assertEquals(3, grid.getChildCount());
        assertEquals(Arrays.asList("/storage/emulated/0/a.jpg", "/cache/b_cut.jpg", "/cache/c_small.jpg"), view.getSelectImagePath());

        tap(grid, 0, R.id.iv_delete);
        assertTrue(visibleTexts(view).contains("(2/3)"));
        assertEquals(Arrays.asList("/cache/b_cut.jpg", "/cache/c_small.jpg"), view.getSelectImagePath());
        assertEquals(3, grid.getChildCount());

        tap(grid, 1, 0);
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleImageViewsPickOneShowItAndDeleteIt() {
        WebFontAct host = start(WebFontAct.class);
        for (View view : new View[]{new SingleImageSelectView(host, null), new SimSingleImageSelectView(host, null)}) {
            add(host, view);
            boolean sim = view instanceof SimSingleImageSelectView;
            if (sim) ((SimSingleImageSelectView) view).initView(host); else ((SingleImageSelectView) view).initView(host);
            if (sim) ((SimSingleImageSelectView) view).onAddPicClick(); else ((SingleImageSelectView) view).onAddPicClick();
            int requestCode = openedPicker(host, 1);

            ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(media("/storage/emulated/0/d.jpg", null, "/cache/d_small.jpg")));
            if (sim) ((SimSingleImageSelectView) view).onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            else ((SingleImageSelectView) view).onActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            assertEquals("/cache/d_small.jpg", sim ? ((SimSingleImageSelectView) view).getUrls() : ((SingleImageSelectView) view).getUrls());
            assertEquals(View.VISIBLE, view.findViewById(R.id.iv_show).getVisibility());

            view.findViewById(R.id.ll_delete).performClick();
            assertNull(sim ? ((SimSingleImageSelectView) view).getUrls() : ((SingleImageSelectView) view).getUrls());
            assertEquals(View.GONE, view.findViewById(R.id.iv_show).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.ll_delete).getVisibility());
        }
    }
}
