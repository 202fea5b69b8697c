package com.cymeto.ilteoro;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holder of the app's Retrofit service (RetrofitAPI) on ServerUrl.domain. The domain is read each
 * time the client is asked for, and the Retrofit is rebuilt when it has changed. RetrofitAPI's
 * paths start with "/newapp/...", so they resolve against the domain's root.
 */
public class RetrofitClient {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static RetrofitClient instance;

    private final String baseUrl;
    private final RetrofitAPI retrofitAPI;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofitAPI = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HTTP)
                // Replies reach the callers on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(RetrofitAPI.class);
    }

    /** Never null: builds the client, or rebuilds it when ServerUrl.domain has changed. */
    public static synchronized RetrofitClient getInstance() {
        String url = ServerUrl.domain.endsWith("/") ? ServerUrl.domain : ServerUrl.domain + "/";
        if (instance == null || !instance.baseUrl.equals(url)) instance = new RetrofitClient(url);
        return instance;
    }

    public static RetrofitAPI getRetrofitAPI() {
        return getInstance().retrofitAPI;
    }
}
