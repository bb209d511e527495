package com.android.commonui.weight;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Shared set-up of PictureSelector: a gallery of pictures loaded with Glide; callers add the
 * count, the selection and the request code.
 */
public class Utils {

    public static PictureSelectionModel getPictureSelector(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine());
    }
}
