/*
 * Lets a payload name its task; @JsonIgnore keeps it out of the payload's own JSON.
 */
package com.nortavex.yazdTakhfif.restful.templates;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface RequestTemplateInterface {
    @JsonIgnore
    String getTask();
}
