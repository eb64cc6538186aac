// Stand-in for the OkGo 3 HTTP library, written for this app: a form (or multipart) POST run on OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private boolean multipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        if (file != null) files.put(key, file);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        Request request = new Request.Builder().url(url).post(body()).build();
        // The client is null until setOkHttpClient runs, while OkGo always has a default client.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        // The library reports these codes as an HttpException rather than an
                        // IOException.
                        result = Response.error(new IOException("网络错误 HTTP " + code));
                    } else {
                        result = Response.success(callback.convertResponse(raw));
                    }
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    raw.close();
                }
                deliver(callback, result);
            }
        });
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) parts.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : files.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            parts.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return parts.build();
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
