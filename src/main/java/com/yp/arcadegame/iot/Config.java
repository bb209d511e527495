/*
 * Static settings: the access key pair that HttpUtils passes to createClient, and a charset name.
 */
package com.yp.arcadegame.iot;

public class Config {
    /**
     * 阿里云 AccessKey 和 AccessKeySecret
     */
    public static String accessKey = "YOUR_ACCESS_KEY_ID";
    public static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    /**
     * 数据传输为UTF8格式。
     */
    public static final String CHARSET_UTF8 = "utf8";

}
