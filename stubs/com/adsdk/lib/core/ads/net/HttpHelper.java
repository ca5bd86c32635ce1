/*
 * Replacement for the ad SDK's HttpHelper: post sends the JSON by a real HTTP POST on the calling
 * thread and logs the answer's code or the error.
 */
package com.adsdk.lib.core.ads.net;

import android.content.Context;

import com.adsdk.lib.core.LogUtil;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpHelper {
    private static final HttpHelper INSTANCE = new HttpHelper();

    public static HttpHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void post(String url, JSONObject json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            LogUtil.log("POST " + url + " -> " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }
}
