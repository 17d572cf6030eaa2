/*
 * Turns a failed Retrofit response's error body into an ErrorResponse using the shared portal
 * instance's Gson converter, and returns an empty ErrorResponse when conversion throws.
 */
package com.galnevo.converge.rest;

import com.galnevo.converge.dataset.ErrorResponse;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static ErrorResponse parseError(Response<?> response){
        // Calling getClient here can create the shared portal instance as a side effect, which
        // fixes its settings for later callers.
        Converter<ResponseBody, ErrorResponse> converter = ApiClient.getClient()
                .responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        ErrorResponse error;

        try {
            error = converter.convert(response.errorBody());
        } catch (Exception e) {
            return new ErrorResponse();
        }

        return error;
    }
}
