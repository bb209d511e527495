/*
 * Runs one blocking GET per call on a newly started thread and reads the whole body as UTF-8 text.
 * It then posts either that text or the thrown exception to the listener through a main-looper
 * Handler, so onFinish or onError runs on the UI thread.
 */
package com.jaldador.netword.wxutils;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTPS GET for the WeChat login (access token and user info). The request runs on its own
 * thread; the listener is told on the main thread, where the callers show toasts.
 */
public class HttpsUtils {

    public interface HttpCallBackListener {
        void onFinish(String response);

        void onError(Exception e);
    }

    /**
     * Bound to the main looper when the class loads, so posted callbacks run on the UI thread
     * whichever thread calls sendHttpRequest.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void sendHttpRequest(final String address, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setRequestMethod("GET");
                    // Connecting and reading each time out after 8000 ms, and a timeout lands in
                    // onError.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    StringBuilder response = new StringBuilder();
                    // readLine drops line breaks, so a multi-line body arrives joined; a status of
                    // 400 or more makes getInputStream throw and goes to onError.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    }
                    final String result = response.toString();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(result);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } finally {
                    // Runs after the post is queued; the listener only gets the copied string, so
                    // disconnecting here does not affect it.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
