package com.nortavex.yazdTakhfif.restful.webutiles;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RestOperation {

    /**
     * post request over http/https
     *
     * @param url      path of server
     * @param params   array String[] for posted params
     * @param values   array String[] for posted values
     * @param callback to call whenever operation end (success of failed)
     * @param timeOut  connect, read and write timeout in milliseconds
     */
    public static void doPost(final String url, final String[] params,
                              final String[] values, final Callback callback, long timeOut) throws IOException {

        // A new client per call, so no connection pool or cache is shared between requests.
        OkHttpClient okHttpClient = (new OkHttpClient()).newBuilder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .build();
        // Checked before any request is built or sent.
        if (params.length != values.length)
            throw new IllegalArgumentException("Params and Values must have same length");
        Request request;
        FormBody.Builder paramBuilder = new FormBody.Builder();
        for (int ind = 0; ind < params.length; ind++) {
            // Added as URL-encoded form fields, in array order.
            paramBuilder.add(params[ind], values[ind]);
        }
        request = new Request.Builder().url(url).post(paramBuilder.build()).build();
        // Asynchronous; the callback runs on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(callback);
    }

}
