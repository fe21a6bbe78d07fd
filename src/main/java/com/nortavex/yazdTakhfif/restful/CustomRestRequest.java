/*
 * Supplies parallel form field names and values that replace the default posted field.
 */
package com.nortavex.yazdTakhfif.restful;

public interface CustomRestRequest {
    String[] getParameters();

    String[] getValues();
}
