/*
 * Builds one Retrofit on first use and turns service interfaces into implementations from it.
 * Every service shares its OkHttp client, Gson converter and RxJava 2 adapter.
 */
package com.xinhuamm.basic.common.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The one Retrofit of the app: Gson bodies, service methods returning RxJava 2 Observables. */
public class RetrofitManager {

    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        // Every call names its full URL with @Url; the base only completes relative ones.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://app.city-news.example/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized makes concurrent first calls build only one instance; later calls return the
     * same one.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * All services made here share this Retrofit's single OkHttp client, so they share its
     * connection pool.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
