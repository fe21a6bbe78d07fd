/*
 * Request bean that sends device details under the task name "log"; toString exists for logging
 * the request.
 */
package com.nortavex.yazdTakhfif.beans.Request;

import com.nortavex.yazdTakhfif.beans.Request.parts.Device;
import com.nortavex.yazdTakhfif.restful.templates.RequestTemplateInterface;

public class LogDeviceRequest implements RequestTemplateInterface {

    /**
     * Null until setDevice is called, so toString would print "device=null".
     */
    private Device device;

    public String getTask() {
        return "log";
    }

    public LogDeviceRequest() {
    }

    @Override
    public String toString() {
        return "LogDeviceRequest{" +
                "device=" + device +
                '}';
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
