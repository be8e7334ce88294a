/*
 * Builds Retrofit clients for the app's HTTP endpoints. createService and retrofit1 share the same
 * OkHttp settings (a logging interceptor set to log nothing, 30-second timeouts, a pool that keeps
 * no idle connections) and a lenient Gson. createService returns a ready ApiEndpointInterface,
 * while retrofit1 returns the Retrofit instance itself.
 */
package com.lormenia.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Each call builds a new Retrofit and OkHttp client. Converters are tried in the order added,
     * so String and primitive bodies are read as plain text and everything else as JSON.
     * Retrofit's builder throws if BASE_URL does not end in a slash.
     */
    public ApiEndpointInterface createService(String BASE_URL) {
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BASE_URL)
                .client(getClient())
                .build();
        return retrofit.create(ApiEndpointInterface.class);

    }

    public static OkHttpClient getClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        // A pool with zero idle connections and a 5-nanosecond keep-alive closes each connection
        // once its call ends, so every request opens a new one.
        httpClient.connectionPool(new ConnectionPool(0, 5l, TimeUnit.NANOSECONDS));
        return httpClient.build();
    }


    /**
     * Registers only the Gson converter, so a String response type goes through Gson instead of
     * being returned as raw text.
     */
    public Retrofit retrofit1(String url){
        // Used for Custom Url
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.connectionPool(new ConnectionPool(0, 5l, TimeUnit.NANOSECONDS));
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(url)
                .client(httpClient.build())
                .build();
    }
}
