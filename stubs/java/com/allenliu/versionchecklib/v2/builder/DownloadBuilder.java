// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib): runs the version request through
// OkHttp and shows the update dialog; its confirm opens the download url, downloading is left to the device.
// The system property api.server (e.g. http://127.0.0.1:18080), when set, replaces the request url's
// scheme, host and port, keeping its path and query.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final RequestVersionBuilder requestBuilder;
    private final RequestVersionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadBuilder(RequestVersionBuilder requestBuilder, RequestVersionListener listener) {
        this.requestBuilder = requestBuilder;
        this.listener = listener;
    }

    /** Sends the request in the background; the listener and the dialog are called on the main thread. */
    public void excuteMission(Context context) {
        Request request;
        try {
            String body = new JSONObject(requestBuilder.requestParams).toString();
            request = new Request.Builder()
                    .url(serverUrl(requestBuilder.requestUrl))
                    .post(RequestBody.create(JSON, body))
                    .build();
        } catch (IllegalArgumentException | NullPointerException e) {
            String message = String.valueOf(e.getMessage());
            mainHandler.post(() -> listener.onRequestVersionFailure(message));
            return;
        }
        // This stub runs the request directly from the caller's context through OkHttp. The
        // library instead hands the version check to a service of its own.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = String.valueOf(e.getMessage());
                mainHandler.post(() -> listener.onRequestVersionFailure(message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        String message = response.code() + " " + response.message();
                        mainHandler.post(() -> listener.onRequestVersionFailure(message));
                        return;
                    }
                    String result = responseBody.string();
                    mainHandler.post(() -> {
                        UIData uiData = listener.onRequestVersionSuccess(result);
                        if (uiData != null) {
                            showDialog(context, uiData);
                        }
                    });
                }
            }
        });
    }

    private static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.get(server);
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }

    /**
     * With a context that is not a running activity, this stub shows no update dialog at all. The
     * library instead shows its dialog in an activity of its own, so any context works there.
     */
    private static void showDialog(Context context, UIData uiData) {
        // A dialog needs a window: only a running activity can show it.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openDownloadUrl(context, uiData.getDownloadUrl()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void openDownloadUrl(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device opens the url.
        }
    }
}
