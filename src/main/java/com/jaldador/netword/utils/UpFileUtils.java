/*
 * Uploads local files through the shared Retrofit service and reports the resulting URLs through
 * callback interfaces. upSingleFile passes through anything that already starts with "http" and
 * otherwise sends the file with upload, which parses the server's URL array. upListFile starts one
 * such upload per entry without waiting between them, collects the URLs by index and shows the
 * activity's progress dialog meanwhile. uploadVideo and filesToMultipartBodyParts build their own
 * parts for other callers.
 */
package com.jaldador.netword.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.commonui.baseui.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.jaldador.netword.Data;
import com.jaldador.netword.modules.RetrofitUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpFileUtils {
    public final static String FILE_REL_TYPE_CASE = "1";//案例
    public final static String FILE_REL_TYPE_TASK = "2";//任务

    public final static String FILE_REL_TYPE_APPROVAL = "3";

    public final static String FILE_REL_TYPE_NOTICE = "4";//公告通知

    /**
     * position echoes the index given to upSingleFile, so a caller running several uploads can
     * tell which one finished; uploadVideo always reports 0.
     */
    public interface UpSingleListance {
        void upSingleFileSuccess(String fileUrl, int position);
        void upSingleFileFail();
    }

    public interface UpListLoadListance {
        void upFileSuccess(ArrayList<String> filesUrls);

        void upFileFail();
    }

    /**
     * Every file becomes a part under the form field "files" with the image/png type and its own
     * name as filename. The list keeps the input order and is empty for an empty input.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Uploads all files at once and calls upFileSuccess only when every slot is filled, in the
     * original order. Each failure calls upFileFail separately, so several failures give several
     * callbacks. An empty list calls upFileSuccess with an empty list at once.
     */
    public static void upListFile(BaseActivity activity, List<String> fileUrls, UpListLoadListance loadListener) {
        if (fileUrls.isEmpty()) {
            loadListener.upFileSuccess(new ArrayList<>());
            return;
        }
        activity.alertDialog.show();
        ArrayList<String> urls = new ArrayList<>();
        // There is one slot per input, filled by index as each upload finishes, so the final list
        // keeps input order whichever request returns first. Example: with three files where the
        // third returns first, slot 2 is filled, the check finds slot 0 empty and returns, and
        // only the last success to arrive builds the list.
        String[] uploadedUrls=new String[fileUrls.size()];
        for (int i = 0; i < fileUrls.size(); i++) {
            // Entries that already are http URLs call back synchronously inside this loop, so if
            // all of them are, upFileSuccess fires during the last iteration.
            upSingleFile(activity, fileUrls.get(i), new UpSingleListance() {
                @Override
                public void upSingleFileSuccess(String url, int position) {
                     uploadedUrls[position]=url;
                    // 全部文件上传完成后才回调
                    for (String s:uploadedUrls){
                        if (TextUtils.isEmpty(s)){
                            return;
                        }
                    }
                    for (String s:uploadedUrls){
                        urls.add(s);
                    }
                    loadListener.upFileSuccess(urls);
                    // The success path hides the dialog, while the failure path dismisses it.
                    activity.alertDialog.hide();
                }

                @Override
                public void upSingleFileFail() {
                    // Nothing cancels the uploads already enqueued, so they keep running after a
                    // failure.
                    loadListener.upFileFail();
                    activity.showToast("上传失败请重试");
                    activity.alertDialog.dismiss();
                }
            },i);
        }
    }

    /**
     * A fileUrl starting with "http" is taken as already uploaded and is returned unchanged, with
     * no request.
     */
    public static void upSingleFile(Activity activity, String fileUrl, UpSingleListance listener,int position) {
        if (!TextUtils.isEmpty(fileUrl) && fileUrl.startsWith("http")) {
            listener.upSingleFileSuccess(fileUrl,position);
            return;
        }
        File file = new File(fileUrl);
        if (!isImageFile(fileUrl)) {
            upload(file, listener,position);
        } else {
            upload(file, listener,position);
        }
    }

    /**
     * Sends the file under the form field "file" with the image/jpg type. The reply is read as a
     * Data wrapper holding a string array, and its first element is reported as the URL; a code
     * other than 200 reports failure.
     */
    private static void upload(File file, UpSingleListance loadSingleListener,int position) {
        // 创建RequestBody对象
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // 创建MultipartBody.Part对象
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // 执行请求
        Call<ResponseBody> call = RetrofitUtils.getInstance().uploadImg(part);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An error status has no body: the upload failed.
                    if (response.body() == null) {
                        loadSingleListener.upSingleFileFail();
                        return;
                    }
                    // A malformed response or an empty data array throws an unchecked exception
                    // here, which is not caught, so no callback is called.
                    String jsonStr = response.body().string();
                    Type type = new TypeToken<Data<String[]>>() {
                    }.getType();
                    Data<String[]> data = GsonUtils.getInstance().fromJson(jsonStr, type);
                    if (data.code == 200) {
                        loadSingleListener.upSingleFileSuccess(data.data[0],position);
                    } else {
                        loadSingleListener.upSingleFileFail();
                    }
                    System.out.println(jsonStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                loadSingleListener.upSingleFileFail();
            }
        });
    }

    /**
     * Sends the file under the form field "photos" to the same endpoint as upload, and always
     * reports position 0.
     */
    public static void uploadVideo(File file, UpSingleListance loadSingleListener) {
        // 创建RequestBody对象
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建MultipartBody.Part对象
        MultipartBody.Part part = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);

        // 执行请求
        Call<ResponseBody> call = RetrofitUtils.getInstance().uploadImg(part);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        loadSingleListener.upSingleFileFail();
                        return;
                    }
                    String jsonStr = response.body().string();
                    // The endpoint answers with an array of URLs, as for upload.
                    Type type = new TypeToken<Data<String[]>>() {
                    }.getType();
                    Data<String[]> data = GsonUtils.getInstance().fromJson(jsonStr, type);
                    // Unlike upload, data.code is not checked here, so any reply that parses with
                    // a non-empty data array is reported as success.
                    loadSingleListener.upSingleFileSuccess(data.data[0],0);
                    System.out.println(jsonStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                loadSingleListener.upSingleFileFail();
            }
        });
    }

    /**
     * Only the image header is decoded. BitmapFactory leaves outWidth at -1 when the file can't be
     * decoded, which makes this false for missing or non-image files.
     */
    public static boolean isImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outWidth != -1;
    }
}
