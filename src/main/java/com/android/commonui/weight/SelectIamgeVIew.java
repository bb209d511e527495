/*
 * Lets the user pick images, up to a limit, into a three-column grid, shows a "(count/max)" label
 * and returns the chosen file paths. initView must run first: it wires the adapter and stores the
 * activity that starts the picker and the preview. Tapping the add tile runs a permission check
 * and then opens the picker. The host must forward its onActivityResult here, where the picker's
 * result replaces the selection and refreshes the grid and label.
 */
package com.android.commonui.weight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonui.R;
import com.android.commonui.dialog.CommDialog;
import com.android.commonui.weight.adapter.ImageSelectGridAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectIamgeVIew extends LinearLayout implements ImageSelectGridAdapter.OnAddPicClickListener {

    RecyclerView rySelectImage;
    ImageSelectGridAdapter mAdapter;
    /**
     * onActivityResult replaces this object rather than filling it, which is why it hands the new
     * list to the adapter again before notifying.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    TextView tvNub;
    LinearLayout linMessage;
    private Context mContext;
    private  Activity activity;
    private  CommDialog dialog;
    /**
     * The adapter gets this limit in initView and the picker gets it when it opens, so
     * setMaxSelect must come before both.
     */
    private int maxSelect=9;
    /**
     * -1 means no custom code: the picker is started with PictureConfig.CHOOSE_REQUEST and
     * onActivityResult matches on that constant. Any other value is used for both instead.
     */
    private int mRequestCode=-1;
    /**
     * Inflates as the two-argument constructor does. The three-argument one skips inflation, so
     * its child views stay null and initView or any setter would throw.
     */
    public SelectIamgeVIew(Context context) {
        this(context, null);
    }
   public  void  setRequestCode(int requestCode){this.mRequestCode=requestCode;}
   public  void setMaxSelect(int MaxSelect){this.maxSelect=MaxSelect;}
    public SelectIamgeVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }
    public  void setLinearLayoutVisibility(int v){linMessage.setVisibility(v);}
    public SelectIamgeVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.ui_selectiamge, this);

        rySelectImage = view.findViewById(R.id.ry_data);
        tvNub=view.findViewById(R.id.tv_nub);
        linMessage=view.findViewById(R.id.lin_message);

    }

    public  void initView(final Activity activity){
        this.activity=activity;

        // With an empty selection and the default limit the label reads "(0/9)".
        tvNub.setText("("+mSelectList.size()+"/"+maxSelect+")");
        rySelectImage.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mAdapter=new ImageSelectGridAdapter(getContext(),this);
        rySelectImage.setAdapter(mAdapter);
        mAdapter.setSelectList(mSelectList);
        mAdapter.setSelectMax(maxSelect);
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Reads the mSelectList field at click time, so the preview sees the list as
                // replaced by the latest result.
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, mSelectList);
            }

            @Override
            public void onDeleteClick() {
                // Recomputes the label from mSelectList's size as it stands after the delete.
                tvNub.setText("("+mSelectList.size()+"/"+maxSelect+")");
            }
        });




    }

    public  void   resetView(){
        mSelectList.clear();
        mAdapter.setSelectList(mSelectList);
        mAdapter.notifyDataSetChanged();
    }

    public void setTextView(TextView textView){
        this.tvNub=textView;
    }
    /**
     * Any resultCode other than RESULT_OK, including a cancel, leaves the selection unchanged. For
     * example, with mRequestCode 7 only requestCode 7 is handled, and PictureConfig.CHOOSE_REQUEST
     * is ignored.
     */
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if(mRequestCode==-1){
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        mSelectList = PictureSelector.obtainMultipleResult(data);
                        tvNub.setText("("+mSelectList.size()+"/"+maxSelect+")");
                        mAdapter.setSelectList(mSelectList);
                        mAdapter.notifyDataSetChanged();

                        break;
                }
            }else {
                if(mRequestCode==requestCode){
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    tvNub.setText("("+mSelectList.size()+"/"+maxSelect+")");
                    mAdapter.setSelectList(mSelectList);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }
    }
    /**
     * 网络图片转换为MedaiData 供修改使用
     */
    public void  setImageUrl(ArrayList<String> urls){
        // Appends to the existing selection instead of replacing it and skips empty strings. Null
        // or empty input changes nothing. mAdapter is used here, so initView must have run.
        // Example: urls ["a", "", "b"] on an empty selection adds two items, and the label becomes
        // "(2/9)".
        if(urls!=null&&urls.size()>0){
            for(String url:urls){
                if(!TextUtils.isEmpty(url)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    mSelectList.add(localMedia);
                }
            }
            mAdapter.notifyDataSetChanged();
            tvNub.setText("("+mSelectList.size()+"/"+maxSelect+")");
        }

    }
    /**
     * 返回选中照片的全路径
     */
    public  ArrayList<String> getSelectImagePath(){
        ArrayList<String> paths=new ArrayList<>();
        for(LocalMedia data:mSelectList){
            String path;
            // A compressed item returns its compressed path whether or not it was cut. A cut-only
            // item returns its cut path. Any other item returns its original path, which for items
            // from setImageUrl is the URL.
            if (data.isCut() && !data.isCompressed()) {
                // 裁剪过
                path = data.getCutPath();
            } else if (data.isCompressed() || (data.isCut() && data.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = data.getCompressPath();
            } else {
                // 原图
                path = data.getPath();
            }
            paths.add(path);
        }

        return  paths;
    }
    @Override
    public void onAddPicClick() {
        permissionCheck();

    }

    private void permissionCheck() {
        // The dialog is skipped only when both the media-read and camera permissions are already
        // granted.
        if(XXPermissions.isGranted(mContext, Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA)){
            takePicture();
        }else{
                dialog=new CommDialog(mContext, new CommDialog.DialogOnClick() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    // Dismisses the dialog first, then requests both permissions. If onGranted
                    // reports all as false (a partial grant), nothing opens, and no denial
                    // callback is overridden.
                    XXPermissions.with(mContext)
                            // 申请多个权限
                            .permission(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        takePicture();
                                    }
                                }
                            });

                }

                @Override
                public void onCancelBtn() {

                }
            },"消息提示","选择图片需要获取文件读写和相机权限，以便您正常选取照片或拍照","取消","确定");
            // mContext is cast to FragmentActivity, so this branch needs the view's context to be
            // one, or a ClassCastException is thrown.
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(),"CommDialog");
        }
    }
    private void takePicture() {
        // Uses the same code choice as onActivityResult, so the result comes back to the matching
        // branch there.
        int requestCode;
        if(mRequestCode==-1){
            requestCode=PictureConfig.CHOOSE_REQUEST;
        }else{
            requestCode=mRequestCode;
        }
        // Passes the current selection as the picker's starting point and caps it at maxSelect.
        // Uses the activity stored by initView.
        Utils.getPictureSelector(activity)
                .maxSelectNum(maxSelect)
                .selectionMedia(mSelectList)
                .forResult(requestCode);
    }
}
