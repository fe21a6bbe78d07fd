/*
 * Response type with no fields, so a parsed reply leaves nothing to read here.
 */
package com.nortavex.yazdTakhfif.beans.Response;

public class NewCommentResponse {
    public NewCommentResponse() {
    }
}
