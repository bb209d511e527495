/*
 * Wraps the AMap location client to take one high-accuracy position fix and hand latitude,
 * longitude, province, city and a place string to a caller's listener on the UI thread. initSDK
 * must run first: it records privacy consent with the SDK and stores the Application that
 * getLocationInfo builds its client from. startLocation asks for fine-location permission until it
 * has once been granted, then getLocationInfo creates the client if needed, installs a listener
 * and starts it. A 0,0 fix restarts the request up to the retry limit; any other result is
 * reported and stopLocation destroys the client. startLocationMore skips the permission step and
 * builds its client from the given Activity.
 */
package com.jaldador.netword.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.baseui.BaseActivity;
import com.luck.picture.lib.tools.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class LocationUtils {

    /**
     * Created lazily by getInstance; startLocation and startLocationMore return this field, so
     * they hand back the shared instance.
     */
    private static LocationUtils locationUtils;

    public static void initSDK(Application application) {
        // 高德定位隐私合规：显示并同意隐私政策
        AMapLocationClient.updatePrivacyShow(application, true, true);

        AMapLocationClient.updatePrivacyAgree(application, true);

        getInstance().application = application;
    }

    public static LocationUtils getInstance() {
        if (locationUtils == null) {
            locationUtils = new LocationUtils();
        }
        return locationUtils;
    }

    private ScheduledFuture locationTask;

    private String TAG = "LocationUtils";

    private AMapLocationClient mLocationClient = null;

    private static final int MAX_RETRIES = 3;
    /**
     * Counts restarts for the current request. With MAX_RETRIES 3, the values 0, 1 and 2 pass the
     * check in the listener, so the fourth 0,0 fix in a row is reported. The count goes back to 0
     * once a result is reported.
     */
    private int retries;
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(8);

    /**
     * Does nothing to the SDK when no client exists. After this call, the next start builds a new
     * client; returning this lets calls be chained.
     */
    public LocationUtils stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        return this;
    }

    /**
     * Set once the permission request is granted; while it is true, startLocation goes straight to
     * getLocationInfo. A denial leaves it false, so the next call asks again.
     */
    public static boolean isAgree;

    Application application;

    /**
     * Any exception thrown inside is caught and dropped, so callers get no error from this method
     * even though it declares throws Exception.
     */
    public LocationUtils startLocation(BaseActivity context, LocationChangeListener locationListener) throws Exception {
        try {
            RxPermissions rxPermissions;
            if (context == null) {
                rxPermissions = new RxPermissions(ActivityManager.getLastActivity());
            } else {
                rxPermissions = new RxPermissions(context);
            }
            if (!isAgree) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result arrives asynchronously. getLocationInfo runs only from the
                        // granted branch, so on denial no fix is taken and the listener is never
                        // called.
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    ActivityManager.getLastActivity().putData("LocationAgree", true);
                                    isAgree = true;
                                    getLocationInfo(context, locationListener);
                                } else {
                                    ToastUtils.s(context, "未同意相关权限");
                                    Log.i("permissions", Manifest.permission.READ_CALENDAR + "：获取失败");
                                }
                            }
                        });
                    }
                });

            } else {
                getLocationInfo(context, locationListener);
            }
        } catch (Exception e) {
        }
        return locationUtils;
    }

    /**
     * An existing client is reused, so a retry keeps the options set here and only swaps in a new
     * listener before starting again. If the client constructor throws, the error is only printed.
     */
    private void getLocationInfo(BaseActivity context, LocationChangeListener locationListener) {
        Log.i(TAG, "开始定位");
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(application);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setLocationCacheEnable(false);
            mLocationOption.setMockEnable(false);
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
        }
        // The listener is replaced on every call, so only the latest caller's listener gets the
        // result.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "定位成功");
                        Log.i(TAG, aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                        // A reading of 0,0 is taken as a failed fix and the whole request is
                        // restarted, permission check included, at most MAX_RETRIES times; then
                        // the failed fix is reported.
                        if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0 && retries++ < MAX_RETRIES) {
                            try {
                                // isAgree is already true whenever getLocationInfo has run, so
                                // this goes straight back to getLocationInfo, which reuses the
                                // still-open client.
                                startLocation(context, locationListener);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            // The province loses its "省" character before it is passed on; the
                            // last argument is the POI name.
                            locationListener.onLocationChanged(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getProvince().replaceAll("省", ""), aMapLocation.getCity().replaceAll("", ""), aMapLocation.getPoiName());
                            // Destroys and nulls the client, so the next request builds a fresh
                            // one with the same options.
                            retries = 0;
                            stopLocation();
                        }
                    }
                });

            }
        });
        mLocationClient.startLocation();
    }

    /**
     * Same single-fix flow as getLocationInfo, but with no permission request and no 0,0 retry:
     * the first result is reported, with the city code and the full address in place of the city
     * and POI name. A client constructor exception reaches the caller, and an existing client is
     * reused with its earlier options.
     */
    public LocationUtils startLocationMore(Activity context, LocationChangeListener locationListener) throws Exception {
        Log.i(TAG, "开始定位");
        if (mLocationClient == null) {

            mLocationClient = new AMapLocationClient(context);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setLocationCacheEnable(false);
            mLocationOption.setMockEnable(false);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setInterval(1000);//设置定位间隔
            mLocationClient.setLocationOption(mLocationOption);
        }

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.i("TAG", aMapLocation.toStr());
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        locationListener.onLocationChanged(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getProvince().replaceAll("省", ""), aMapLocation.getCityCode(), aMapLocation.getAddress());
                        stopLocation();
                    }
                });
            }
        });
        mLocationClient.startLocation();
        return locationUtils;
    }

    /**
     * Called once per request. From startLocation the last two strings are the city and POI name;
     * from startLocationMore they are the city code and address.
     */
    public interface LocationChangeListener {
        void onLocationChanged(double latitude, double longitude, String province, String city, String area);
    }
}
