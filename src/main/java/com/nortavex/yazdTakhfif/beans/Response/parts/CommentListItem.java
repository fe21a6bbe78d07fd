/*
 * A comment with its author name, text and date, all strings, and its replies as comments of the
 * same type, so a thread can nest to any depth.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

import java.util.ArrayList;

public class CommentListItem {

    private String name;
    private String text;
    private String date;
    /**
     * Starts empty rather than null, so a comment without replies can be walked with no null
     * check.
     */
    private ArrayList<CommentListItem> replies = new ArrayList<CommentListItem>();

    public CommentListItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<CommentListItem> getReplies() {
        return replies;
    }

    public void setReplies(ArrayList<CommentListItem> replies) {
        this.replies = replies;
    }
}
