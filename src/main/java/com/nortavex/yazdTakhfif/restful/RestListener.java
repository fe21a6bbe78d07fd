/*
 * Receives a request's callbacks: begin before sending, then either a completed response or a
 * failure cause.
 */
package com.nortavex.yazdTakhfif.restful;

import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

public interface RestListener<RESP_T> {
    void onRestBegin(RestProvider provider);

    void onRestCompleted(RestProvider provider, ResponseTemplate<RESP_T> response);

    void onRestFailed(RestProvider provider, Exception cause);
}
