/*
 * Reverse-geocodes a WGS84 latitude and longitude through the Baidu Map reverse geocoding web API
 * on a new background thread and hands the caller a list of AddressBean entries on the main
 * thread. getCode builds the GET URL, reads the JSON reply and maps it with Gson into
 * UnCodeEntity. It then turns the formatted address plus the nearby POIs into beans that all share
 * the result's city. On success the list starts with the formatted address; when an exception is
 * thrown the listener gets an empty list instead. AddressBean equality rests on the address text
 * alone, and this is what lets getCode drop POIs that repeat an address.
 */
package com.android.commonui.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.commonui.baseui.ActivityManager;
import com.android.commonui.bean.UnCodeEntity;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 通过百度地图逆地理编码查询经纬度所对应的地址
 *
 */

public class GPSToAddreUtils {


    /**
     * Log tag used when the finished address list is logged.
     */
    private static String TAG = "GPSToAddreUtils";

    /**
     * 传入经纬度，获取地址列表
     *
     * @param lat                纬度（WGS84）
     * @param lng                经度（WGS84）
     * @param gps2AddressListener 监听回调，获取地址列表
     */
    public static void getCode(final Double lat, final Double lng, final GPS2AddressListener gps2AddressListener) {

        // Each call starts its own thread, so the network work never runs on the caller's thread
        // and the listener is reached later, on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The location parameter is latitude then longitude, coordtype=wgs84ll declares
                // the input as WGS84, extensions_poi=1 asks for nearby POIs and radius=100 sets
                // the search radius for them.
                String urlString = "https://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_MAP_AK&output=json&coordtype=wgs84ll&location=" + String.valueOf(lat) + "," + String.valueOf(lng) + "&extensions_poi=1&radius=100";

                Log.i("TAG", urlString);
                String res = "";
                // Declared before the try so the finally block can disconnect it whichever step
                // fails.
                HttpURLConnection conn = null;
                try {
                    if (urlString.equals("")) {
                        return;
                    }
                    URL url = new URL(urlString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("GET");//提交模式


                    // The whole response is read before it is decoded, so a multi-byte UTF-8
                    // character split across two 1024-byte chunks stays whole.
                    byte[] buf = new byte[1024];
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // getInputStream sends the request; a network failure or an HTTP error status
                    // throws here and lands in the catch.
                    InputStream is = conn.getInputStream();
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        baos.write(buf, 0, len);
                    }
                    res = baos.toString("UTF-8");

                    Gson mGson = new Gson();
                    // Gson maps JSON fields by name onto UnCodeEntity; parts missing from the
                    // reply stay null and fail in the getter chains below.
                    final UnCodeEntity unCodeEntity = mGson.fromJson(res, UnCodeEntity.class);

                    final ArrayList<AddressBean> nameList = new ArrayList<>();
                    // The first entry is the formatted address at the result's own location, so a
                    // successful list always has at least this one element.
                    AddressBean addressBean = new AddressBean(unCodeEntity.getResult().getFormatted_address(), unCodeEntity.getResult().getLocation().getLat(), unCodeEntity.getResult().getLocation().getLng());
                    addressBean.setCity(unCodeEntity.getResult().getAddressComponent().getCity());
                    nameList.add(addressBean);

                    // POIs are appended in reply order. Example: formatted address X and POI
                    // addresses A, B, A give X, A, B; a POI whose address equals X is dropped too.
                    for (int i = 0; i < unCodeEntity.getResult().getPois().size(); i++) {
                        // The contains check uses AddressBean.equals, so the probe bean with zero
                        // coordinates matches on address only.
                        UnCodeEntity.ResultBean.PoisBean poiBean = unCodeEntity.getResult().getPois().get(i);
                        // 地址相同的结果只保留一条
                        if (!nameList.contains(new AddressBean(poiBean.getAddr(), 0, 0))) {
                            // The POI point's y is passed as latitude and its x as longitude.
                            AddressBean addressBean2 = new AddressBean(poiBean.getAddr(), poiBean.getPoint().getY(), poiBean.getPoint().getX());
                            // Every POI gets the city of the overall result, not one of its own.
                            addressBean2.setCity(unCodeEntity.getResult().getAddressComponent().getCity());
                            nameList.add(addressBean2);
                        }
                    }

                    Log.i(TAG, nameList.toString());

                    // If the request or parsing fails, any part of the result is null or no
                    // activity is left, the listener gets an empty list on the main thread.
                    ActivityManager.getLastActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With a null listener the list is built and logged but dropped.
                            if (gps2AddressListener != null){
                                gps2AddressListener.addressList(nameList);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // A main-Looper Handler is used here instead of an activity, so the empty list
                    // still reaches the main thread when no activity is available.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (gps2AddressListener != null){
                                gps2AddressListener.addressList(new ArrayList<AddressBean>());
                            }
                        }
                    });
                } finally {
                    if (conn != null) {
                        try {
                            // Disconnect errors are only printed, so they never replace the
                            // outcome already delivered.
                            conn.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();


    }


    /**
     * 获取结果监听
     */
    public interface GPS2AddressListener {
        /**
         * Called on the main thread with the formatted address first and then the de-duplicated
         * POIs, or with an empty list after a failure.
         */
        void addressList(ArrayList<AddressBean> addressList);
    }


    /**
     * Serializable value holding one address with its city and coordinates; equality and hashing
     * use only the address.
     */
    public static class AddressBean implements Serializable {
        private String city;//所在城市
        private String address;//地址
        private double lat;//纬度
        private double lng;//经度

        /**
         * City is not set here and stays null until setCity is called.
         */
        public AddressBean(String address, double lat, double lng) {
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public boolean equals(Object obj) {
            // Two beans are equal when their address strings match, both null included; city, lat
            // and lng are ignored, which the duplicate check in getCode relies on.
            AddressBean mAddress = (AddressBean) obj;
            return Objects.equals(address, mAddress.address);
        }

        @Override
        public int hashCode() {
            // Hashes only the address to stay consistent with equals, so equal beans land in the
            // same bucket of hash-based collections.
            return Objects.hash(address);
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }


}
