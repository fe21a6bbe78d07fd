/*
 * Response bean wrapping the list of comments returned by the server.
 */
package com.nortavex.yazdTakhfif.beans.Response;

import com.nortavex.yazdTakhfif.beans.Response.parts.CommentListItem;

import java.util.ArrayList;

public class CommentListResponse {

    /**
     * Starts as an empty list, so getComments returns non-null until setComments replaces it,
     * possibly with null.
     */
    ArrayList<CommentListItem> comments = new ArrayList<CommentListItem>();

    public ArrayList<CommentListItem> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentListItem> comments) {
        this.comments = comments;
    }
}
