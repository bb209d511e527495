package com.jaldador.netword.modules;

import com.jaldador.netword.utils.UserInfoUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The game server's address is a setting: the system property
 * "msh.api.url" (a run or a test points it at this machine), else the default below.
 */
public class RetrofitUtils {

    /**
     * Read once when the class loads, so a later property change has no effect. Retrofit rejects a
     * base URL that does not end with '/'.
     */
    public static String baseUrl = System.getProperty("msh.api.url", "http://203.0.113.10:20010/");

    private static ApiService apiService;

    public static ApiService getInstance() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Every request carries the login token of the moment it is sent.
                        Request request = chain.request().newBuilder()
                                .header("token", UserInfoUtil.getTOKEN())
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
