/*
 * A single-image picker field. The add action opens the picker for one item under request code
 * 5555, and the first item of the forwarded result becomes the displayed image and the value
 * returned by getUrls. Deleting clears the path and the selection and hides the image and the
 * delete control. setImageUrl shows an existing URL for editing. The activity passed to initView
 * starts the picker and loads images, so initView must come first.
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

public class SingleImageSelectView extends LinearLayout {
    ImageView ivShow;
    List<LocalMedia> mSelectList = new ArrayList<>();
    View ivDelete;
    Activity activity;
    String path;

    public SingleImageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.ui_singleimage, this);
        ivShow=view.findViewById(R.id.iv_show);
        ivDelete=view.findViewById(R.id.ll_delete);
        // Resets to the empty state, so getUrls then returns null.
        ivDelete.setOnClickListener(v -> {
            path=null;
            mSelectList.clear();
            ivShow.setVisibility(GONE);
            ivDelete.setVisibility(GONE);
        });
        ivShow.setOnClickListener(v -> {

            ArrayList<ImageViewInfo> images=new ArrayList<>();

            images.add(new ImageViewInfo(path));
        });

    }

    public  void initView(BaseActivity activity){
      this.activity=activity;


    }


    /**
     * Ignores results that are not RESULT_OK and codes other than the 5555 used in onAddPicClick.
     * get(0) needs a non-empty result. A compressed item uses its compressed path even if it was
     * also cut, a cut-only item uses its cut path, and any other item uses its original path.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5555:
                    // 图片选择结果回调
                    mSelectList =PictureSelector.obtainMultipleResult(data);
                    // onResult Callback
                    LocalMedia localMedia = mSelectList.get(0);
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        path= localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path= localMedia.getCompressPath();
                    } else {
                        // 原图
                        path= localMedia.getPath();
                    }
                    ivShow.setVisibility(VISIBLE);
                    ivDelete.setVisibility(VISIBLE);
                    GlideUtils.getInstance().showImage(activity,ivShow,path);
                    break;
            }
        }
    }


   public  String getUrls(){
       return  path;
    }
    /**
     * 网络图片转换为MedaiData 供修改使用
     */
    public void  setImageUrl(String url){
        // Null or empty input is skipped. Otherwise the URL is both the returned path and the
        // picker's starting selection, and the delete control becomes visible.
        if(!TextUtils.isEmpty(url)){
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                path=url;
                mSelectList.add(localMedia);
                ivShow.setVisibility(VISIBLE);
                ivDelete.setVisibility(VISIBLE);
                GlideUtils.getInstance().showImage(activity,ivShow,url);
            }



    }

    /**
     * Passing mSelectList lets the picker start from the image already shown.
     */
    public   void onAddPicClick() {
        Utils.getPictureSelector(activity)
                .maxSelectNum(1).
                        selectionMedia(mSelectList).
                        forResult(5555);


    }




}
