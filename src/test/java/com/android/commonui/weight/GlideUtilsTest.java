package com.android.commonui.weight;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.commonui.ui.WebFontAct;
import com.rensano.msh.AppTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideUtilsTest extends AppTest {

    private static ImageView imageView(WebFontAct host) {
        ImageView view = new ImageView(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(60, 60));
        return view;
    }

    @Test
    public void roundImageHasRoundTopCornersOnly() throws Exception {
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
        waitUntil("the picture", () -> view.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() - 1, 0)));
        assertEquals(Color.RED, shown.getPixel(0, shown.getHeight() - 1));
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() - 1, shown.getHeight() - 1));
    }

    @Test
    public void relativePathIsLoadedFromTheImageHost() {
        String imageHost = GlideUtils.IMAGE_PATH;
        GlideUtils.IMAGE_PATH = server.apiUrl().replaceAll("/$", "");
        try {
            WebFontAct host = start(WebFontAct.class);
            GlideUtils.getInstance().showImage(host, imageView(host), "/upload/avatar.png");
            waitForRequest("upload/avatar.png");
        } finally {
            GlideUtils.IMAGE_PATH = imageHost;
        }
    }
}
