/*
 * A gateway entry made of a name and a title, both strings left null until set, with no logic
 * beyond accessors.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

public class GatewaysItem {

    private String name;
    private String title;

    public GatewaysItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
