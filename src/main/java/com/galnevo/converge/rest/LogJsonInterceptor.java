/*
 * Interceptor that reads each answer's whole body into memory as a string, logs it with the
 * request URL and status code, and returns a rebuilt answer whose body holds the same text.
 */
package com.galnevo.converge.rest;

import com.galnevo.converge.util.Constant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Logs each portal call's URL, status and JSON answer, then hands the answer on unchanged. */
public class LogJsonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // Answers without a body are returned untouched and are not logged.
        if (body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        // string() reads the body to the end and closes it, so the original body cannot be read a
        // second time.
        String json = body.string();
        Constant.log("LogJsonInterceptor", request.url() + " " + response.code() + ": " + json);
        // A new body is built from the same text and content type, so code further down the chain
        // can still read the answer.
        return response.newBuilder().body(ResponseBody.create(contentType, json)).build();
    }
}
