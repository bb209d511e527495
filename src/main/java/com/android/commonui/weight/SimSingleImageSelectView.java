/*
 * Holds at most one image. The add action opens the picker for one item with request code 5555.
 * onActivityResult takes the first returned item, resolves its path, shows it in the image view
 * and reveals the delete control. Deleting clears the path and the selection and hides both views.
 * initView must supply the activity before setImageUrl or onAddPicClick run, since both use it,
 * and the host must forward its activity results here.
 */
package com.android.commonui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.commonui.R;
import com.android.commonui.baseui.BaseActivity;
import com.android.commonui.entity.ImageViewInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SimSingleImageSelectView extends LinearLayout {
    ImageView ivShow;
    List<LocalMedia> mSelectList = new ArrayList<>();
    View ivDelete;
    Activity activity;
    String path;

    public SimSingleImageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.ui_singleimage_sim, this);
        ivShow = view.findViewById(R.id.iv_show);
        ivDelete = view.findViewById(R.id.ll_delete);
        // After a delete, getUrls returns null until a new image is picked or set.
        ivDelete.setOnClickListener(v -> {
            path = null;
            mSelectList.clear();
            ivShow.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        });
        ivShow.setOnClickListener(v -> {
            ArrayList<ImageViewInfo> images = new ArrayList<>();
            images.add(new ImageViewInfo(path));
        });

    }

    public void initView(BaseActivity activity) {
        this.activity = activity;


    }


    /**
     * Only RESULT_OK with code 5555 is handled. The result must hold at least one item, since
     * get(0) is called on it. Path rule: a compressed item gives its compressed path, a cut-only
     * item gives its cut path, and any other item gives its original path.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5555:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    // onResult Callback
                    LocalMedia localMedia = mSelectList.get(0);
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        path = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = localMedia.getCompressPath();
                    } else {
                        // 原图
                        path = localMedia.getPath();
                    }
                    ivShow.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().showImage(activity, ivShow, path);
                    break;
            }
        }
    }


    /**
     * Returns the resolved path or URL of the single image, or null when nothing is selected.
     */
    public String getUrls() {
        return path;
    }

    /**
     * 网络图片转换为MedaiData 供修改使用
     */
    public void setImageUrl(String url) {
        // Null or empty URLs are ignored. Otherwise the URL becomes the path and is shown
        // directly, with no trip through the picker.
        if (!TextUtils.isEmpty(url)) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            path = url;
            mSelectList.add(localMedia);
            ivShow.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().showImage(activity, ivShow, url);
        }


    }

    public void onAddPicClick() {
        // The fixed code 5555 here must match the case checked in onActivityResult.
        Utils.getPictureSelector(activity)
                .maxSelectNum(1).
                        selectionMedia(mSelectList).
                        forResult(5555);


    }


}
