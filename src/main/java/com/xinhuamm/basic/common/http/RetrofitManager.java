package com.xinhuamm.basic.common.http;

import eu.e0_2;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import vp.CallAdapterFactory;

/** The one Retrofit of the app: Gson bodies, service methods returning vp.f_2. */
public class RetrofitManager {

    private static RetrofitManager instance;
    private final e0_2 retrofit;

    private RetrofitManager() {
        // Every call names its full URL with @Url; the base only completes relative ones.
        retrofit = new e0_2(new Retrofit.Builder()
                .baseUrl("https://app.city-news.example/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapterFactory())
                .build());
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.b(service);
    }

    public e0_2 getRetrofit() {
        return retrofit;
    }
}
