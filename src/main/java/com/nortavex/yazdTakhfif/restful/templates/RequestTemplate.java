/*
 * Wraps a request payload for serialization along with a task name, which setParams copies from
 * payloads implementing RequestTemplateInterface.
 */
package com.nortavex.yazdTakhfif.restful.templates;

public class RequestTemplate {
    private String task;
    private Object params;

    public RequestTemplate() {

    }

    public RequestTemplate(Object params) {
        setParams(params);
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        // A task set earlier is kept when the new params don't implement the interface.
        if (params instanceof RequestTemplateInterface)
            this.task = ((RequestTemplateInterface) params).getTask();
        this.params = params;
    }
}
