/*
 * A sub-category with a numeric id, which is 0 until set, and a name, which is null until set. It
 * has only accessors.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

public class SubCategoryItem {

    private int id;
    private String name;

    public SubCategoryItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
