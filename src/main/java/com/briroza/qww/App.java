/*
 * Application start-up. It initialises the utility library and gives the HTTP library an OkHttp
 * client. That client's interceptor rewrites every request's scheme, host and port to one server
 * read from a system property, with a built-in default when the property is absent.
 */
package com.briroza.qww;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // 所有请求发往设置的服务器（系统属性 qww.server），路径和参数不变
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl server = HttpUrl.get(System.getProperty("qww.server", "http://127.0.0.1:8080"));
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }
}
