/*
 * Builds and caches the app's Retrofit service, whose OkHttp client adds the stored token as a
 * header on each outgoing request. getInstance and the token setters share only static state. The
 * interceptor reads the token when each request runs, so a new token applies to later requests
 * without rebuilding the service.
 */
package com.yz.data.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 入口。地址默认 HttpUrl.BASE_HTTP_URL，系统属性 dispatch.baseUrl 可改；
 * 设置了 token 时每个请求带请求头 token
 */
public class RetofitHttp {

    private static final String HEADER_TOKEN = "token";

    /**
     * Volatile because initToken and cleanToken write it on one thread while the interceptor reads
     * it on whichever thread runs the request; an empty value means no header is sent.
     */
    private static volatile String token = "";
    private static RetrofitService service;
    private static String serviceUrl;

    /**
     * Built on first use, and built again when the resolved base URL has changed since.
     */
    public static synchronized RetrofitService getInstance() {
        // The property is read on every call, so setting dispatch.baseUrl later makes the next
        // call build a new client and service. References obtained earlier keep the old service.
        String baseUrl = System.getProperty("dispatch.baseUrl", HttpUrl.BASE_HTTP_URL);
        if (service == null || !baseUrl.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Read into a local once, so the empty check and the header use the
                            // same value even if the token changes meanwhile.
                            String t = token;
                            if (!t.isEmpty()) {
                                // header() replaces any token header the request already declares
                                // rather than adding a second one.
                                request = request.newBuilder().header(HEADER_TOKEN, t).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            // Recorded only after the build succeeds; if baseUrl rejects the URL, the previous
            // service and URL stay in place and the next call tries again.
            serviceUrl = baseUrl;
        }
        return service;
    }

    /**
     * 登录后或启动时设置 token，"" 表示不带 token
     */
    public static void initToken(String newToken) {
        token = newToken == null ? "" : newToken;
    }

    public static void cleanToken() {
        token = "";
    }
}
