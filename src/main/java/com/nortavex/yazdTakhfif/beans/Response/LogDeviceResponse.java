/*
 * Response type with no fields; the device log reply leaves nothing to read.
 */
package com.nortavex.yazdTakhfif.beans.Response;

public class LogDeviceResponse {

    public LogDeviceResponse() {
    }

}
