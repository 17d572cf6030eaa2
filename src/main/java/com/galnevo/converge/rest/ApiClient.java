/*
 * Builds and caches Retrofit instances with Gson conversion for the portal backend and three
 * external APIs. Base URLs come from system properties with fallback defaults, except the fixed
 * Sendbird one. Each getter builds a new OkHttpClient on every call, but it only uses that client
 * when its cached Retrofit field is still null. Later calls return the cached instance with the
 * first client's settings. getClient and getBackgroundDataClient share one field, so whichever
 * runs first fixes the timeouts and request limit that both return.
 */
package com.galnevo.converge.rest;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /*Zoom URL*/
    public static final String Zoom_Base_Url = System.getProperty("converge.zoom.url", "https://api.zoom.us/");
    /**
     * Filled lazily by getZoomClient and reused afterwards.
     */
    private static Retrofit zoomretrofit = null;
    /*Discours URL*/
    public static final String Discours_Base_Url = System.getProperty("converge.discourse.url", "https://admin.forum.example/");
    private static Retrofit discourstrofit = null;
    /*Sendbird URL*/
    public static final String Sendbird_Base_Url = "https://api-SENDBIRD_APP_ID.sendbird.com/";
    private static Retrofit sendbirdrstrofit = null;

    /**
     * Base URL for the shared portal instance returned by getClient, getBackgroundDataClient and,
     * through getClient, ErrorUtils.
     */
    public static final String BASE_URL = System.getProperty("converge.portal.url", "https://www.portal.example/");
    public static final String Chat_Base_Url = System.getProperty("converge.chat.url", "https://chat.portal.example:9000");

    /**
     * Shared by getClient and getBackgroundDataClient; the first of them to run creates it.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        Dispatcher dispatcher = new Dispatcher();
        // OkHttp's dispatcher limit applies to asynchronous calls: at most two run at once on this
        // client, and further enqueued calls wait.
        dispatcher.setMaxRequests(2);
        // StethoInterceptor is a network interceptor and sees each request as sent on the wire.
        // LogJsonInterceptor is an application interceptor and runs once per call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS) //connect timeout
                .readTimeout(60, TimeUnit.SECONDS)    //socket timeout
                .writeTimeout(60, TimeUnit.SECONDS) //write timeout
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new LogJsonInterceptor())
                .dispatcher(dispatcher)
                .build();

        // When the instance already exists, the client just built is discarded.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    /*next line is important to Deserialize Json to Java object*/
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getBackgroundDataClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        Dispatcher dispatcher = new Dispatcher();
        // Five concurrent calls and 30-second read and write timeouts take effect only if this
        // method creates the shared instance before getClient does.
        dispatcher.setMaxRequests(5);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS) //connect timeout
                .readTimeout(30, TimeUnit.SECONDS)    //socket timeout
                .writeTimeout(30, TimeUnit.SECONDS) //write timeout
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new LogJsonInterceptor())
                .dispatcher(dispatcher)
                .build();

        // If getClient ran first, this returns that instance, with its two-request limit and
        // 60-second timeouts.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    /*next line is important to Deserialize Json to Java object*/
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

    //For Zoom Meeting Api
    public static Retrofit getZoomClient() {

        // The Zoom client has no interceptors and keeps OkHttp's default dispatcher limits.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS) //connect timeout
                .readTimeout(30, TimeUnit.SECONDS)    //socket timeout
                .writeTimeout(15, TimeUnit.SECONDS) //write timeout
                .build();


        if (zoomretrofit == null) {
            zoomretrofit = new Retrofit.Builder()
                    .baseUrl(Zoom_Base_Url)
                    .client(okHttpClient)

                    /*next line is important to Deserialize Json to Java object*/
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return zoomretrofit;
    }

    //For Discours Api
    public static Retrofit getDiscoursClient() {

        // Unlike the portal client, this one logs through LogJsonInterceptor but adds no Stetho
        // network interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS) //connect timeout
                .readTimeout(30, TimeUnit.SECONDS)    //socket timeout
                .writeTimeout(15, TimeUnit.SECONDS) //write timeout
                .addInterceptor(new LogJsonInterceptor())
                .build();


        if (discourstrofit == null) {
            discourstrofit = new Retrofit.Builder()
                    .baseUrl(Discours_Base_Url)
                    .client(okHttpClient)
                    /*next line is important to Deserialize Json to Java object*/
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return discourstrofit;
    }

    //For Sendbird  Api
    public static Retrofit getSendBridClient() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS) //connect timeout
                .readTimeout(30, TimeUnit.SECONDS)    //socket timeout
                .writeTimeout(15, TimeUnit.SECONDS) //write timeout
                .addInterceptor(new LogJsonInterceptor())
                .build();


        if (sendbirdrstrofit == null) {
            // Its base URL is a fixed constant and cannot be changed through a system property.
            sendbirdrstrofit = new Retrofit.Builder()
                    .baseUrl(Sendbird_Base_Url)
                    .client(okHttpClient)
                    /*next line is important to Deserialize Json to Java object*/
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return sendbirdrstrofit;
    }
}
