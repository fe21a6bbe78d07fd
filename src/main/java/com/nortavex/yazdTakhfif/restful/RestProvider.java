/*
 * Sends one serialized request bean as a form POST and hands the decoded answer to a listener. A
 * static ProviderConfig must be set through config() before any instance is built, because the
 * constructors and start(REQ_T) read its default host and timeout. start() stores the bean and
 * timeout, then doExecuteOperation optionally wraps the bean in a RequestTemplate, compresses it
 * through Mapper and posts it under the field xed unless a CustomRestRequest supplies other
 * fields. The OkHttp callback runs on a background thread, stores the raw body and, with
 * autoMapping, the mapped ResponseTemplate, then posts the listener result to the main looper.
 */
package com.nortavex.yazdTakhfif.restful;

import android.os.Handler;
import android.os.Looper;

import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.restful.templates.RequestTemplate;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;
import com.nortavex.yazdTakhfif.restful.webutiles.GZFactory;
import com.nortavex.yazdTakhfif.restful.webutiles.Mapper;
import com.nortavex.yazdTakhfif.restful.webutiles.RestOperation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RestProvider<REQ_T, RESP_T> {

    /**
     * Shared by every instance and null until config() is called, which each constructor checks.
     */
    private static ProviderConfig _CFG = null;

    private String host;

    private RestListener<RESP_T> listener = null;
    private boolean printResponse;
    private boolean printJson;
    private boolean printRequest;
    private boolean printReqJson;
    private CustomRestRequest customRestRequest = null;
    private Class<RESP_T> decodeType = null;
    private int timeout;
    private boolean autoMapping = true;
    private boolean useTemplate = true;
    private REQ_T requestBean = null;
    private ResponseTemplate<RESP_T> responseBean = null;
    private String plainResponse;
    private Object tag;
    private Callback restCallBack = new Callback() {
        @Override
        public void onFailure(Call call, final IOException e) {
            // A network failure, or a body read that breaks off, reaches the listener on the main
            // thread; with no listener it is dropped.
            if (listener != null)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRestFailed(RestProvider.this, e);
                    }
                });
        }


        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // A status outside 200-299 is reported with its HTTP code and message, and the
            // response is closed here because its body is never read.
            if (!response.isSuccessful()) {
                if (listener != null)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRestFailed(RestProvider.this,
                                    new Exception(String.format("Un successful rest [Error code %s]:%s",
                                            response.code(),response.message())));
                        }
                    });
                response.close();
                return;
            }
            // string() reads and closes the body, so it can be consumed only once. A read that
            // breaks off is reported as a failure, as a call that fails before any answer is.
            try {
                plainResponse = response.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            // printResponse logs the raw compressed body, while printJson logs it after GZFactory
            // decompression.
            if (printResponse) Assist.logInfo(getClass().getName() + ":RESP => " + plainResponse); //simple plain response
            if (printJson) Assist.logInfo(getClass().getName() + ":RESP => " + GZFactory.decompressPackage(plainResponse)); //for debug plain json response
            // Without autoMapping, responseBean is left as it was and only plainResponse is fresh,
            // so listeners should read getPlainResponse().
            if (autoMapping) {
                try {
                    // Mapper receives both the template class and decodeType; the raw cast skips
                    // the generic check on the result.
                    responseBean = (ResponseTemplate) Mapper.createDecompressedJsonBeanUsingTemplate(
                            plainResponse, ResponseTemplate.class, decodeType);
                    //completely decoded and mapped [in try/catch block]
                    if (responseBean == null) {
                        // A null mapping result counts as a failure, so with autoMapping on,
                        // completion is only reported for a non-null bean.
                        if (listener != null) runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRestFailed(RestProvider.this, new NullPointerException("Null response"));
                            }
                        });
                        return;
                    }
                } catch (final Exception e) {
                    // Clearing responseBean keeps a result from an earlier call from being read
                    // after this failure.
                    responseBean = null;
                    if (listener != null) runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRestFailed(RestProvider.this, e);
                        }
                    });
                    return;
                }
            }
            // The Runnable reads the responseBean field when it runs on the main thread, not at
            // the moment it is posted.
            if (listener != null) runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onRestCompleted(RestProvider.this, responseBean);
                }
            });

        }
    };

    /**
     * Throws IllegalStateException unless config() ran first. A null host falls back to the
     * configured default host, which is captured here once.
     */
    public RestProvider(final String host, final RestListener<RESP_T> listener, boolean autoMapping, Class<RESP_T> decodeType) {
        if (!isConfigured())
            throw new IllegalStateException("Provider not configured. Call config() before any use of Provider!");
        this.host = (host == null ? _CFG.getDefaultHost() : host);
        this.listener = listener;
        this.autoMapping = autoMapping;
        this.decodeType = decodeType;
    }

    /**
     * autoMapping defaults to true.
     */
    public RestProvider(final String host, final RestListener<RESP_T> listener, Class<RESP_T> decodeType) {
        this(host, listener, true, decodeType);
    }

    /**
     * Passes a null host, so the configured default host is used.
     */
    public RestProvider(final RestListener<RESP_T> listener, boolean autoMapping, Class<RESP_T> decodeType) {
        this(null, listener, autoMapping, decodeType);
    }

    public RestProvider(final RestListener<RESP_T> listener, Class<RESP_T> decodeType) {
        this(null, listener, decodeType);
    }


    /**
     * Replaces the shared config for instances built afterwards; existing instances keep their
     * host, but start(REQ_T) reads the timeout current at call time.
     */
    public static void config(ProviderConfig cfg) {
        _CFG = cfg;
    }

    public static boolean isConfigured() {
        return _CFG != null;
    }

    /**
     * timeout is in milliseconds and becomes the OkHttp connect, read and write timeout. Calling
     * start again reuses the same callback and overwrites plainResponse and responseBean.
     */
    public void start(REQ_T requestBean, int timeout) {
        this.requestBean = requestBean;
        this.timeout = timeout;
        doExecuteOperation();
    }

    /**
     * Uses the configured timeout, which is 15000 ms in a default ProviderConfig.
     */
    public void start(REQ_T requestBean) {
        start(requestBean, _CFG.getRequestTimeOut());
    }

    public Class<RESP_T> getDecodeType() {
        return decodeType;
    }

    public void setDecodeType(Class<RESP_T> decodeType) {
        this.decodeType = decodeType;
    }

    public CustomRestRequest getCustomRestRequest() {
        return customRestRequest;
    }

    /**
     * When set, its names and values replace the default field, so the encoded request bean is
     * computed but not sent. Both arrays must have the same length, or doPost throws
     * IllegalArgumentException.
     */
    public void setCustomRestRequest(CustomRestRequest customRestRequest) {
        this.customRestRequest = customRestRequest;
    }

    public boolean isAutoMapping() {
        return autoMapping;
    }

    public void setAutoMapping(boolean autoMapping) {
        this.autoMapping = autoMapping;
    }

    /**
     * Each print flag can only be switched on; no method turns it off again.
     */
    public void printResponse() {
        this.printResponse = true;

    }

    public void printJson() {
        this.printJson = true;
    }

    public void printRequest() {
        this.printRequest = true;
    }

    public void printReqJson() {
        this.printReqJson = true;
    }

    public boolean isUseTemplate() {
        return useTemplate;
    }

    /**
     * Decides whether the bean is wrapped in a RequestTemplate before serialization, for both the
     * sent data and the printReqJson log.
     */
    public void setUseTemplate(boolean useTemplate) {
        this.useTemplate = useTemplate;
    }

    public REQ_T getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(REQ_T requestBean) {
        this.requestBean = requestBean;
    }

    public ResponseTemplate<RESP_T> getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(ResponseTemplate<RESP_T> responseBean) {
        this.responseBean = responseBean;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Raw body of the last successful response, before decompression; null until a response has
     * arrived.
     */
    public String getPlainResponse() {
        return plainResponse;
    }

    /**
     * Creates a new Handler on the main looper for each call, so every listener callback posted
     * here runs on the main thread, in post order.
     */
    private void runOnUiThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    private void doExecuteOperation() {
        // onRestBegin runs synchronously on the caller's thread, before any serialization.
        if (listener != null) listener.onRestBegin(this);
        String requestData;
        if (useTemplate)
            requestData = Mapper.createCompressedJsonBean(new RequestTemplate(requestBean));
        else
            requestData = Mapper.createCompressedJsonBean(requestBean);
        // Builds the same object a second time and logs its uncompressed JSON.
        if (printReqJson)
            Assist.logInfo("REQ => " + Mapper.createJsonBeanString(useTemplate ? new RequestTemplate(requestBean) : requestBean, false));
        if (printRequest)
            Assist.logInfo(":REQ => " + requestData);
        //generate default request structure! And if user use CustomRestRequest, use his customization!
        String[] parameters = {"xed"};
        String[] values = {requestData};
        if (customRestRequest != null) {
            parameters = customRestRequest.getParameters();
            values = customRestRequest.getValues();
        }
        try {
            // doPost only enqueues the call, and results arrive through restCallBack. An
            // IOException thrown here reaches the listener directly on the calling thread, without
            // posting to the main looper.
            RestOperation.doPost(host,
                    parameters,
                    values,
                    restCallBack, timeout);
        } catch (IOException e) {
            if (listener != null) listener.onRestFailed(this, e);
        }
    }

    /**
     * Defaults to an empty host and a 15000 ms timeout. Setters change the object passed to
     * config(), so later reads see the new values.
     */
    public static class ProviderConfig {
        private String defaultHost = "";
        private int requestTimeOut = 15000;

        public static ProviderConfig defaultConfig() {
            return new ProviderConfig();
        }

        public String getDefaultHost() {
            return defaultHost;
        }

        public void setDefaultHost(String defaultHost) {
            this.defaultHost = defaultHost;
        }

        public int getRequestTimeOut() {
            return requestTimeOut;
        }

        public void setRequestTimeOut(int requestTimeOut) {
            this.requestTimeOut = requestTimeOut;
        }
    }
}
