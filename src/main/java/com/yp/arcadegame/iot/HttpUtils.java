/*
 * Wraps calls to the Alibaba Cloud IoT service and holds an Rx threading helper. sendData builds a
 * client through createClient, which uses the key pair from Config and a fixed Beijing endpoint,
 * then invokes a thing service and hands any error message to the Tea utility. createApiInfo
 * describes the same InvokeThingService action, and getRandomStringArray builds arrays of distinct
 * random strings.
 */
package com.yp.arcadegame.iot;

import android.util.Log;

import com.aliyun.iot20180120.Client;
import com.aliyun.iot20180120.models.InvokeThingServiceRequest;
import com.aliyun.tea.TeaException;
import com.aliyun.teaopenapi.models.Params;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;
import com.android.common_utils.RxManage;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUtils {
    protected static RxManage mRxManage = new RxManage();
    /**
     * Work runs on the IO scheduler and results arrive on the Android main thread, so subscribers
     * can update views directly.
     */
    public static Observable addThreadMode(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 调用 IoT 设备服务
     */
    public static void sendData(String serveData) {
        com.aliyun.iot20180120.Client client = null;
        try {
            client = createClient(Config.accessKey, Config.accessKeySecret);

        } catch (Exception e) {
            e.printStackTrace();
        }
        InvokeThingServiceRequest invokeThingServiceRequest = new InvokeThingServiceRequest();

        RuntimeOptions runtime = new RuntimeOptions();
        try {
            client.invokeThingServiceWithOptions(invokeThingServiceRequest, runtime);
        } catch (TeaException error) {
            Log.i("TAG","--------------------1");

            Common.assertAsString(error.message);
        } catch (Exception _error) {
            Log.i("TAG","--------------------2");

            // Any other exception is wrapped in a TeaException, so both catch branches pass the
            // message to assertAsString the same way.
            TeaException error = new TeaException(_error.getMessage(), _error);
            Common.assertAsString(error.message);
        }
    }

    public static com.aliyun.iot20180120.Client createClient(String accessKeyId, String accessKeySecret) throws Exception {
        com.aliyun.teaopenapi.models.Config config = new com.aliyun.teaopenapi.models.Config()
                // 您的AccessKey ID
                .setAccessKeyId(accessKeyId)
                // 您的AccessKey Secret
                .setAccessKeySecret(accessKeySecret);

        // The endpoint is fixed, so every client made here talks to the cn-beijing region.
        config.endpoint = "iot.cn-beijing.aliyuncs.com";
        return new com.aliyun.iot20180120.Client(config);
    }

    /**
     * API 相关
     *
     * @return Api 原始描述信息 {@link com.aliyun.teaopenapi.models.Params}
     */
    public static Params createApiInfo() throws Exception {
        // Describes an RPC-style InvokeThingService call: an HTTPS GET signed with the access key,
        // with a form-data request body and a JSON response.
        return new Params().setAction("InvokeThingService").setVersion("2018-01-20").setProtocol("HTTPS")
                .setMethod("GET").setAuthType("AK").setStyle("RPC").setPathname("/").setReqBodyType("formData")
                .setBodyType("json");
    }

    /**
     * 生成随机的字符串数组
     *
     * @param strLength 字符串长度
     * @param num       字符串条数
     * @return 返回字符串数组
     */
    public static String[] getRandomStringArray(int strLength, int num) {
        //字符串数组
        String[] strArray = new String[num];
        String sourceStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer strBuf = new StringBuffer();
        //去除重复的字符串
        Set<String> hashSet = new HashSet<>();
        int count = 0;
        // Each pass reuses the buffer and lets the set drop duplicates, repeating until num
        // distinct strings exist. This needs 62^strLength ≥ num: with strLength 1 at most 62
        // strings can exist, so a larger num never ends the loop.
        while (hashSet.size() < num) {
            strBuf.setLength(0);
            for (int i = 0; i < strLength; i++) {
                strBuf.append(sourceStr.charAt(random.nextInt(sourceStr.length())));
            }
            hashSet.add(strBuf.toString());
        }
        // The array follows HashSet iteration order, not generation order; num 0 gives an empty
        // array.
        Iterator<String> it = hashSet.iterator();
        while (it.hasNext()) {
            strArray[count] = it.next();
            count++;

        }
        return strArray;
    }

}
