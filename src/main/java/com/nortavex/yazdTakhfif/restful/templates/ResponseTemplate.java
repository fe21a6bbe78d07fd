package com.nortavex.yazdTakhfif.restful.templates;

/**
 * The server's reply: status 1 is success, otherwise message says why; result has the task's
 * type.
 */
public class ResponseTemplate<T> {
    private int status;
    private String message;
    private T result;

    public ResponseTemplate() {

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
