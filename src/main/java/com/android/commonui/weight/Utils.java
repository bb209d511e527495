package com.android.commonui.weight;

import android.app.Activity;

import com.android.commonui.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class Utils {

    /**
     * The album of pictures (with the camera as its first cell), several at a time and compressed;
     * callers add the number allowed, the current selection and the request code.
     */
    public static PictureSelectionModel getPictureSelector(Activity activity) {
        // Only configures the selector; nothing opens until the caller adds the count, the
        // selection and the request code and ends the chain.
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .isCompress(true);
    }
}
