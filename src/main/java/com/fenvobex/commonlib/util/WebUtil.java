/*
 * Posts a form to BASE_URL plus the action off the main thread; on the main thread, onSuccess
 * takes an answer whose code is 1, onFail any other.
 */
package com.fenvobex.commonlib.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class WebUtil {
    /** The API; the stand-in of stubs/ listens here. */
    public static String BASE_URL = "http://127.0.0.1:8080/index.php?m=";
    private static final WebUtil instance = new WebUtil();

    public static WebUtil getInstance() {
        return instance;
    }

    public interface MyCallback {
        void onSuccess(String response);

        void onFail(String code, String response);
    }

    /**
     * tag is unused. Each call starts its own thread; when Post is called on the main thread,
     * callback can only run after the caller returns.
     */
    public void Post(Object tag, String action, HashMap<String, String> params, MyCallback callback) {
        new Thread(() -> {
            // Stays -1 when anything below throws, so network errors, non-JSON answers and a
            // missing code field all reach onFail.
            String code = "-1";
            String response;
            try {
                StringBuilder body = new StringBuilder();
                // Every pair ends with '&', including the last, and only values are encoded: a map
                // of just phone 133 gives phone=133&. A null value throws inside and ends in
                // onFail.
                params.forEach((key, value) ->
                        body.append(key).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8)).append('&'));
                HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + action).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
                response = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                // Read as a string, so a numeric 1 in the JSON also gives "1".
                code = JsonParser.parseString(response).getAsJsonObject().get("code").getAsString();
            } catch (Exception e) {
                // Replaces any body already read, so onFail gets the exception text, not the
                // server's answer.
                response = String.valueOf(e);
            }
            String finalCode = code;
            String finalResponse = response;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (finalCode.equals("1")) {
                    callback.onSuccess(finalResponse);
                } else {
                    callback.onFail(finalCode, finalResponse);
                }
            });
        }).start();
    }
}
