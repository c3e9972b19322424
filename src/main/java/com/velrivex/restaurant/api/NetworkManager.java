package com.velrivex.restaurant.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The platform's base URL is the setting "velrivex.api.url" (a system property); it must end with
 * a slash.
 */
public class NetworkManager {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("velrivex.api.url", "http://localhost:8080/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
